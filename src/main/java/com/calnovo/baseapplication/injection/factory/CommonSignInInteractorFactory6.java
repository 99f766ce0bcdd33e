/*
 * Bridges AuthenticationModule3's CommonSignInInteractor method to the Provider interface,
 * gathering six collaborators: a user store, user preferences, a library issue store, an
 * IssueReader and two analytics types. The steps run in a fixed order: get() resolves all six
 * providers, then the static provide method passes them to the module and throws if the module
 * yields null. Callers that already hold instances can invoke the static method and bypass the
 * providers entirely.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.analytics.Tracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.paywall.config.user.UserPreferences;
import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;

/**
 * Builds a CommonSignInInteractor by delegating to AuthenticationModule3; holds providers rather than
 * instances so each dependency is resolved only when get() runs.
 */
public final class CommonSignInInteractorFactory6 implements Provider<CommonSignInInteractor> {
  private final AuthenticationModule3 module;

  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  /**
   * The two analytics collaborators, EventTracker here and Tracker below, have different types and
   * are passed as separate parameters to the module, so they are not interchangeable.
   */
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<Tracker> analyticsTrackerManagerProvider;

  public CommonSignInInteractorFactory6(AuthenticationModule3 module,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<Tracker> analyticsTrackerManagerProvider) {
    this.module = module;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.analyticsTrackerManagerProvider = analyticsTrackerManagerProvider;
  }

  @Override
  public CommonSignInInteractor get() {
    // Providers are queried left to right, user store first and Tracker last. An exception from
    // any of them stops the call before the module runs, so no partly built interactor is
    // returned.
    return provideCommonSignInInteractor$app_release(module, authenticationDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), analyticsTrackerManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; storing the providers does not resolve them.
   */
  public static CommonSignInInteractorFactory6 create(AuthenticationModule3 module,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<Tracker> analyticsTrackerManagerProvider) {
    return new CommonSignInInteractorFactory6(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, analyticsTrackerManagerProvider);
  }

  /**
   * Static so it can be used without a factory instance. Its argument order mirrors both the
   * module method and the get() call above, so adding a dependency means updating all three
   * together.
   */
  public static CommonSignInInteractor provideCommonSignInInteractor$app_release(AuthenticationModule3 module,
      UserStore authenticationDatabaseRepository, UserPreferences userManagerRepository,
      LibraryIssueStore newsstandsDatabaseRepository, IssueReader calnovoSdkInteractor,
      EventTracker calnovoAnalyticsRepository, Tracker analyticsTrackerManager) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(module.provideCommonSignInInteractor$app_release(authenticationDatabaseRepository, userManagerRepository, newsstandsDatabaseRepository, calnovoSdkInteractor, calnovoAnalyticsRepository, analyticsTrackerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
