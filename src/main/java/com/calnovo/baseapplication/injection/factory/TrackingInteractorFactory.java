/*
 * Supplies an AuthAnalyticsTracker by resolving user preferences and an EventTracker and passing
 * them to AppModule's providesTrackingInteractor$app_release. Each get() call resolves both
 * providers and asks the module again, caching nothing. A null module result is rejected with a
 * NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.user.UserPreferences;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingInteractorFactory implements Provider<AuthAnalyticsTracker> {
  private final AppModule module;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  public TrackingInteractorFactory(AppModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  @Override
  public AuthAnalyticsTracker get() {
    // User preferences are resolved before the event tracker; an exception from the first means
    // the second is never requested.
    return providesTrackingInteractor$app_release(module, userManagerRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }

  public static TrackingInteractorFactory create(AppModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    return new TrackingInteractorFactory(module, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider);
  }

  /**
   * Forwards both arguments as given and checks only the module's result, so callers with resolved
   * instances get the same non-null guarantee as get().
   */
  public static AuthAnalyticsTracker providesTrackingInteractor$app_release(AppModule module,
      UserPreferences userManagerRepository, EventTracker calnovoAnalyticsRepository) {
    return Preconditions.checkNotNull(module.providesTrackingInteractor$app_release(userManagerRepository, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
