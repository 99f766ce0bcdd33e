/*
 * Supplies a ScreenPresenter through NavigationListModule. It wires the presenter with resources,
 * user preferences, the newsstands interactor, configuration, app state, device locale, analytics,
 * coroutine dispatchers and the app navigator. Construction only records the module and nine
 * providers. get() resolves them and passes the values to the static provide method, which refuses
 * a null presenter from the module.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.coroutine.CoroutineDispatchers;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor;
import com.calnovo.baseapplication.autodelete.AppStateInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the ScreenPresenter through NavigationListModule's provideProfilePresenter. Because the bound
 * type is the general ScreenPresenter, this binding competes with any other unqualified
 * ScreenPresenter binding in the same component.
 */
public final class ProfilePresenterFactory implements Provider<ScreenPresenter> {
  /**
   * Fixed at construction and used unchanged by every get() call.
   */
  private final NavigationListModule module;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<NewsstandsInteractor> newsstandsInteractorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AppStateInteractor> settingsInteractorProvider;

  private final Provider<DeviceLocaleProvider> regionsRepositoryProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  /**
   * The navigator is the last argument in the constructor, create, the static method and get(). A
   * new dependency must be added at the same position in all four and in the module method.
   */
  private final Provider<AppNavigator> appNavigatorProvider;

  /**
   * Just assigns fields. No provider is called, so building this factory creates nothing in the
   * dependency graph.
   */
  public ProfilePresenterFactory(NavigationListModule module,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<NewsstandsInteractor> newsstandsInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<DeviceLocaleProvider> regionsRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.module = module;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.newsstandsInteractorProvider = newsstandsInteractorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.regionsRepositoryProvider = regionsRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  /**
   * Does the same as the constructor. The nine dependency types are all distinct, so passing them
   * out of order is a compile error, not a silent mix-up.
   */
  public static ProfilePresenterFactory create(NavigationListModule module,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<NewsstandsInteractor> newsstandsInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<DeviceLocaleProvider> regionsRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new ProfilePresenterFactory(module, resourcesRepositoryProvider, userManagerRepositoryProvider, newsstandsInteractorProvider, configurationRepositoryProvider, settingsInteractorProvider, regionsRepositoryProvider, calnovoAnalyticsRepositoryProvider, calnovoCoroutineDispatchersProvider, appNavigatorProvider)  ;
  }

  /**
   * Usable without an instance when the caller already has the nine values. Arguments are not
   * checked: a null one reaches the module unchanged, and only a null presenter triggers the
   * NullPointerException with the fixed message.
   */
  public static ScreenPresenter provideProfilePresenter(NavigationListModule instance,
      ResourceProvider resourcesRepository, UserPreferences userManagerRepository,
      NewsstandsInteractor newsstandsInteractor, ConfigurationRepository configurationRepository,
      AppStateInteractor settingsInteractor, DeviceLocaleProvider regionsRepository,
      EventTracker calnovoAnalyticsRepository, CoroutineDispatchers calnovoCoroutineDispatchers,
      AppNavigator appNavigator) {
    return Preconditions.checkNotNull(instance.provideProfilePresenter(resourcesRepository, userManagerRepository, newsstandsInteractor, configurationRepository, settingsInteractor, regionsRepository, calnovoAnalyticsRepository, calnovoCoroutineDispatchers, appNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Performs nine provider lookups, then one module call. For example, three injections through
   * this factory make twenty-seven lookups and three module calls, because nothing is memoized
   * here. Lookups run in argument order, so an exception in one skips the rest.
   */
  @Override
  public ScreenPresenter get() {
    return provideProfilePresenter(module, resourcesRepositoryProvider.get(), userManagerRepositoryProvider.get(), newsstandsInteractorProvider.get(), configurationRepositoryProvider.get(), settingsInteractorProvider.get(), regionsRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), calnovoCoroutineDispatchersProvider.get(), appNavigatorProvider.get());
  }
}
