/*
 * Supplies a ScreenPresenter from NavigationListModule, built from an AppStateInteractor, an
 * AppNavigator, a ConfigurationRepository, an EventTracker and coroutine dispatchers. The
 * constructor and create only record the module and the five providers. get resolves each provider
 * once per call and forwards the results to the static method, which invokes the module and throws
 * if the module returns null. No presenter is cached by this factory, so repeated injections each
 * trigger a new module call.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.autodelete.AppStateInteractor;
import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter;
import com.calnovo.baseapplication.navigation.AppNavigator;
import app.coroutine.CoroutineDispatchers;
import app.paywall.config.ConfigurationRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserIdPresenterFactory implements Provider {
  private final NavigationListModule module;

  /**
   * Holds an AppStateInteractor provider. Like the other providers, it is not called until get
   * runs, so constructing the factory has no side effects on its dependencies.
   */
  private final Provider<AppStateInteractor> settingsInteractorProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  /**
   * Stores the references as given. A null provider is not rejected here and only fails when get
   * calls it.
   */
  public UserIdPresenterFactory(NavigationListModule module,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  /**
   * Same effect as the constructor. It exists alongside the constructor and performs no lookups.
   */
  public static UserIdPresenterFactory create(NavigationListModule module,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new UserIdPresenterFactory(module, settingsInteractorProvider, appNavigatorProvider, configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider, calnovoCoroutineDispatchersProvider);
  }

  /**
   * Takes resolved dependencies and passes them to the module in the order the module method
   * declares. The types all differ, so a reordering would not compile.
   */
  public static ScreenPresenter provideUserIdPresenter(NavigationListModule instance,
      AppStateInteractor settingsInteractor, AppNavigator appNavigator,
      ConfigurationRepository configurationRepository, EventTracker calnovoAnalyticsRepository,
      CoroutineDispatchers calnovoCoroutineDispatchers) {
    // The only validation is on the result: if the module yields null, a NullPointerException with
    // the shown message is thrown instead of a null presenter.
    return Preconditions.checkNotNull(instance.provideUserIdPresenter(settingsInteractor, appNavigator, configurationRepository, calnovoAnalyticsRepository, calnovoCoroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenPresenter get() {
    // Five provider lookups, evaluated left to right, happen on every call. An exception from any
    // lookup skips the remaining lookups and the module call.
    return provideUserIdPresenter(module, settingsInteractorProvider.get(), appNavigatorProvider.get(), configurationRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }
}
