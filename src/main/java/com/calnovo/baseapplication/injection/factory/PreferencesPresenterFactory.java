/*
 * Provides a ScreenPresenter built by NavigationListModule from seven collaborators. These are a
 * configuration repository, a resource provider, an event tracker, a LibrarySettingsInteractor, an
 * AppStateInteractor, an AppNavigator and coroutine dispatchers. The constructor and create keep
 * the module and the seven providers without resolving them. get resolves each provider exactly
 * once per call, in declaration order, and forwards the values to the static provide method. That
 * method is the single point where the module is called, and the single point where a null
 * presenter is rejected.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.coroutine.CoroutineDispatchers;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.resources.ResourceProvider;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.autodelete.AppStateInteractor;
import com.calnovo.baseapplication.autodelete.LibrarySettingsInteractor;
import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter;
import com.calnovo.baseapplication.navigation.AppNavigator;

import javax.inject.Provider;

public final class PreferencesPresenterFactory implements Provider<ScreenPresenter> {
    /**
     * The module's providePreferencesPresenter must accept the seven dependencies in exactly the
     * order they appear in the fields below.
     */
    private final NavigationListModule module;
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;
    private final Provider<ResourceProvider> resourcesRepositoryProvider;
    private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;
    /**
     * The field named preferencesInteractorProvider supplies a LibrarySettingsInteractor. That
     * type, not the name, is what the module receives in the fourth position.
     */
    private final Provider<LibrarySettingsInteractor> preferencesInteractorProvider;
    /**
     * The field named settingsInteractorProvider supplies an AppStateInteractor, passed as the
     * fifth argument.
     */
    private final Provider<AppStateInteractor> settingsInteractorProvider;
    private final Provider<AppNavigator> appNavigatorProvider;
    /**
     * The dispatchers are resolved last and handed to the module as its final argument.
     */
    private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

    /**
     * Records all eight arguments without validation. A null provider is not caught until get
     * dereferences it.
     */
    public PreferencesPresenterFactory(NavigationListModule module,
                                       Provider<ConfigurationRepository> configurationRepositoryProvider,
                                       Provider<ResourceProvider> resourcesRepositoryProvider,
                                       Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                       Provider<LibrarySettingsInteractor> preferencesInteractorProvider,
                                       Provider<AppStateInteractor> settingsInteractorProvider,
                                       Provider<AppNavigator> appNavigatorProvider,
                                       Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
        this.module = module;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.resourcesRepositoryProvider = resourcesRepositoryProvider;
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
        this.preferencesInteractorProvider = preferencesInteractorProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor. Callers must keep the two
     * interactor providers in the positions shown, because each expects its own declared type.
     */
    public static PreferencesPresenterFactory create(NavigationListModule module,
                                                     Provider<ConfigurationRepository> configurationRepositoryProvider,
                                                     Provider<ResourceProvider> resourcesRepositoryProvider,
                                                     Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                                     Provider<LibrarySettingsInteractor> preferencesInteractorProvider,
                                                     Provider<AppStateInteractor> settingsInteractorProvider,
                                                     Provider<AppNavigator> appNavigatorProvider,
                                                     Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
        return new PreferencesPresenterFactory(module, configurationRepositoryProvider, resourcesRepositoryProvider,
                calnovoAnalyticsRepositoryProvider, preferencesInteractorProvider,
                settingsInteractorProvider, appNavigatorProvider, calnovoCoroutineDispatchersProvider);
    }

    /**
     * Public so the presenter can be built from dependencies that are already resolved, bypassing
     * the providers. Whatever the module returns must be non-null, or checkNotNull throws a
     * NullPointerException with the quoted message.
     */
    public static ScreenPresenter providePreferencesPresenter(NavigationListModule module,
                                                              ConfigurationRepository configurationRepository,
                                                              ResourceProvider resourcesRepository,
                                                              EventTracker calnovoAnalyticsRepository,
                                                              LibrarySettingsInteractor preferencesInteractor,
                                                              AppStateInteractor settingsInteractor,
                                                              AppNavigator appNavigator,
                                                              CoroutineDispatchers calnovoCoroutineDispatchers) {
        return Preconditions.checkNotNull(module.providePreferencesPresenter(configurationRepository, resourcesRepository,
                calnovoAnalyticsRepository, preferencesInteractor, settingsInteractor, appNavigator,
                calnovoCoroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ScreenPresenter get() {
        // The seven provider calls run left to right before the module is invoked. A failure in
        // any one of them prevents the module from being called.
        return providePreferencesPresenter(module, configurationRepositoryProvider.get(),
                resourcesRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), preferencesInteractorProvider.get(),
                settingsInteractorProvider.get(), appNavigatorProvider.get(), calnovoCoroutineDispatchersProvider.get());
    }
}
