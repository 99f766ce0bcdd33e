/*
 * Provides a ScreenPresenter built by NavigationListModule from a ResourceProvider, an
 * AppNavigator, a LibrarySettingsInteractor, a ConfigurationRepository, an AppStateInteractor, an
 * EventTracker and CoroutineDispatchers. The module and seven providers are stored at
 * construction. get() reads each provider in that order and hands the values to the static
 * provideReaderPresenter, which calls the module and rejects a null result. Field names and
 * parameter names do not line up word for word, so follow the types when tracing which value
 * reaches which module argument.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.autodelete.AppStateInteractor;
import com.calnovo.baseapplication.autodelete.LibrarySettingsInteractor;
import app.coroutine.CoroutineDispatchers;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderPresenterFactory implements Provider<ScreenPresenter> {
    private final NavigationListModule module;

    private final Provider<ResourceProvider> resourcesRepositoryProvider;

    private final Provider<AppNavigator> appNavigatorProvider;

    /**
     * Supplies the LibrarySettingsInteractor, which the static method receives under the parameter
     * name settingsInteractor.
     */
    private final Provider<LibrarySettingsInteractor> preferencesInteractorProvider;

    private final Provider<ConfigurationRepository> configurationRepositoryProvider;

    /**
     * Supplies the AppStateInteractor, received as appStateInteractor despite this field's name;
     * the two interactor types differ, so the compiler keeps them from being swapped.
     */
    private final Provider<AppStateInteractor> settingsInteractorProvider;

    private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

    /**
     * Supplies the CoroutineDispatchers passed last to the module.
     */
    private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

    public ReaderPresenterFactory(NavigationListModule module,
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
        // Values are fetched from each provider on every call, and this class caches no presenter.
        return provideReaderPresenter(module, resourcesRepositoryProvider.get(), appNavigatorProvider.get(), preferencesInteractorProvider.get(), configurationRepositoryProvider.get(), settingsInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), calnovoCoroutineDispatchersProvider.get());
    }

    public static ReaderPresenterFactory create(NavigationListModule module,
            Provider<ResourceProvider> resourcesRepositoryProvider,
            Provider<AppNavigator> appNavigatorProvider,
            Provider<LibrarySettingsInteractor> preferencesInteractorProvider,
            Provider<ConfigurationRepository> configurationRepositoryProvider,
            Provider<AppStateInteractor> settingsInteractorProvider,
            Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
            Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
        return new ReaderPresenterFactory(module, resourcesRepositoryProvider, appNavigatorProvider, preferencesInteractorProvider, configurationRepositoryProvider, settingsInteractorProvider, calnovoAnalyticsRepositoryProvider, calnovoCoroutineDispatchersProvider);
    }

    /**
     * Static path for callers holding all seven values; argument order must match the module
     * method.
     */
    public static ScreenPresenter provideReaderPresenter(NavigationListModule instance,
            ResourceProvider resourceProvider, AppNavigator appNavigator,
            LibrarySettingsInteractor settingsInteractor,
            ConfigurationRepository configurationRepository,
            AppStateInteractor appStateInteractor, EventTracker calnovoAnalyticsRepository,
            CoroutineDispatchers calnovoCoroutineDispatchers) {
        // checkNotNull turns a null presenter from the module into a NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(instance.provideReaderPresenter(resourceProvider, appNavigator, settingsInteractor, configurationRepository, appStateInteractor, calnovoAnalyticsRepository, calnovoCoroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
    }
}
