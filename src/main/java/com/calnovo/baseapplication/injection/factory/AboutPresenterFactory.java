/*
 * Supplies the ScreenPresenter that NavigationListModule.provideAboutPresenter builds from seven
 * dependencies: a ConfigurationRepository, a ResourceProvider, an EventTracker, an
 * AppStateInteractor, an AuthAnalyticsTracker, the AppNavigator and CoroutineDispatchers. The
 * constructor and create only store one Provider for each of them. get() pulls one value from each
 * provider, left to right in parameter order, and hands them with the module to the static
 * provideAboutPresenter. That static method calls the module and throws instead of returning null,
 * so a caller gets either a presenter or an exception.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter;
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.autodelete.AppStateInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.coroutine.CoroutineDispatchers;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;

public final class AboutPresenterFactory implements Provider<ScreenPresenter> {
  /**
   * The module does the actual construction and is used on every get() call, so a null module
   * makes each get() fail with a NullPointerException.
   */
  private final NavigationListModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Supplies a ResourceProvider even though the field is named as a repository, so go by the type
   * when wiring it.
   */
  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * Supplies an EventTracker, and the field name does not describe that type.
   */
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Supplies an AppStateInteractor under a settings-style name.
   */
  private final Provider<AppStateInteractor> settingsInteractorProvider;

  private final Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  /**
   * No provider is queried here, so dependencies are resolved, and can fail, only when get() runs.
   */
  public AboutPresenterFactory(NavigationListModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.authenticationTrackerInteractorProvider = authenticationTrackerInteractorProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static AboutPresenterFactory create(NavigationListModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<AuthAnalyticsTracker> authenticationTrackerInteractorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new AboutPresenterFactory(module, configurationRepositoryProvider, resourcesRepositoryProvider, calnovoAnalyticsRepositoryProvider, settingsInteractorProvider, authenticationTrackerInteractorProvider, appNavigatorProvider, calnovoCoroutineDispatchersProvider);
  }

  public static ScreenPresenter provideAboutPresenter(NavigationListModule instance,
      ConfigurationRepository configurationRepository, ResourceProvider resourcesRepository,
      EventTracker calnovoAnalyticsRepository, AppStateInteractor settingsInteractor,
      AuthAnalyticsTracker authenticationTrackerInteractor, AppNavigator appNavigator,
      CoroutineDispatchers calnovoCoroutineDispatchers) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, so a missing presenter shows up at injection time and not later in the screen.
    return Preconditions.checkNotNull(instance.provideAboutPresenter(configurationRepository, resourcesRepository, calnovoAnalyticsRepository, settingsInteractor, authenticationTrackerInteractor, appNavigator, calnovoCoroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenPresenter get() {
    // Every call runs each provider's get() again, in argument order; this class stores none of
    // the results, so whether the same instances come back depends on how those providers are
    // scoped.
    return provideAboutPresenter(module, configurationRepositoryProvider.get(), resourcesRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), settingsInteractorProvider.get(), authenticationTrackerInteractorProvider.get(), appNavigatorProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }
}
