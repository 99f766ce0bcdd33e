/*
 * Supplies CommonSignInInteractor instances on demand by delegating to Auth0Module. The
 * constructor, or the static create that only wraps it, stores the module and six dependency
 * providers in final fields. Each get() pulls one value from every provider and hands them to the
 * static provide method, which calls the module and rejects a null result. The static method can
 * also be called directly when the six dependencies are already resolved, and since the factory
 * keeps nothing beyond its fields, no value is remembered between get() calls.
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

public final class CommonSignInInteractorFactory2 implements Provider<CommonSignInInteractor> {
  /**
   * The module's provideCommonSignInInteractor$app_release does the actual construction; it is not
   * null-checked here, so a null module fails only once get() calls through it.
   */
  private final Auth0Module module;

  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<Tracker> analyticsTrackerManagerProvider;

  /**
   * Stores the arguments as given, with no null checks and no provider calls, so building the
   * factory resolves no dependency; a null provider fails with NullPointerException only when
   * get() dereferences it.
   */
  public CommonSignInInteractorFactory2(Auth0Module module,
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

  /**
   * Static entry point equivalent to the constructor; it adds no checks and no caching.
   */
  public static CommonSignInInteractorFactory2 create(Auth0Module module,
                                                      Provider<UserStore> authenticationDatabaseRepositoryProvider,
                                                      Provider<UserPreferences> userManagerRepositoryProvider,
                                                      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
                                                      Provider<IssueReader> calnovoSdkInteractorProvider,
                                                      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                                      Provider<Tracker> analyticsTrackerManagerProvider) {
    return new CommonSignInInteractorFactory2(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, analyticsTrackerManagerProvider);
  }

  /**
   * Takes already resolved dependencies and forwards them to the module in the same order; get()
   * is one caller, and callers without a factory instance can use it too.
   */
  public static CommonSignInInteractor provideCommonSignInInteractor$app_release(
      Auth0Module instance, UserStore authenticationDatabaseRepository,
      UserPreferences userManagerRepository, LibraryIssueStore newsstandsDatabaseRepository,
      IssueReader calnovoSdkInteractor, EventTracker calnovoAnalyticsRepository,
      Tracker analyticsTrackerManager) {
    CommonSignInInteractor commonSignInInteractor = instance.provideCommonSignInInteractor$app_release(authenticationDatabaseRepository, userManagerRepository, newsstandsDatabaseRepository, calnovoSdkInteractor, calnovoAnalyticsRepository, analyticsTrackerManager);
    // A null from the module becomes a NullPointerException carrying this message, so callers of
    // get() never receive a null interactor.
    Preconditions.checkNotNull(commonSignInInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return commonSignInInteractor;
  }

  @Override
  public CommonSignInInteractor get() {
    // Java evaluates arguments left to right, so the six providers are asked in the order listed,
    // each once per get(); if one throws, the later ones are not asked and the module is never
    // called.
    return provideCommonSignInInteractor$app_release(module, authenticationDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), analyticsTrackerManagerProvider.get());
  }
}
