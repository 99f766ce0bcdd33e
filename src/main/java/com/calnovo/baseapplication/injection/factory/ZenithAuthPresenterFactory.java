/*
 * Supplies a ZenithAuthPresenter from ZenithAuthModule, given an AppNavigator and an EventTracker.
 * get() resolves the navigator and then the tracker. The static method passes both to the module
 * and throws a NullPointerException if the module returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthPresenter;

import javax.inject.Provider;

public final class ZenithAuthPresenterFactory implements Provider<ZenithAuthPresenter> {
  private final ZenithAuthModule module;
  private final Provider<AppNavigator> navigatorProvider;
  /**
   * Provider of the EventTracker, handed to the module as the presenter's second argument.
   */
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  public ZenithAuthPresenterFactory(ZenithAuthModule module, Provider<AppNavigator> navigatorProvider, Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  public static ZenithAuthPresenterFactory create(ZenithAuthModule module, Provider<AppNavigator> navigatorProvider, Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    return new ZenithAuthPresenterFactory(module, navigatorProvider, calnovoAnalyticsRepositoryProvider);
  }

  /**
   * Static form for callers holding resolved values. It applies the same null check as get().
   */
  public static ZenithAuthPresenter provideZenithAuthPresenter$app_release(ZenithAuthModule module, AppNavigator navigator, EventTracker calnovoAnalyticsRepository) {
    ZenithAuthPresenter presenter = module.provideZenithAuthPresenter$app_release(navigator, calnovoAnalyticsRepository);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public ZenithAuthPresenter get() {
    // Each call reads both providers again. Whether the presenter is new each time depends on the
    // module, not on this factory.
    return provideZenithAuthPresenter$app_release(this.module, this.navigatorProvider.get(), this.calnovoAnalyticsRepositoryProvider.get());
  }
}
