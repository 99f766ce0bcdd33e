/*
 * Supplies an AycrSubscriptionInteractor from IssueListModule's provideAycrPerksInteractor, given
 * a ResourceProvider, a ConfigurationRepository and an EventTracker. get() resolves those three
 * providers on each call and passes them through the static method, which also guards against a
 * null module result.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.domain.AycrSubscriptionInteractor;

import javax.inject.Provider;

public final class AycrPerksInteractorFactory2 implements Provider<AycrSubscriptionInteractor> {
  private final IssueListModule module;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Supplies the EventTracker, passed as the third and last argument to the module method.
   */
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  public AycrPerksInteractorFactory2(IssueListModule module,
      Provider<ResourceProvider> resourcesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  public static AycrPerksInteractorFactory2 create(IssueListModule module,
      Provider<ResourceProvider> resourcesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    return new AycrPerksInteractorFactory2(module, resourcesProvider, configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static AycrSubscriptionInteractor provideAycrPerksInteractor(IssueListModule instance,
      ResourceProvider resources, ConfigurationRepository configurationRepository,
      EventTracker calnovoAnalyticsRepository) {
    AycrSubscriptionInteractor interactor = instance.provideAycrPerksInteractor(resources, configurationRepository, calnovoAnalyticsRepository);
    // If the module returns null, this throws a NullPointerException with the message rather than
    // returning it.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

  @Override
  public AycrSubscriptionInteractor get() {
    // Arguments follow the module method's order: resources, then configuration, then the event
    // tracker. Each is resolved afresh on every call.
    return provideAycrPerksInteractor(module, resourcesProvider.get(), configurationRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }
}
