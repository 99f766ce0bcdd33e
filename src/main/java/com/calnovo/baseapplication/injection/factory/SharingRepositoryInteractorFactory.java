/*
 * Provides a SharingInteractor from AppModule, fed by a ReflectionManager, a
 * ConfigurationRepository, an OriginRepository and an EventTracker held in four providers. get()
 * resolves them in that order on each call and passes them to the static provide method, which
 * makes the module call and rejects null.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.paywall.config.ConfigurationRepository;
import app.sharing.origin.OriginRepository;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.reflection.ReflectionManager;
import com.calnovo.baseapplication.domain.SharingInteractor;
import javax.inject.Provider;

/**
 * Implements Provider<SharingInteractor>, so whatever holds this factory gets an interactor
 * freshly requested from AppModule on every get().
 */
public final class SharingRepositoryInteractorFactory implements Provider<SharingInteractor> {
  private final AppModule module;

  private final Provider<ReflectionManager> reflectionManagerProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Supplies the OriginRepository, third in the module's arguments.
   */
  private final Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  public SharingRepositoryInteractorFactory(AppModule module,
      Provider<ReflectionManager> reflectionManagerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<OriginRepository> sharingConfigurationRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.reflectionManagerProvider = reflectionManagerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.sharingConfigurationRepositoryProvider = sharingConfigurationRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  @Override public SharingInteractor get() {
    // Providers are queried left to right, and one that throws prevents the module call entirely.
    return providesSharingRepositoryInteractor$app_release(module, reflectionManagerProvider.get(), configurationRepositoryProvider.get(), sharingConfigurationRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }

  public static SharingRepositoryInteractorFactory create(AppModule module,
      Provider<ReflectionManager> reflectionManagerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<OriginRepository> sharingConfigurationRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    return new SharingRepositoryInteractorFactory(module, reflectionManagerProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static SharingInteractor providesSharingRepositoryInteractor$app_release(AppModule instance,
      ReflectionManager reflectionManager, ConfigurationRepository configurationRepository,
      OriginRepository sharingConfigurationRepository, EventTracker calnovoAnalyticsInteractor) {
    SharingInteractor sharingInteractor = instance.providesSharingRepositoryInteractor$app_release(reflectionManager, configurationRepository, sharingConfigurationRepository, calnovoAnalyticsInteractor);
    // A null from AppModule surfaces here as NullPointerException with this message.
    Preconditions.checkNotNull(sharingInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return sharingInteractor;
  }
}
