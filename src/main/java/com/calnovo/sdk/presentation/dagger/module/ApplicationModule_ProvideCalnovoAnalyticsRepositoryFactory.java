/*
 * Supplies the EventTracker from ApplicationModule as a javax.inject.Provider. Both get() and the
 * static provideCalnovoAnalyticsRepository route to the module's no-argument method, and the
 * result is checked for null before it is handed out.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.analytics.domain.repository.EventTracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCalnovoAnalyticsRepositoryFactory
    implements Provider<EventTracker> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCalnovoAnalyticsRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EventTracker get() {
    return provideCalnovoAnalyticsRepository(module);
  }

  public static ApplicationModule_ProvideCalnovoAnalyticsRepositoryFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideCalnovoAnalyticsRepositoryFactory(module);
  }

  public static EventTracker provideCalnovoAnalyticsRepository(ApplicationModule instance) {
    // A null from the module becomes a NullPointerException carrying this message, so a caller
    // never receives a null EventTracker.
    return Preconditions.checkNotNull(instance.provideCalnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
