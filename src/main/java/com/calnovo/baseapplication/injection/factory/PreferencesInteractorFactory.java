/*
 * Builds LibrarySettingsInteractor objects from NavigationListModule using six dependencies that
 * are resolved on each get(). The constructor and create() only store references. get() resolves
 * the providers in declaration order and forwards them, with the module, to the static provide
 * method. That method calls the module and refuses a null result. One dependency is an
 * IssueReader, so producing a settings interactor can first trigger the construction of that
 * reader.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.autodelete.LibrarySettingsInteractor;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.settings.ReaderSettings;

import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesInteractorFactory implements Provider<LibrarySettingsInteractor> {
  /**
   * The same module instance backs every interactor this factory returns.
   */
  private final NavigationListModule module;

  /**
   * Field names here do not match their types. For example, readerConfigurationRepositoryProvider
   * yields ReaderSettings and calnovoAnalyticsRepositoryProvider yields an EventTracker.
   */
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<ReaderSettings> readerConfigurationRepositoryProvider;

  /**
   * An IssueReader is itself produced by a factory like CalnovoSdkInteractorFactory2, so resolving
   * this provider may build that whole dependency chain first.
   */
  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Keeps the references without calling any provider. Nulls are not checked here and would fail
   * at the first get().
   */
  public PreferencesInteractorFactory(
      NavigationListModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ReaderSettings> readerConfigurationRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public LibrarySettingsInteractor get() {
    // The arguments are evaluated left to right. UserPreferences is resolved first, then
    // ReaderSettings, then the IssueReader, and so on. If the IssueReader's own construction
    // throws, the last three providers are never called and neither is the module.
    return providePreferencesInteractor$app_release(
        module,
        userManagerRepositoryProvider.get(),
        readerConfigurationRepositoryProvider.get(),
        calnovoSdkInteractorProvider.get(),
        calnovoAnalyticsRepositoryProvider.get(),
        resourcesRepositoryProvider.get(),
        configurationRepositoryProvider.get());
  }

  public static PreferencesInteractorFactory create(
      NavigationListModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ReaderSettings> readerConfigurationRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    // Equivalent to the constructor and takes the arguments in the same order.
    return new PreferencesInteractorFactory(
        module,
        userManagerRepositoryProvider,
        readerConfigurationRepositoryProvider,
        calnovoSdkInteractorProvider,
        calnovoAnalyticsRepositoryProvider,
        resourcesRepositoryProvider,
        configurationRepositoryProvider);
  }

  /**
   * Static so callers can pass values they have already resolved. Each argument maps to the
   * module's method parameter at the same position.
   */
  public static LibrarySettingsInteractor providePreferencesInteractor$app_release(
      NavigationListModule instance,
      UserPreferences userManagerRepository,
      ReaderSettings readerConfigurationRepository,
      IssueReader calnovoSdkInteractor,
      EventTracker calnovoAnalyticsRepository,
      ResourceProvider resourcesRepository,
      ConfigurationRepository configurationRepository) {
    // A null from the module becomes a NullPointerException with this message. Any other value is
    // returned as is.
    return Preconditions.checkNotNull(
        instance.providePreferencesInteractor$app_release(
            userManagerRepository,
            readerConfigurationRepository,
            calnovoSdkInteractor,
            calnovoAnalyticsRepository,
            resourcesRepository,
            configurationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
