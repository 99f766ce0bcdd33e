/*
 * Supplies a SignInView built by the module from a SignInCoordinator, an AuthAnalyticsTracker and
 * CoroutineDispatchers. Each get() call resolves all three providers afresh and passes the values
 * through the static proxy, which calls the module and turns a null result into a
 * NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.signin.SignInCoordinator;
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker;
import com.calnovo.baseapplication.user.presentation.view.activity.SignInView;
import app.coroutine.CoroutineDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationPresenterFactory implements Provider {
  private final Auth0Module2 module;

  /**
   * Holds the SignInCoordinator binding despite the field name; its value is passed first to the
   * module.
   */
  private final Provider<SignInCoordinator> auth0AuthenticationInteractorProvider;

  /**
   * Provider of the AuthAnalyticsTracker, whose value is passed second.
   */
  private final Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public AuthenticationPresenterFactory(Auth0Module2 module,
      Provider<SignInCoordinator> auth0AuthenticationInteractorProvider,
      Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.auth0AuthenticationInteractorProvider = auth0AuthenticationInteractorProvider;
    this.authenticationTrackerInteractorProvider = authenticationTrackerInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  public static AuthenticationPresenterFactory create(Auth0Module2 module,
      Provider<SignInCoordinator> auth0AuthenticationInteractorProvider,
      Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    // Equivalent to calling the constructor, with the same argument order, so callers can build
    // the factory without new.
    return new AuthenticationPresenterFactory(module, auth0AuthenticationInteractorProvider, authenticationTrackerInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * Proxies {@link Auth0Module2#provideAuthenticationPresenter$app_release(SignInCoordinator, AuthAnalyticsTracker, CoroutineDispatchers)}.
   */
  public static SignInView provideAuthenticationPresenter$app_release(Auth0Module2 instance,
      SignInCoordinator auth0AuthenticationInteractor,
      AuthAnalyticsTracker authenticationTrackerInteractor,
      CoroutineDispatchers coroutineDispatchers) {
    // The module's result is returned unchanged when it is non-null. A null return throws with
    // this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideAuthenticationPresenter$app_release(auth0AuthenticationInteractor, authenticationTrackerInteractor, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SignInView get() {
    // The three providers are queried left to right on every call, so this factory caches no
    // value.
    return provideAuthenticationPresenter$app_release(module, auth0AuthenticationInteractorProvider.get(), authenticationTrackerInteractorProvider.get(), coroutineDispatchersProvider.get());
  }
}
