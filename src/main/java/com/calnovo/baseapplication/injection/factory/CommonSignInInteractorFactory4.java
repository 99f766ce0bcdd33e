/*
 * Builds a CommonSignInInteractor by resolving six providers and passing their values to
 * Auth0Module2. The six are a user store, user preferences, a library issue store, an issue
 * reader, an event tracker and a tracker. Each get() resolves all six again and makes a fresh
 * module call, so reusing one interactor depends on the module or on a scoped binding around this
 * factory. A null from the module ends in NullPointerException and never reaches the caller.
 */
package com.calnovo.baseapplication.injection.factory;

import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;
import app.paywall.config.user.UserPreferences;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.analytics.Tracker;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonSignInInteractorFactory4 implements Provider<CommonSignInInteractor> {
  /**
   * The same module instance serves every get(), so every result comes from this one module
   * object.
   */
  private final Auth0Module2 module;

  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<Tracker> analyticsTrackerManagerProvider;

  /**
   * Records references only. No dependency is created here; that waits until get(), and no
   * argument is checked for null.
   */
  public CommonSignInInteractorFactory4(Auth0Module2 module,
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
    // The six providers resolve left to right in declared order, and only then is the module
    // called. An exception from any provider stops the remaining lookups and the module call. For
    // example, two calls to get() make twelve lookups and two module calls.
    return provideCommonSignInInteractor$app_release(module, authenticationDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), analyticsTrackerManagerProvider.get());
  }

  /**
   * Does the same as the constructor, with an identical parameter list.
   */
  public static CommonSignInInteractorFactory4 create(Auth0Module2 module,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<Tracker> analyticsTrackerManagerProvider) {
    return new CommonSignInInteractorFactory4(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, analyticsTrackerManagerProvider);
  }

  /**
   * The $app_release suffix is part of the module method's name, and this method calls that exact
   * name. Callers that already hold the six resolved values can call this static form directly and
   * still get the null check.
   */
  public static CommonSignInInteractor provideCommonSignInInteractor$app_release(
      Auth0Module2 module, UserStore authenticationDatabaseRepository,
      UserPreferences userManagerRepository,
      LibraryIssueStore newsstandsDatabaseRepository, IssueReader calnovoSdkInteractor,
      EventTracker calnovoAnalyticsRepository, Tracker analyticsTrackerManager) {
    // Passes the six values straight through in parameter order. checkNotNull then either returns
    // the module's interactor unchanged or throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideCommonSignInInteractor$app_release(authenticationDatabaseRepository, userManagerRepository, newsstandsDatabaseRepository, calnovoSdkInteractor, calnovoAnalyticsRepository, analyticsTrackerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
