/*
 * Wires the publication search screen. provideSearchInteractor builds the search interactor from
 * the newsstand API, the issue store and the configuration. providePublicationsPresenter then
 * gives the presenter the view from the constructor and a reference to that interactor's
 * searchPublications. Passing a function reference instead of the whole interactor fixes which
 * search the presenter runs.
 */
package com.calnovo.baseapplication.injection.factory

import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import app.coroutine.CoroutineDispatchers
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.search.domain.SearchInteractor
import com.calnovo.baseapplication.search.domain.SearchResultsInteractorImpl
import com.calnovo.baseapplication.search.presentation.SearchItemsPresenter
import com.calnovo.baseapplication.search.SearchPresenter
import com.calnovo.baseapplication.search.SearchResultsView
import dagger.Module
import dagger.Provides

@Module
class PublicationsModule(view: SearchResultsView<IssueItem>) {

    /**
     * The view is not provided to the graph; only providePublicationsPresenter reads it.
     */
    private val view: SearchResultsView<IssueItem> = view

    /**
     * searchInteractor::searchPublications is bound to the injected instance, so the presenter
     * calls that instance's searchPublications. The presenter is bound as SearchPresenter.
     */
    @Provides
    fun providePublicationsPresenter(
        searchInteractor: SearchInteractor,
        navigator: AppNavigator,
        calnovoAnalyticsRepository: EventTracker,
        calnovoSdkInteractor: IssueReader,
        coroutineDispatchers: CoroutineDispatchers,
        resourcesRepository: ResourceProvider
    ) = SearchItemsPresenter(
        view,
        searchInteractor::searchPublications,
        navigator,
        calnovoAnalyticsRepository,
        calnovoSdkInteractor,
        coroutineDispatchers,
        resourcesRepository
    ) as SearchPresenter

    /**
     * Bound as SearchInteractor, which matches the searchInteractor parameter of
     * providePublicationsPresenter above.
     */
    @Provides
    fun provideSearchInteractor(
        newsstandsService: NewsstandApi,
        newsstandsDatabaseRepository: LibraryIssueStore,
        configurationRepository: ConfigurationRepository
    ) = SearchResultsInteractorImpl(
        newsstandsService,
        newsstandsDatabaseRepository,
        configurationRepository
    ) as SearchInteractor
}
