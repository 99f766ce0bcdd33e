/*
 * Builds the support-screen ScreenPresenter through NavigationListModule.provideSupportPresenter
 * from eight dependencies: resources, configuration, an AppStateInteractor, a SupportNavigator, a
 * DeviceMetadataMapper, an EventTracker, an AppNavigator and coroutine dispatchers. Providers are
 * stored at construction and resolved only when get() runs, after which the module's result is
 * null-checked. The static proxy repeats that checked module call for callers that already hold
 * resolved values, and create only forwards to the constructor.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.autodelete.AppStateInteractor;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.settings.presentation.support.DeviceMetadataMapper;
import com.calnovo.baseapplication.strings.SupportNavigator;
import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter;

import app.coroutine.CoroutineDispatchers;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportPresenterProviderFactory implements Provider {
  /**
   * Module whose provideSupportPresenter receives the eight resolved values; it is reused for
   * every get().
   */
  private final NavigationListModule module;

  /**
   * Holds a provider rather than a resource object, and get() calls it each time, so whether
   * presenters share the result depends on that provider's scoping.
   */
  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AppStateInteractor> settingsInteractorProvider;

  private final Provider<SupportNavigator> zendeskNavProvider;

  private final Provider<DeviceMetadataMapper> deviceMetadataMapperProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  /**
   * Stores the module and the eight providers without calling any of them, so creating the factory
   * triggers no dependency lookups.
   */
  public SupportPresenterProviderFactory(
      NavigationListModule module,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<SupportNavigator> zendeskNavProvider,
      Provider<DeviceMetadataMapper> deviceMetadataMapperProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.module = module;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.zendeskNavProvider = zendeskNavProvider;
    this.deviceMetadataMapperProvider = deviceMetadataMapperProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  @Override
  public ScreenPresenter get() {
    // The eight providers are called left to right in field order before the module runs. A
    // provider that throws stops the build before the module is reached, and a null module result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSupportPresenter(
            resourcesRepositoryProvider.get(),
            configurationRepositoryProvider.get(),
            settingsInteractorProvider.get(),
            zendeskNavProvider.get(),
            deviceMetadataMapperProvider.get(),
            calnovoAnalyticsRepositoryProvider.get(),
            appNavigatorProvider.get(),
            calnovoCoroutineDispatchersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * All eight provider types differ, so passing them in the wrong order fails to compile rather
   * than silently swapping dependencies.
   */
  public static SupportPresenterProviderFactory create(
      NavigationListModule module,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AppStateInteractor> settingsInteractorProvider,
      Provider<SupportNavigator> zendeskNavProvider,
      Provider<DeviceMetadataMapper> deviceMetadataMapperProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new SupportPresenterProviderFactory(
        module,
        resourcesRepositoryProvider,
        configurationRepositoryProvider,
        settingsInteractorProvider,
        zendeskNavProvider,
        deviceMetadataMapperProvider,
        calnovoAnalyticsRepositoryProvider,
        appNavigatorProvider,
        calnovoCoroutineDispatchersProvider);
  }

  /**
   * Proxies {@link NavigationListModule#provideSupportPresenter(ResourceProvider, ConfigurationRepository,
   * AppStateInteractor, SupportNavigator, DeviceMetadataMapper, EventTracker, AppNavigator,
   * CoroutineDispatchers)}.
   */
  public static ScreenPresenter provideSupportPresenter(
      NavigationListModule instance,
      ResourceProvider resourcesRepository,
      ConfigurationRepository configurationRepository,
      AppStateInteractor settingsInteractor,
      SupportNavigator zendeskNav,
      DeviceMetadataMapper deviceMetadataMapper,
      EventTracker calnovoAnalyticsRepository,
      AppNavigator appNavigator,
      CoroutineDispatchers calnovoCoroutineDispatchers) {
    // Uses the same argument order as get(), so a presenter built here matches one built through
    // the factory given equal inputs.
    return Preconditions.checkNotNull(
        instance.provideSupportPresenter(
            resourcesRepository,
            configurationRepository,
            settingsInteractor,
            zendeskNav,
            deviceMetadataMapper,
            calnovoAnalyticsRepository,
            appNavigator,
            calnovoCoroutineDispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
