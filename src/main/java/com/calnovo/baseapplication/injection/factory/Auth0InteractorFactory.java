/*
 * Supplies a SignInCoordinator by resolving seven dependencies from their providers and handing
 * them, together with an Auth0Module, to that module's provide method. The constructor and
 * create() only store the module and the providers, so nothing is resolved until get() runs. get()
 * pulls every provider in argument order and passes the values to the static method, which calls
 * the module and rejects a null result. Callers that already hold the values can call the static
 * method directly and skip the providers.
 */
package com.calnovo.baseapplication.injection.factory;

import android.app.Activity;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.signin.Auth0Authenticator;
import com.calnovo.baseapplication.signin.SignInCoordinator;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import app.network.api.UserApi;
import app.paywall.config.user.UserPreferences;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Auth0InteractorFactory implements Provider<SignInCoordinator> {
  /**
   * Module instance that builds the coordinator; it is kept as given and not checked here, so a
   * null module fails only when get() calls into it.
   */
  private final Auth0Module module;

  private final Provider<Activity> activityProvider;

  private final Provider<Auth0Authenticator> auth0AuthenticationRepositoryProvider;

  private final Provider<UserApi> auth0AuthenticationServiceProvider;

  private final Provider<CommonSignInInteractor> commonSignInInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Supplies the sign-in type string, passed unchanged as the module's last argument.
   */
  private final Provider<String> signInTypeProvider;

  public Auth0InteractorFactory(Auth0Module module, Provider<Activity> activityProvider,
      Provider<Auth0Authenticator> auth0AuthenticationRepositoryProvider,
      Provider<UserApi> auth0AuthenticationServiceProvider,
      Provider<CommonSignInInteractor> commonSignInInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<String> signInTypeProvider) {
    // Assignments only; no provider is called, so building the factory resolves no dependency and
    // cannot fail on one.
    this.module = module;
    this.activityProvider = activityProvider;
    this.auth0AuthenticationRepositoryProvider = auth0AuthenticationRepositoryProvider;
    this.auth0AuthenticationServiceProvider = auth0AuthenticationServiceProvider;
    this.commonSignInInteractorProvider = commonSignInInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.signInTypeProvider = signInTypeProvider;
  }

  @Override
  public SignInCoordinator get() {
    // Java evaluates these arguments left to right, so the providers run in this order: activity,
    // authenticator, user API, common interactor, user preferences, event tracker, sign-in type.
    // If one of them throws, the later ones are not resolved and the module is not called.
    return provideAuth0AuthenticationInteractor$app_release(module, activityProvider.get(), auth0AuthenticationRepositoryProvider.get(), auth0AuthenticationServiceProvider.get(), commonSignInInteractorProvider.get(), userManagerRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), signInTypeProvider.get());
  }

  public static Auth0InteractorFactory create(Auth0Module module,
      Provider<Activity> activityProvider,
      Provider<Auth0Authenticator> auth0AuthenticationRepositoryProvider,
      Provider<UserApi> auth0AuthenticationServiceProvider,
      Provider<CommonSignInInteractor> commonSignInInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<String> signInTypeProvider) {
    return new Auth0InteractorFactory(module, activityProvider, auth0AuthenticationRepositoryProvider, auth0AuthenticationServiceProvider, commonSignInInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, signInTypeProvider);
  }

  public static SignInCoordinator provideAuth0AuthenticationInteractor$app_release(
      Auth0Module instance, Activity activity,
      Auth0Authenticator auth0AuthenticationRepository, UserApi auth0AuthenticationService,
      CommonSignInInteractor commonSignInInteractor,
      UserPreferences userManagerRepository, EventTracker calnovoAnalyticsRepository,
      String signInType) {
    // Dagger's Preconditions.checkNotNull returns the module's coordinator if it is non-null and
    // otherwise throws NullPointerException with this message, so a null surfaces here and not at
    // the injection site.
    return Preconditions.checkNotNull(instance.provideAuth0AuthenticationInteractor$app_release(activity, auth0AuthenticationRepository, auth0AuthenticationService, commonSignInInteractor, userManagerRepository, calnovoAnalyticsRepository, signInType), "Cannot return null from a non-@Nullable @Provides method");
  }
}
