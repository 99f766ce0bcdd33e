/*
 * Wires the issue filter screen. The module is built with the filter options view and the list of
 * filter types, and passes both to FilterIssuesPresenter together with a newsstands interactor and
 * a categories interactor. Both interactors read from NewsstandApi and LibraryIssueStore, and each
 * takes a mapper that this module creates.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractorImpl
import com.calnovo.baseapplication.magazine.contract.FilterOptionsView
import com.calnovo.baseapplication.magazine.contract.FilterView
import com.calnovo.baseapplication.issue.model.FilterType
import com.calnovo.baseapplication.issue.presentation.presenter.FilterIssuesPresenter
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractorImpl
import com.calnovo.database_app.mapper.CategoriesMapper
import com.calnovo.database_app.mapper.LanguageMapper
import dagger.Module
import dagger.Provides
import app.coroutine.CoroutineDispatchers
import app.library.store.LibraryIssueStore
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.network.api.NewsstandApi

/**
 * Both constructor values are required, so every provider here can run. filterTypes goes to the
 * presenter unchanged.
 */
@Module
class NewsstandsModule(private val view: FilterOptionsView, private val filterTypes: List<FilterType>) {

    /**
     * Takes the CategoriesMapper from providesCategoriesMapper.
     */
    @Provides
    internal fun provideCategoriesInteractor(
        newsstandsService: NewsstandApi,
        newsstandsDatabaseRepository: LibraryIssueStore,
        categoriesMapper: CategoriesMapper
    ): CategoriesInteractor =
        CategoriesInteractorImpl(newsstandsService, newsstandsDatabaseRepository, categoriesMapper)

    @Provides
    internal fun provideFilterIssuesDialogFragment(): FilterOptionsView = view

    /**
     * Uses the view field directly instead of the FilterOptionsView binding; both give the same
     * object.
     */
    @Provides
    internal fun provideFilterIssuesPresenter(
        newsstandsInteractor: NewsstandsInteractor,
        categoriesInteractor: CategoriesInteractor,
        resourcesRepository: ResourceProvider,
        dispatchers: CoroutineDispatchers
    ): FilterView =
        FilterIssuesPresenter(view, newsstandsInteractor, categoriesInteractor, resourcesRepository, filterTypes, dispatchers)

    /**
     * Unscoped, so each NewsstandsInteractor gets its own LanguageMapper; CategoriesMapper below
     * works the same way.
     */
    @Provides
    internal fun provideLanguageMapper(): LanguageMapper = LanguageMapper()

    @Provides
    internal fun provideNewsstandsInteractor(
        newsstandsService: NewsstandApi,
        newsstandsDatabaseRepository: LibraryIssueStore,
        calnovoSdkInteractor: IssueReader,
        calnovoAnalyticsRepository: EventTracker,
        userManagerRepository: UserPreferences,
        languageMapper: LanguageMapper
    ): NewsstandsInteractor =
        NewsstandsInteractorImpl(
            newsstandsService,
            newsstandsDatabaseRepository,
            calnovoSdkInteractor,
            calnovoAnalyticsRepository,
            userManagerRepository,
            languageMapper
        )

    @Provides
    internal fun providesCategoriesMapper(): CategoriesMapper = CategoriesMapper()
}
