/*
 * Builds a CommonSignInInteractor by pulling a UserStore, UserPreferences, LibraryIssueStore,
 * IssueReader, EventTracker and Tracker from six providers and passing them to SocialSignInModule.
 * get() resolves the providers afresh each time and feeds the values to the static provide method,
 * which forwards them in the same positions and rejects a null result. The constructor and
 * create() only store the module and providers, so nothing is resolved until get() runs.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.paywall.config.user.UserPreferences;
import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.analytics.Tracker;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import javax.inject.Provider;

/**
 * Provider of CommonSignInInteractor. It holds six dependency providers and passes their values in
 * a fixed order to SocialSignInModule.
 */
public final class CommonSignInInteractorFactory implements Provider<CommonSignInInteractor> {
  /**
   * Receives the six resolved values; this class never constructs the interactor itself.
   */
  private final SocialSignInModule module;

  /**
   * Supplies the UserStore that goes first in the module call.
   */
  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  /**
   * Supplies the IssueReader, fourth in the argument order.
   */
  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  /**
   * EventTracker and Tracker are different types kept in separate providers; they reach the module
   * as the fifth and sixth arguments.
   */
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<Tracker> analyticsTrackerManagerProvider;

  public CommonSignInInteractorFactory(SocialSignInModule module,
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

  @Override public CommonSignInInteractor get() {
    // Each of the six providers is queried once per get(), in declaration order, so a provider
    // that creates new objects yields a fresh set of dependencies for every interactor built.
    return provideCommonSignInInteractor$app_release(module, authenticationDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), analyticsTrackerManagerProvider.get());
  }

  /**
   * Only stores the arguments; no provider is touched until get() is called.
   */
  public static CommonSignInInteractorFactory create(SocialSignInModule module,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<Tracker> analyticsTrackerManagerProvider) {
    return new CommonSignInInteractorFactory(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, analyticsTrackerManagerProvider);
  }

  /**
   * Static builder taking already-resolved dependencies. The argument order must stay aligned with
   * SocialSignInModule's method, because several parameters have unrelated types and the names do
   * not describe them.
   */
  public static CommonSignInInteractor provideCommonSignInInteractor$app_release(
      SocialSignInModule instance, UserStore authenticationDatabaseRepository,
      UserPreferences userManagerRepository,
      LibraryIssueStore newsstandsDatabaseRepository, IssueReader calnovoSdkInteractor,
      EventTracker calnovoAnalyticsInteractor, Tracker trackerManager) {
    CommonSignInInteractor interactor = instance.provideCommonSignInInteractor$app_release(authenticationDatabaseRepository, userManagerRepository, newsstandsDatabaseRepository, calnovoSdkInteractor, calnovoAnalyticsInteractor, trackerManager);
    // Enforces that the module's method never hands back null: a null result throws
    // NullPointerException with this message.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}
