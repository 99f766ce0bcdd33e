/*
 * Supplies a CommonSignInInteractor by asking FhLoginModule to build it from six dependencies:
 * user storage, preferences, issue storage, an IssueReader and two analytics types. Construction
 * only records the providers. get() resolves all six in a fixed order and passes them to the
 * static proxy, which calls the module and rejects a null result with a NullPointerException.
 * Nothing is cached here, so each get() call asks every provider again.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.analytics.Tracker;
import app.paywall.config.user.UserPreferences;
import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Has six dependencies, and several field names differ from their types. UserStore,
 * UserPreferences, LibraryIssueStore, IssueReader, EventTracker and Tracker are bound to the
 * fields named authentication, userManager, newsstandsDatabase, calnovoSdk, calnovoAnalytics and
 * analyticsTrackerManager, in that order.
 */
public final class CommonSignInInteractorFactory3 implements Provider {
  /**
   * Module whose provide method builds the interactor; every get() call shares it.
   */
  private final FhLoginModule module;

  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<Tracker> analyticsTrackerManagerProvider;

  /**
   * Parameters arrive in the same order as the module method expects them, so the stored field
   * order mirrors the argument order of the call in get().
   */
  public CommonSignInInteractorFactory3(FhLoginModule module,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<Tracker> analyticsTrackerManagerProvider) {
    // Only references are stored; no provider is called until get().
    this.module = module;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.analyticsTrackerManagerProvider = analyticsTrackerManagerProvider;
  }

  /**
   * Static builder that takes the same seven arguments, in the same order, as the constructor.
   */
  public static CommonSignInInteractorFactory3 create(FhLoginModule module,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<Tracker> analyticsTrackerManagerProvider) {
    return new CommonSignInInteractorFactory3(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, analyticsTrackerManagerProvider);
  }

  /**
   * Proxies {@link FhLoginModule#provideCommonSignInInteractor$app_release(UserStore, UserPreferences, LibraryIssueStore, IssueReader, EventTracker, Tracker)}.
   */
  public static CommonSignInInteractor provideCommonSignInInteractor$app_release(
      FhLoginModule instance, UserStore authenticationDatabaseRepository,
      UserPreferences userManagerRepository,
      LibraryIssueStore newsstandsDatabaseRepository, IssueReader calnovoSdkInteractor,
      EventTracker calnovoAnalyticsRepository, Tracker analyticsTrackerManager) {
    // Passes the six arguments straight through in the order received. A null return from the
    // module throws here with this message rather than reaching the caller.
    return Preconditions.checkNotNull(instance.provideCommonSignInInteractor$app_release(authenticationDatabaseRepository, userManagerRepository, newsstandsDatabaseRepository, calnovoSdkInteractor, calnovoAnalyticsRepository, analyticsTrackerManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CommonSignInInteractor get() {
    // Arguments are evaluated left to right, so the providers are asked from the UserStore one
    // through to the Tracker one. Each call asks all six again, so this factory adds no caching of
    // its own.
    return provideCommonSignInInteractor$app_release(module, authenticationDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), analyticsTrackerManagerProvider.get());
  }
}
