/*
 * Supplies SplashPresenter through SplashModule, built from a SplashView, a SplashInteractor, an
 * AppNavigator, an OnboardingNavigator and the coroutine dispatchers. get() resolves each provider
 * in that order and passes the values with the module to the static method. That method calls the
 * module and throws a NullPointerException on a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.onboardingflow.navigation.OnboardingNavigator;
import com.calnovo.baseapplication.splash.presentation.activity.SplashView;
import com.calnovo.baseapplication.domain3.SplashInteractor;
import com.calnovo.baseapplication.splash.presenter.SplashPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.coroutine.CoroutineDispatchers;

public final class SplashPresenterFactory implements Provider<SplashPresenter> {
  private final SplashModule module;

  /**
   * The view arrives through a provider like the other inputs, so a SplashView binding must be
   * available before get() runs.
   */
  private final Provider<SplashView> viewProvider;

  private final Provider<SplashInteractor> splashInteractorProvider;

  /**
   * Two navigators are injected, this AppNavigator and the OnboardingNavigator below. They are
   * distinct types, so mixing them up fails to compile.
   */
  private final Provider<AppNavigator> appNavProvider;

  private final Provider<OnboardingNavigator> onboardingNavigatorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public SplashPresenterFactory(SplashModule module, Provider<SplashView> viewProvider,
      Provider<SplashInteractor> splashInteractorProvider,
      Provider<AppNavigator> appNavProvider,
      Provider<OnboardingNavigator> onboardingNavigatorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.splashInteractorProvider = splashInteractorProvider;
    this.appNavProvider = appNavProvider;
    this.onboardingNavigatorProvider = onboardingNavigatorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  public static SplashPresenterFactory create(SplashModule module, Provider<SplashView> viewProvider,
      Provider<SplashInteractor> splashInteractorProvider,
      Provider<AppNavigator> appNavProvider,
      Provider<OnboardingNavigator> onboardingNavigatorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new SplashPresenterFactory(module, viewProvider, splashInteractorProvider, appNavProvider, onboardingNavigatorProvider, coroutineDispatchersProvider);
  }

  public static SplashPresenter provideSplashPresenter$app_release(SplashModule instance,
      SplashView view, SplashInteractor splashInteractor, AppNavigator appNav,
      OnboardingNavigator onboardingNavigator, CoroutineDispatchers coroutineDispatchers) {
    return Preconditions.checkNotNull(instance.provideSplashPresenter$app_release(view, splashInteractor, appNav, onboardingNavigator, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SplashPresenter get() {
    // All five providers are read on every call and nothing is cached here, so repeated get()
    // calls return whatever the module and those providers produce each time.
    return provideSplashPresenter$app_release(module, viewProvider.get(), splashInteractorProvider.get(), appNavProvider.get(), onboardingNavigatorProvider.get(), coroutineDispatchersProvider.get());
  }
}
