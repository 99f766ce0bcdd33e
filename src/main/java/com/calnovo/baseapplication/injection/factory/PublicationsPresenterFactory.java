/*
 * Creates a SearchPresenter by collecting a SearchInteractor, an AppNavigator, an EventTracker, an
 * IssueReader, coroutine dispatchers and a ResourceProvider, then calling
 * PublicationsModule.providePublicationsPresenter with them. The factory stores the module and six
 * providers and defers all resolution to get. get fetches one value per provider in declaration
 * order and passes them to the static provide method. That method throws rather than return a null
 * presenter.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.coroutine.CoroutineDispatchers;
import app.paywall.config.resources.ResourceProvider;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.search.SearchPresenter;
import com.calnovo.baseapplication.search.domain.SearchInteractor;

import javax.inject.Provider;

public final class PublicationsPresenterFactory implements Provider<SearchPresenter> {
    /**
     * All presenter construction happens inside this module. This class only wires providers to
     * it.
     */
    private final PublicationsModule module;
    private final Provider<SearchInteractor> searchInteractorProvider;
    /**
     * Navigator provider, resolved second and passed as the module's second argument.
     */
    private final Provider<AppNavigator> navigatorProvider;
    private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;
    /**
     * Supplies the IssueReader. The module receives it fourth, between the event tracker and the
     * dispatchers.
     */
    private final Provider<IssueReader> calnovoSdkInteractorProvider;
    private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    /**
     * Resource provider, resolved last and forwarded as the final argument.
     */
    private final Provider<ResourceProvider> resourcesRepositoryProvider;

    /**
     * Only assigns fields. None of the providers is called, so constructing the factory has no
     * side effects on the dependencies.
     */
    public PublicationsPresenterFactory(PublicationsModule module,
                                        Provider<SearchInteractor> searchInteractorProvider,
                                        Provider<AppNavigator> navigatorProvider,
                                        Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                        Provider<IssueReader> calnovoSdkInteractorProvider,
                                        Provider<CoroutineDispatchers> coroutineDispatchersProvider,
                                        Provider<ResourceProvider> resourcesRepositoryProvider) {
        this.module = module;
        this.searchInteractorProvider = searchInteractorProvider;
        this.navigatorProvider = navigatorProvider;
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
        this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    }

    /**
     * Mirrors the constructor. The argument order must match it exactly for the dependencies to
     * land in the intended fields.
     */
    public static PublicationsPresenterFactory create(PublicationsModule module,
                                                      Provider<SearchInteractor> searchInteractorProvider,
                                                      Provider<AppNavigator> navigatorProvider,
                                                      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                                      Provider<IssueReader> calnovoSdkInteractorProvider,
                                                      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
                                                      Provider<ResourceProvider> resourcesRepositoryProvider) {
        return new PublicationsPresenterFactory(module, searchInteractorProvider, navigatorProvider,
                calnovoAnalyticsRepositoryProvider, calnovoSdkInteractorProvider, coroutineDispatchersProvider,
                resourcesRepositoryProvider);
    }

    /**
     * Forwards the six dependencies to the module in the order received. If the module returns
     * null, Preconditions.checkNotNull throws a NullPointerException with the quoted message.
     */
    public static SearchPresenter providePublicationsPresenter(PublicationsModule module,
                                                               SearchInteractor searchInteractor,
                                                               AppNavigator navigator,
                                                               EventTracker calnovoAnalyticsRepository,
                                                               IssueReader calnovoSdkInteractor,
                                                               CoroutineDispatchers coroutineDispatchers,
                                                               ResourceProvider resourcesRepository) {
        return Preconditions.checkNotNull(module.providePublicationsPresenter(searchInteractor, navigator, calnovoAnalyticsRepository,
                calnovoSdkInteractor, coroutineDispatchers, resourcesRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchPresenter get() {
        // The search interactor is requested first and the resource provider last. Each provider
        // is called once for every presenter requested.
        return providePublicationsPresenter(module, searchInteractorProvider.get(), navigatorProvider.get(),
                calnovoAnalyticsRepositoryProvider.get(), calnovoSdkInteractorProvider.get(),
                coroutineDispatchersProvider.get(), resourcesRepositoryProvider.get());
    }
}
