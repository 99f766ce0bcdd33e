/*
 * Supplies a ScreenPresenter on demand by taking one instance from each of seven dependency
 * providers and handing them, with a NavigationListModule, to that module's
 * provideDownloadOptionsPresenter method. The constructor and create() only store the module and
 * providers, so no dependency is resolved until get() runs. get() keeps no cache: each call
 * resolves all seven providers again and asks the module again. A null result from the module
 * becomes a NullPointerException instead of being returned.
 */
package com.calnovo.baseapplication.injection.factory;

import app.coroutine.CoroutineDispatchers;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.autodelete.AppStateInteractor;
import com.calnovo.baseapplication.autodelete.LibrarySettingsInteractor;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadOptionsPresenterFactory implements Provider<ScreenPresenter> {
  /**
   * Module that builds the presenter; get() passes it to the static provide method rather than
   * calling it directly, so both entry points share one null check.
   */
  private final NavigationListModule module;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<LibrarySettingsInteractor> preferencesInteractorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AppStateInteractor> settingsInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  /**
   * Stores references only and validates nothing, so a null module or provider fails later, when
   * get() dereferences it.
   */
  public DownloadOptionsPresenterFactory(NavigationListModule module,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<LibrarySettingsInteractor> preferencesInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.module = module;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.preferencesInteractorProvider = preferencesInteractorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  @Override
  public ScreenPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: resources,
    // navigator, library settings, configuration, app state, event tracker, dispatchers. An
    // exception from any one stops the rest, and nothing reaches the module.
    return provideDownloadOptionsPresenter(module, resourcesRepositoryProvider.get(), appNavigatorProvider.get(), preferencesInteractorProvider.get(), configurationRepositoryProvider.get(), settingsInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order; each call returns a new,
   * independent factory.
   */
  public static DownloadOptionsPresenterFactory create(NavigationListModule module,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<LibrarySettingsInteractor> preferencesInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new DownloadOptionsPresenterFactory(module, resourcesRepositoryProvider, appNavigatorProvider, preferencesInteractorProvider, configurationRepositoryProvider, settingsInteractorProvider, calnovoAnalyticsRepositoryProvider, calnovoCoroutineDispatchersProvider);
  }

  /**
   * Lets a caller that already holds resolved instances build the presenter without providers; the
   * arguments are forwarded by position, so this parameter order must match the module method's.
   */
  public static ScreenPresenter provideDownloadOptionsPresenter(NavigationListModule module,
      ResourceProvider resourcesRepository, AppNavigator appNavigator,
      LibrarySettingsInteractor preferencesInteractor,
      ConfigurationRepository configurationRepository, AppStateInteractor settingsInteractor,
      EventTracker calnovoAnalyticsRepository, CoroutineDispatchers calnovoCoroutineDispatchers) {
    // Preconditions.checkNotNull throws a NullPointerException with the given message if the
    // module returns null, so callers of get() never receive a null presenter.
    return Preconditions.checkNotNull(module.provideDownloadOptionsPresenter(resourcesRepository, appNavigator, preferencesInteractor, configurationRepository, settingsInteractor, calnovoAnalyticsRepository, calnovoCoroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
