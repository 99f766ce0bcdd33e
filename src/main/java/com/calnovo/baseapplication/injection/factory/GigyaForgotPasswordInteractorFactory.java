/*
 * Builds a ForgotPasswordInteractor through AuthenticationModule3, feeding it a GigyaApi and an
 * event tracker. It has the same shape as ForgotPasswordInteractorFactory but uses a different
 * module and API type, so both can yield the same interface from different API types. get()
 * fetches both dependencies fresh, and the static method refuses null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.forgotpassword.ForgotPasswordInteractor;

import app.network.api.GigyaApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GigyaForgotPasswordInteractorFactory implements Provider<ForgotPasswordInteractor> {
  private final AuthenticationModule3 module;

  /**
   * Held as a provider so the API is obtained only when get() runs, not when the factory is
   * created.
   */
  private final Provider<GigyaApi> gigyaAuthenticationServiceProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  public GigyaForgotPasswordInteractorFactory(AuthenticationModule3 module,
      Provider<GigyaApi> gigyaAuthenticationServiceProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.gigyaAuthenticationServiceProvider = gigyaAuthenticationServiceProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  public static GigyaForgotPasswordInteractorFactory create(AuthenticationModule3 module,
      Provider<GigyaApi> gigyaAuthenticationServiceProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    return new GigyaForgotPasswordInteractorFactory(module, gigyaAuthenticationServiceProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static ForgotPasswordInteractor provideForgotPasswordInteractor$app_release(
      AuthenticationModule3 module, GigyaApi gigyaAuthenticationService,
      EventTracker calnovoAnalyticsRepository) {
    // A null from AuthenticationModule3 ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideForgotPasswordInteractor$app_release(gigyaAuthenticationService, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ForgotPasswordInteractor get() {
    // The Gigya API is resolved first, then the tracker, both before the module is invoked.
    return provideForgotPasswordInteractor$app_release(module, gigyaAuthenticationServiceProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }
}
