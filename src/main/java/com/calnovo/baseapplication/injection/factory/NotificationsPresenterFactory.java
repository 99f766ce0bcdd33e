/*
 * Collects the nine dependencies that NavigationListModule needs for its notifications presenter
 * and passes them over in one call. The constructor, or create which merely wraps it, keeps the
 * module and nine providers in final fields. get() resolves every provider once and calls the
 * static provideNotificationsPresenter, which forwards to the module and throws if the module
 * returns null. The result is typed only as the ScreenPresenter contract, so callers depend on
 * that interface whatever class the module actually returns.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.autodelete.AppStateInteractor;
import com.calnovo.baseapplication.autodelete.LibrarySettingsInteractor;
import com.calnovo.baseapplication.autodelete.NotificationPreferencesSource;
import com.calnovo.baseapplication.common.mapping.NotificationPreferencesMapper;
import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter;
import com.calnovo.baseapplication.navigation.AppNavigator;
import app.coroutine.CoroutineDispatchers;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style provider that builds a ScreenPresenter through
 * NavigationListModule.provideNotificationsPresenter. No instance is cached, so each get() call yields
 * whatever the module returns for that call.
 */
public final class NotificationsPresenterFactory implements Provider<ScreenPresenter> {
  /**
   * Target of every get(); it is never checked for null here, so a null module surfaces only as a
   * NullPointerException inside provideNotificationsPresenter.
   */
  private final NavigationListModule module;

  /**
   * Supplies the ResourceProvider, the first dependency argument handed to the module.
   */
  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Supplies the AppStateInteractor, passed as the module's fourth dependency argument.
   */
  private final Provider<AppStateInteractor> settingsInteractorProvider;

  /**
   * Supplies the LibrarySettingsInteractor, passed right after the AppStateInteractor.
   */
  private final Provider<LibrarySettingsInteractor> preferencesInteractorProvider;

  private final Provider<NotificationPreferencesMapper> notificationPreferencesMapperProvider;

  /**
   * Supplies the NotificationPreferencesSource, passed after the NotificationPreferencesMapper.
   */
  private final Provider<NotificationPreferencesSource> notificationPreferencesInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Supplies the CoroutineDispatchers, the last argument handed to the module.
   */
  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  /**
   * Stores all ten arguments unchanged; no provider is called here, so construction cannot fail on
   * a dependency and no argument is checked for null.
   */
  public NotificationsPresenterFactory(NavigationListModule module,
                                       Provider<ResourceProvider> resourcesRepositoryProvider,
                                       Provider<AppNavigator> appNavigatorProvider,
                                       Provider<ConfigurationRepository> configurationRepositoryProvider,
                                       Provider<AppStateInteractor> settingsInteractorProvider,
                                       Provider<LibrarySettingsInteractor> preferencesInteractorProvider,
                                       Provider<NotificationPreferencesMapper> notificationPreferencesMapperProvider,
                                       Provider<NotificationPreferencesSource> notificationPreferencesInteractorProvider,
                                       Provider<EventTracker> calnovoAnalyticsRepositoryProvider, Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.module = module;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.preferencesInteractorProvider = preferencesInteractorProvider;
    this.notificationPreferencesMapperProvider = notificationPreferencesMapperProvider;
    this.notificationPreferencesInteractorProvider = notificationPreferencesInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  /**
   * Static wrapper around the constructor with the same argument order; it adds no checks or
   * caching.
   */
  public static NotificationsPresenterFactory create(NavigationListModule module,
                                                     Provider<ResourceProvider> resourcesRepositoryProvider,
                                                     Provider<AppNavigator> appNavigatorProvider,
                                                     Provider<ConfigurationRepository> configurationRepositoryProvider,
                                                     Provider<AppStateInteractor> settingsInteractorProvider,
                                                     Provider<LibrarySettingsInteractor> preferencesInteractorProvider,
                                                     Provider<NotificationPreferencesMapper> notificationPreferencesMapperProvider,
                                                     Provider<NotificationPreferencesSource> notificationPreferencesInteractorProvider,
                                                     Provider<EventTracker> calnovoAnalyticsRepositoryProvider, Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new NotificationsPresenterFactory(module, resourcesRepositoryProvider, appNavigatorProvider, configurationRepositoryProvider, settingsInteractorProvider, preferencesInteractorProvider, notificationPreferencesMapperProvider, notificationPreferencesInteractorProvider, calnovoAnalyticsRepositoryProvider, calnovoCoroutineDispatchersProvider);
  }

  /**
   * Takes the nine dependencies already resolved and forwards them to the module in the same
   * order; it needs no factory instance, so it also serves callers that already hold the values.
   */
  public static ScreenPresenter provideNotificationsPresenter(NavigationListModule instance,
                                                              ResourceProvider resourcesRepository,
                                                              AppNavigator appNavigator,
                                                              ConfigurationRepository configurationRepository,
                                                              AppStateInteractor settingsInteractor,
                                                              LibrarySettingsInteractor preferencesInteractor,
                                                              NotificationPreferencesMapper notificationPreferencesMapper,
                                                              NotificationPreferencesSource notificationPreferencesInteractor,
                                                              EventTracker calnovoAnalyticsRepository, CoroutineDispatchers calnovoCoroutineDispatchers) {
    ScreenPresenter screenPresenter = instance.provideNotificationsPresenter(resourcesRepository, appNavigator, configurationRepository, settingsInteractor, preferencesInteractor, notificationPreferencesMapper, notificationPreferencesInteractor, calnovoAnalyticsRepository, calnovoCoroutineDispatchers);
    // A null presenter from the module becomes a NullPointerException with this message instead of
    // being returned.
    Preconditions.checkNotNull(screenPresenter, "Cannot return null from a non-@Nullable @Provides method");
    return screenPresenter;
  }

  @Override
  public ScreenPresenter get() {
    // Each of the nine providers is asked exactly once per call, left to right from
    // resourcesRepositoryProvider to calnovoCoroutineDispatchersProvider; if one throws, the rest
    // are skipped and no presenter is built.
    return provideNotificationsPresenter(module, resourcesRepositoryProvider.get(), appNavigatorProvider.get(), configurationRepositoryProvider.get(), settingsInteractorProvider.get(), preferencesInteractorProvider.get(), notificationPreferencesMapperProvider.get(), notificationPreferencesInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }
}
