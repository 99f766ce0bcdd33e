/*
 * Provides a SessionTracker by asking AccessModule.provideHomeInteractor for one, fed by a Tracker
 * and UserPreferences resolved from their providers on each get(). The static method does the
 * module call and turns a null result into an exception.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.analytics.Tracker;
import com.calnovo.baseapplication.home.SessionTracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.paywall.config.user.UserPreferences;

public final class HomeInteractorFactory implements Provider<SessionTracker> {
  private final AccessModule module;

  private final Provider<Tracker> analyticsTrackerManagerProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public HomeInteractorFactory(AccessModule module,
      Provider<Tracker> analyticsTrackerManagerProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.analyticsTrackerManagerProvider = analyticsTrackerManagerProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  @Override
  public SessionTracker get() {
    // Tracker is fetched before UserPreferences because Java evaluates arguments left to right. If
    // either provider throws, the module is not consulted.
    return provideHomeInteractor(module, analyticsTrackerManagerProvider.get(), userManagerRepositoryProvider.get());
  }

  public static HomeInteractorFactory create(AccessModule module,
      Provider<Tracker> analyticsTrackerManagerProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new HomeInteractorFactory(module, analyticsTrackerManagerProvider, userManagerRepositoryProvider);
  }

  public static SessionTracker provideHomeInteractor(AccessModule module,
      Tracker analyticsTrackerManager, UserPreferences userManagerRepository) {
    // A null from the module raises a NullPointerException with this message, so get() returns
    // only non-null values.
    return Preconditions.checkNotNull(module.provideHomeInteractor(analyticsTrackerManager, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
