/*
 * Builds a ScreenPresenter through NavigationListModule, feeding it resources, the app navigator,
 * reader customization, configuration, app state, event tracking and coroutine dispatchers. The
 * module and seven dependency providers are fixed at construction. get() resolves all seven in the
 * order the fields are declared and passes them to the static provide method. That method calls
 * the module and turns a null result into a NullPointerException, so callers receive either a
 * non-null presenter or an exception. Nothing is cached, so each get() yields whatever the module
 * returns for that call.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import app.coroutine.CoroutineDispatchers;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter;
import com.calnovo.baseapplication.autodelete.AppStateInteractor;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HowToNavigatePresenterFactory implements Provider {
  private final NavigationListModule module;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AppStateInteractor> settingsInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * The dispatchers are passed through to the presenter; this class itself runs nothing on them.
   */
  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  /**
   * Parameter order here must match create() and the call in get(). Every provider type is
   * distinct, so a swapped argument fails to compile rather than silently miswiring.
   */
  public HowToNavigatePresenterFactory(NavigationListModule module,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.module = module;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.readerCustomizationInteractorProvider = readerCustomizationInteractorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  public static HowToNavigatePresenterFactory create(NavigationListModule module,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new HowToNavigatePresenterFactory(module, resourcesRepositoryProvider, appNavigatorProvider, readerCustomizationInteractorProvider, configurationRepositoryProvider, settingsInteractorProvider, calnovoAnalyticsRepositoryProvider, calnovoCoroutineDispatchersProvider);
  }

  /**
   * Argument order follows the module method exactly: resources, navigator, reader customization,
   * configuration, app state, analytics, dispatchers.
   */
  public static ScreenPresenter provideHowToNavigatePresenter(NavigationListModule module,
      ResourceProvider resourcesRepository, AppNavigator appNavigator,
      ReaderCustomizationInteractor readerCustomizationInteractor,
      ConfigurationRepository configurationRepository, AppStateInteractor settingsInteractor,
      EventTracker calnovoAnalyticsRepository, CoroutineDispatchers calnovoCoroutineDispatchers) {
    // checkNotNull returns its first argument when it is non-null, so the presenter passes through
    // unchanged.
    return Preconditions.checkNotNull(module.provideHowToNavigatePresenter(resourcesRepository, appNavigator, readerCustomizationInteractor, configurationRepository, settingsInteractor, calnovoAnalyticsRepository, calnovoCoroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenPresenter get() {
    // If resolving one provider throws, the later ones are not asked and no presenter is built.
    return provideHowToNavigatePresenter(module, resourcesRepositoryProvider.get(), appNavigatorProvider.get(), readerCustomizationInteractorProvider.get(), configurationRepositoryProvider.get(), settingsInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }
}
