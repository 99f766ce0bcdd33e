/*
 * Builds an Auth0SignInPresenter for the injection graph: get() pulls a SignInCoordinator and an
 * EventTracker from their providers and hands them to Auth0Module, whose result is checked for
 * null. The static create and provide methods let callers build the factory or the presenter
 * without going through get(). Nothing is cached, so each get() call asks the module again.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.signin.SignInCoordinator;
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Auth0AuthButtonPresenterFactory implements Provider<Auth0SignInPresenter> {
  private final Auth0Module module;

  private final Provider<SignInCoordinator> auth0AuthenticationInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  public Auth0AuthButtonPresenterFactory(Auth0Module module,
      Provider<SignInCoordinator> auth0AuthenticationInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.auth0AuthenticationInteractorProvider = auth0AuthenticationInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  public static Auth0AuthButtonPresenterFactory create(Auth0Module module,
      Provider<SignInCoordinator> auth0AuthenticationInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    return new Auth0AuthButtonPresenterFactory(module, auth0AuthenticationInteractorProvider, calnovoAnalyticsRepositoryProvider);
  }

  /**
   * Throws a NullPointerException carrying the message below when the module returns null, so a
   * null presenter never reaches callers of get().
   */
  public static Auth0SignInPresenter provideAuth0AuthButtonPresenter$app_release(Auth0Module instance,
      SignInCoordinator auth0AuthenticationInteractor, EventTracker calnovoAnalyticsRepository) {
    return Preconditions.checkNotNull(instance.provideAuth0AuthButtonPresenter$app_release(auth0AuthenticationInteractor, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Auth0SignInPresenter get() {
    // Both dependencies are resolved at call time, coordinator first and then tracker, before the
    // module is asked for the presenter.
    return provideAuth0AuthButtonPresenter$app_release(module, auth0AuthenticationInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }
}
