/*
 * Supplies an EventTracker from AppModule, built from the ComponentApplication. The provider is
 * read on each get(), and the static method lets callers that already hold both values skip the
 * provider and still get the null check.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;

import javax.inject.Provider;

public final class CalnovoAnalyticsRepositoryFactory implements Provider<EventTracker> {
  private final AppModule module;
  private final Provider<ComponentApplication> applicationProvider;

  public CalnovoAnalyticsRepositoryFactory(AppModule module, Provider<ComponentApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static CalnovoAnalyticsRepositoryFactory create(AppModule module, Provider<ComponentApplication> applicationProvider) {
    return new CalnovoAnalyticsRepositoryFactory(module, applicationProvider);
  }

  public static EventTracker provideCalnovoAnalyticsRepository$app_release(AppModule module, ComponentApplication application) {
    EventTracker eventTracker = module.provideCalnovoAnalyticsRepository$app_release(application);
    // A null from the module ends here as a NullPointerException with this message, instead of
    // reaching the code that asked for the tracker.
    Preconditions.checkNotNull(eventTracker, "Cannot return null from a non-@Nullable @Provides method");
    return eventTracker;
  }

  @Override
  public EventTracker get() {
    // Resolves the application on every call and forwards it together with the module.
    return provideCalnovoAnalyticsRepository$app_release(this.module, this.applicationProvider.get());
  }
}
