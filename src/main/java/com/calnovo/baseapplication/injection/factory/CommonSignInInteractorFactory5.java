/*
 * Resolves the six collaborators a CommonSignInInteractor needs and hands them to
 * AuthenticationModule2, which constructs the interactor. Control runs from get() through each
 * provider to the static provide method, which calls the module and stops a null result with a
 * NullPointerException. The module and providers are final, set once in the constructor.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;
import app.paywall.config.user.UserPreferences;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.analytics.Tracker;

import javax.inject.Provider;

/**
 * Builds a CommonSignInInteractor through AuthenticationModule2 from six dependencies: two stores, user
 * preferences, the issue reader and two analytics types. Nothing is cached between calls.
 */
public final class CommonSignInInteractorFactory5 implements Provider<CommonSignInInteractor> {
  /**
   * The module that builds the interactor. Every get() calls into this same instance.
   */
  private final AuthenticationModule2 module;
  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;
  private final Provider<UserPreferences> userManagerRepositoryProvider;
  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;
  private final Provider<IssueReader> calnovoSdkInteractorProvider;
  /**
   * Both analytics dependencies, EventTracker here and Tracker below, are only passed on to the
   * module. The factory itself does not use them.
   */
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;
  private final Provider<Tracker> analyticsTrackerManagerProvider;

  public CommonSignInInteractorFactory5(AuthenticationModule2 module, Provider<UserStore> authenticationDatabaseRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider, Provider<IssueReader> calnovoSdkInteractorProvider, Provider<EventTracker> calnovoAnalyticsRepositoryProvider, Provider<Tracker> analyticsTrackerManagerProvider) {
    this.module = module;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.analyticsTrackerManagerProvider = analyticsTrackerManagerProvider;
  }

  /**
   * Static creator equivalent to the constructor. It adds no checks, so a null provider is only
   * noticed when get() dereferences it.
   */
  public static CommonSignInInteractorFactory5 create(AuthenticationModule2 module, Provider<UserStore> authenticationDatabaseRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider, Provider<IssueReader> calnovoSdkInteractorProvider, Provider<EventTracker> calnovoAnalyticsRepositoryProvider, Provider<Tracker> analyticsTrackerManagerProvider) {
    return new CommonSignInInteractorFactory5(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, analyticsTrackerManagerProvider);
  }

  /**
   * Takes already resolved values in the order UserStore, UserPreferences, LibraryIssueStore,
   * IssueReader, EventTracker, Tracker, and forwards them in that order to the module method of
   * the same name.
   */
  public static CommonSignInInteractor provideCommonSignInInteractor$app_release(AuthenticationModule2 module, UserStore authenticationDatabaseRepository, UserPreferences userManagerRepository, LibraryIssueStore newsstandsDatabaseRepository, IssueReader calnovoSdkInteractor, EventTracker calnovoAnalyticsRepository, Tracker analyticsTrackerManager) {
    CommonSignInInteractor interactor = module.provideCommonSignInInteractor$app_release(authenticationDatabaseRepository, userManagerRepository, newsstandsDatabaseRepository, calnovoSdkInteractor, calnovoAnalyticsRepository, analyticsTrackerManager);
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers of get() receive either a non-null interactor or an exception.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

  @Override
  public CommonSignInInteractor get() {
    // Each of the six providers is asked once per call, in declaration order. Whether the values
    // are shared between calls depends on those providers, not on this factory.
    return provideCommonSignInInteractor$app_release(this.module, this.authenticationDatabaseRepositoryProvider.get(), this.userManagerRepositoryProvider.get(), this.newsstandsDatabaseRepositoryProvider.get(), this.calnovoSdkInteractorProvider.get(), this.calnovoAnalyticsRepositoryProvider.get(), this.analyticsTrackerManagerProvider.get());
  }
}
