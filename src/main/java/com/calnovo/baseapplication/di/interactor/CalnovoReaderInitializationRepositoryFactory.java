/*
 * Supplies the ReaderContract used during initialization. It holds InitializationModule plus
 * providers for user preferences, reader settings, configuration, resources, sharing and Firebase
 * natural language. get() resolves them all and passes them to a static helper, which calls the
 * module's provide method and refuses a null result. The factory itself keeps no state beyond
 * these final references.
 */
package com.calnovo.baseapplication.di.interactor;

import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage;
import com.calnovo.baseapplication.domain.SharingInteractor;
import com.calnovo.baseapplication.reader.contract.ReaderContract;
import com.calnovo.baseapplication.settings.ReaderSettings;

import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalnovoReaderInitializationRepositoryFactory implements Provider<ReaderContract> {

  /**
   * Module that constructs the ReaderContract; this class only gathers its arguments.
   */
  private final InitializationModule module;

  private final javax.inject.Provider<UserPreferences> userManagerRepositoryProvider;

  private final javax.inject.Provider<ReaderSettings> readerConfigurationRepositoryProvider;

  private final javax.inject.Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final javax.inject.Provider<ResourceProvider> resourcesRepositoryProvider;

  private final javax.inject.Provider<SharingInteractor> sharingRepositoryInteractorProvider;

  /**
   * The Firebase natural language instance is obtained through a provider like the other
   * dependencies, so that provider is called each time get() runs.
   */
  private final javax.inject.Provider<FirebaseNaturalLanguage> firebaseNaturalLanguageProvider;

  /**
   * Stores references only; no provider is called here, so building the factory does not build any
   * dependency.
   */
  public CalnovoReaderInitializationRepositoryFactory(
      InitializationModule module,
      javax.inject.Provider<UserPreferences> userManagerRepositoryProvider,
      javax.inject.Provider<ReaderSettings> readerConfigurationRepositoryProvider,
      javax.inject.Provider<ConfigurationRepository> configurationRepositoryProvider,
      javax.inject.Provider<ResourceProvider> resourcesRepositoryProvider,
      javax.inject.Provider<SharingInteractor> sharingRepositoryInteractorProvider,
      javax.inject.Provider<FirebaseNaturalLanguage> firebaseNaturalLanguageProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.sharingRepositoryInteractorProvider = sharingRepositoryInteractorProvider;
    this.firebaseNaturalLanguageProvider = firebaseNaturalLanguageProvider;
  }

  public static CalnovoReaderInitializationRepositoryFactory create(InitializationModule module,
      javax.inject.Provider<UserPreferences> userManagerRepositoryProvider,
      javax.inject.Provider<ReaderSettings> readerConfigurationRepositoryProvider,
      javax.inject.Provider<ConfigurationRepository> configurationRepositoryProvider,
      javax.inject.Provider<ResourceProvider> resourcesRepositoryProvider,
      javax.inject.Provider<SharingInteractor> sharingRepositoryInteractorProvider,
      javax.inject.Provider<FirebaseNaturalLanguage> firebaseNaturalLanguageProvider) {
    return new CalnovoReaderInitializationRepositoryFactory(module, userManagerRepositoryProvider, readerConfigurationRepositoryProvider, configurationRepositoryProvider, resourcesRepositoryProvider, sharingRepositoryInteractorProvider, firebaseNaturalLanguageProvider);
  }

  /**
   * Accepts resolved values so the module can be called without providers; the arguments are
   * passed on in the same order the module method receives them.
   */
  public static ReaderContract provideCalnovoReaderInitializationRepository$app_release(
      InitializationModule module, UserPreferences userManagerRepository,
      ReaderSettings readerConfigurationRepository, ConfigurationRepository configurationRepository,
      ResourceProvider resourcesRepository, SharingInteractor sharingRepositoryInteractor,
      FirebaseNaturalLanguage firebaseNaturalLanguage) {
    // A null from the module triggers a NullPointerException with this message, so callers never
    // receive a null ReaderContract.
    return Preconditions.checkNotNull(module.provideCalnovoReaderInitializationRepository$app_release(userManagerRepository, readerConfigurationRepository, configurationRepository, resourcesRepository, sharingRepositoryInteractor, firebaseNaturalLanguage), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReaderContract get() {
    // All six providers are queried left to right on every call; if one throws, the later ones are
    // not queried and the module is never reached.
    return provideCalnovoReaderInitializationRepository$app_release(module, userManagerRepositoryProvider.get(), readerConfigurationRepositoryProvider.get(), configurationRepositoryProvider.get(), resourcesRepositoryProvider.get(), sharingRepositoryInteractorProvider.get(), firebaseNaturalLanguageProvider.get());
  }
}
