/*
 * Supplies an AycrSubscriptionInteractor by asking AccessValidationModule to build one from a
 * ResourceProvider, a ConfigurationRepository and an EventTracker. get() pulls one value from each
 * provider on every call and routes them through the static proxy. The proxy's null check means
 * the caller gets either a non-null interactor or a NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.domain.AycrSubscriptionInteractor;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces an AycrSubscriptionInteractor from resources, configuration and an EventTracker. The
 * EventTracker arrives through the field named calnovoAnalyticsRepositoryProvider.
 */
public final class AycrPerksInteractorFactory implements Provider {
  /**
   * Module that actually constructs the interactor; this factory only gathers its arguments.
   */
  private final AccessValidationModule module;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  public AycrPerksInteractorFactory(AccessValidationModule module,
      Provider<ResourceProvider> resourcesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  /**
   * Static builder that takes the constructor's parameters in the same order.
   */
  public static AycrPerksInteractorFactory create(AccessValidationModule module,
      Provider<ResourceProvider> resourcesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    return new AycrPerksInteractorFactory(module, resourcesProvider, configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider);
  }

  /**
   * Proxies {@link AccessValidationModule#provideAycrPerksInteractor(ResourceProvider, ConfigurationRepository, EventTracker)}.
   */
  public static AycrSubscriptionInteractor provideAycrPerksInteractor(AccessValidationModule instance,
      ResourceProvider resourceProvider, ConfigurationRepository configurationRepository,
      EventTracker eventTracker) {
    // The proxy can be called directly with ready-made values, bypassing the providers; the null
    // check still applies.
    return Preconditions.checkNotNull(instance.provideAycrPerksInteractor(resourceProvider, configurationRepository, eventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AycrSubscriptionInteractor get() {
    // Provider order here matches the module method's parameter order: resources, configuration,
    // then the event tracker. Each call resolves all three again.
    return provideAycrPerksInteractor(module, resourcesProvider.get(), configurationRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }
}
