/*
 * Supplies a ForgotPasswordInteractor through AuthenticationModule2 from an account API and an
 * event tracker. get() resolves both providers, passes them to the static method and returns its
 * non-null result, repeating the work on each call. The same return type is also produced by
 * GigyaForgotPasswordInteractorFactory, which goes through AuthenticationModule3 and takes a
 * GigyaApi instead.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.forgotpassword.ForgotPasswordInteractor;

import app.network.api.AccountApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordInteractorFactory implements Provider<ForgotPasswordInteractor> {
  private final AuthenticationModule2 module;

  private final Provider<AccountApi> authenticationServiceProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  public ForgotPasswordInteractorFactory(AuthenticationModule2 module,
      Provider<AccountApi> authenticationServiceProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  public static ForgotPasswordInteractorFactory create(AuthenticationModule2 module,
      Provider<AccountApi> authenticationServiceProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    return new ForgotPasswordInteractorFactory(module, authenticationServiceProvider, calnovoAnalyticsRepositoryProvider);
  }

  /**
   * Callable without a factory instance; a null return from the module becomes a
   * NullPointerException with the message below.
   */
  public static ForgotPasswordInteractor provideForgotPasswordInteractor$app_release(
      AuthenticationModule2 module, AccountApi authenticationService,
      EventTracker calnovoAnalyticsRepository) {
    return Preconditions.checkNotNull(module.provideForgotPasswordInteractor$app_release(authenticationService, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ForgotPasswordInteractor get() {
    // The account API is fetched before the tracker; a failure in either one skips the module
    // call.
    return provideForgotPasswordInteractor$app_release(module, authenticationServiceProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }
}
