/*
 * Creates a GigyaAuthPresenter through GigyaAuthModule, given an AppNavigator and an EventTracker.
 * get() resolves both providers per call and routes them through the static method, which invokes
 * the module and rejects a null presenter.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthPresenter;

import javax.inject.Provider;

/**
 * Provider for GigyaAuthPresenter. It passes the navigator and the EventTracker to GigyaAuthModule.
 */
public final class GigyaAuthPresenterFactory implements Provider<GigyaAuthPresenter> {
  private final GigyaAuthModule module;

  private final Provider<AppNavigator> navigatorProvider;

  /**
   * Supplies the EventTracker passed as the second argument, after the navigator.
   */
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  public GigyaAuthPresenterFactory(GigyaAuthModule module, Provider<AppNavigator> navigatorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  public static GigyaAuthPresenterFactory create(GigyaAuthModule module,
      Provider<AppNavigator> navigatorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    return new GigyaAuthPresenterFactory(module, navigatorProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static GigyaAuthPresenter provideGigyaAuthPresenter$app_release(GigyaAuthModule instance,
      AppNavigator navigator, EventTracker calnovoAnalyticsRepository) {
    GigyaAuthPresenter presenter = instance.provideGigyaAuthPresenter$app_release(navigator, calnovoAnalyticsRepository);
    // A null presenter from the module becomes a NullPointerException with this message.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public GigyaAuthPresenter get() {
    // The navigator is resolved before the event tracker. If either Provider throws, the module is
    // never called.
    return provideGigyaAuthPresenter$app_release(module, navigatorProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }
}
