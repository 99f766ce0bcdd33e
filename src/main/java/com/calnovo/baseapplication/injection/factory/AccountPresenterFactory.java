/*
 * Builds a ScreenPresenter on demand by passing seven dependencies, together with
 * NavigationListModule, to the module's provideAccountPresenter. The constructor and create only
 * store the providers, and no dependency is fetched until get() runs. get() resolves each provider
 * and delegates to the static provideAccountPresenter, which rejects a null result from the
 * module.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.ConfigurationRepository;
import com.calnovo.baseapplication.autodelete.AppStateInteractor;
import com.calnovo.baseapplication.signin.GigyaSession;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.navigation.AppNavigator;
import app.coroutine.CoroutineDispatchers;
import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountPresenterFactory implements Provider<ScreenPresenter> {
  /**
   * Module whose provideAccountPresenter builds the presenter; the factory only gathers its
   * arguments and passes them on unchanged.
   */
  private final NavigationListModule module;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AppStateInteractor> settingsInteractorProvider;

  private final Provider<GigyaSession> userProfileInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  /**
   * Stores the module and the seven providers as given, with no calls or null checks, so a null
   * provider only fails later, when get() dereferences it.
   */
  public AccountPresenterFactory(NavigationListModule module,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<GigyaSession> userProfileInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.module = module;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  /**
   * Static equivalent of the constructor with the same parameter order; it adds no checks or
   * caching and returns a new factory on each call.
   */
  public static AccountPresenterFactory create(NavigationListModule module,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<GigyaSession> userProfileInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new AccountPresenterFactory(module, resourcesRepositoryProvider, configurationRepositoryProvider, settingsInteractorProvider, userProfileInteractorProvider, calnovoAnalyticsRepositoryProvider, appNavigatorProvider, calnovoCoroutineDispatchersProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds resolved dependencies; the
   * seven arguments reach the module in the order received.
   */
  public static ScreenPresenter provideAccountPresenter(NavigationListModule module,
      ResourceProvider resourcesRepository, ConfigurationRepository configurationRepository,
      AppStateInteractor settingsInteractor, GigyaSession userProfileInteractor,
      EventTracker calnovoAnalyticsRepository, AppNavigator appNavigator,
      CoroutineDispatchers calnovoCoroutineDispatchers) {
    // Dagger's checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so callers never receive a null ScreenPresenter.
    return Preconditions.checkNotNull(module.provideAccountPresenter(resourcesRepository, configurationRepository, settingsInteractor, userProfileInteractor, calnovoAnalyticsRepository, appNavigator, calnovoCoroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenPresenter get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // once each per get() call. If one throws, the later ones are not asked and no presenter is
    // built. Whether repeated calls yield the same instances depends on those providers.
    return provideAccountPresenter(module, resourcesRepositoryProvider.get(), configurationRepositoryProvider.get(), settingsInteractorProvider.get(), userProfileInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), appNavigatorProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }
}
