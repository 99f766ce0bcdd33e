/*
 * Produces a ScreenPresenter by resolving seven dependencies and passing them, with
 * NavigationListModule, to the module's provide method. The dependencies are resources, a
 * navigator, configuration, two interactors, an event tracker and coroutine dispatchers. The
 * constructor and create() only store references, and get() resolves everything on each call
 * before going through the static provide method. That static method is the only call into the
 * module and guarantees a non-null presenter. Parameters are matched by position, so any change to
 * the list must be mirrored in the fields, the constructor, create(), get() and the module call.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.autodelete.AppStateInteractor;
import com.calnovo.baseapplication.autodelete.LibrarySettingsInteractor;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter;

import app.coroutine.CoroutineDispatchers;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryStoragePresenterFactory implements Provider<ScreenPresenter> {
  /**
   * One module instance backs every get(), so state held inside NavigationListModule is shared by
   * all presenters built here.
   */
  private final NavigationListModule module;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * The field name does not match its type. This one carries LibrarySettingsInteractor, while
   * settingsInteractorProvider carries AppStateInteractor, so keep the two distinct by type when
   * wiring.
   */
  private final Provider<LibrarySettingsInteractor> preferencesInteractorProvider;

  private final Provider<AppStateInteractor> settingsInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  /**
   * Assigns the seven providers without calling any of them. An unavailable dependency therefore
   * surfaces only at the first get().
   */
  public LibraryStoragePresenterFactory(NavigationListModule module,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LibrarySettingsInteractor> preferencesInteractorProvider,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.module = module;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.preferencesInteractorProvider = preferencesInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  @Override
  public ScreenPresenter get() {
    // All seven providers are called on each invocation, left to right. The first one that throws
    // aborts the sequence, and the module never runs for that call.
    return provideLibraryStoragePresenter(module, resourcesRepositoryProvider.get(), appNavigatorProvider.get(), configurationRepositoryProvider.get(), preferencesInteractorProvider.get(), settingsInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }

  public static LibraryStoragePresenterFactory create(NavigationListModule module,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LibrarySettingsInteractor> preferencesInteractorProvider,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new LibraryStoragePresenterFactory(module, resourcesRepositoryProvider, appNavigatorProvider, configurationRepositoryProvider, preferencesInteractorProvider, settingsInteractorProvider, calnovoAnalyticsRepositoryProvider, calnovoCoroutineDispatchersProvider);
  }

  /**
   * Callable directly with resolved dependencies. get() delegates here, so the null check below
   * applies to both paths.
   */
  public static ScreenPresenter provideLibraryStoragePresenter(NavigationListModule instance,
      ResourceProvider resourcesRepository, AppNavigator appNavigator,
      ConfigurationRepository configurationRepository,
      LibrarySettingsInteractor preferencesInteractor, AppStateInteractor settingsInteractor,
      EventTracker calnovoAnalyticsRepository, CoroutineDispatchers calnovoCoroutineDispatchers) {
    // A null presenter from the module is turned into a NullPointerException with this message
    // rather than returned.
    return Preconditions.checkNotNull(instance.provideLibraryStoragePresenter(resourcesRepository, appNavigator, configurationRepository, preferencesInteractor, settingsInteractor, calnovoAnalyticsRepository, calnovoCoroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
