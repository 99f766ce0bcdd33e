/*
 * Wires an AppNavigator and an EventTracker into FhAuthModule. get() reads both providers,
 * navigator first, and passes them with the module to the static method, which calls the module
 * and rejects a null presenter.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookPartialSignInPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a FacebookPartialSignInPresenter through FhAuthModule from a navigator and an event
 * tracker. Every get() asks the module for a presenter again, and this class caches nothing.
 */
public final class FHAuthSignUpPresenterFactory implements Provider<FacebookPartialSignInPresenter> {
  private final FhAuthModule module;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Keeps the providers unread, so nothing is resolved until get().
   */
  public FHAuthSignUpPresenterFactory(FhAuthModule module,
      Provider<AppNavigator> navigatorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  public static FHAuthSignUpPresenterFactory create(FhAuthModule module,
      Provider<AppNavigator> navigatorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    return new FHAuthSignUpPresenterFactory(module, navigatorProvider, calnovoAnalyticsRepositoryProvider);
  }

  /**
   * Can be called without a factory instance. The module's result is checked here, so a null
   * presenter throws a NullPointerException with the message below instead of being returned.
   */
  public static FacebookPartialSignInPresenter provideFHAuthSignUpPresenter$app_release(
      FhAuthModule instance, AppNavigator navigator,
      EventTracker calnovoAnalyticsRepository) {
    return Preconditions.checkNotNull(instance.provideFHAuthSignUpPresenter$app_release(navigator, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FacebookPartialSignInPresenter get() {
    return provideFHAuthSignUpPresenter$app_release(module, navigatorProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }
}
