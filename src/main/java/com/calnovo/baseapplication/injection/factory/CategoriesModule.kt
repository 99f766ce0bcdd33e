/*
 * Provides the categories screen's presenter and the data layer behind it, with the view fixed
 * when the module is constructed. A presenter request pulls in an interactor, which in turn pulls
 * in a new mapper along with the newsstand API and the issue store.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.baseapplication.categories.CategoriesView
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractorImpl
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.search.presentation.CategoriesPresenter
import com.calnovo.database_app.mapper.CategoriesMapper
import app.coroutine.CoroutineDispatchers
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import dagger.Module
import dagger.Provides

/**
 * Dagger iocModule for all things related to the [CategoriesView]. It uses [CategoriesPresenter]
 * as the presenter implementation.
 */
@Module class CategoriesModule(private val view: CategoriesView) {

    /**
     * The view is the one passed to the module constructor, not one taken from the graph.
     */
    @Provides
    internal fun provideCategoriesPresenter(
        categoriesInteractor: CategoriesInteractor,
        navigator: AppNavigator,
        coroutineDispatchers: CoroutineDispatchers
    ): CategoriesPresenter = CategoriesPresenter(view, categoriesInteractor, navigator, coroutineDispatchers)

    /**
     * Combines remote newsstand data with the local issue store, converted through
     * CategoriesMapper.
     */
    @Provides internal fun provideCategoriesInteractor(
        newsstandsService: NewsstandApi,
        newsstandsDatabaseRepository: LibraryIssueStore,
        categoriesMapper: CategoriesMapper
    ): CategoriesInteractor =
            CategoriesInteractorImpl(newsstandsService, newsstandsDatabaseRepository, categoriesMapper)

    /**
     * Has no dependencies, so a new mapper is created on each request.
     */
    @Provides internal fun providesCategoriesMapper(): CategoriesMapper = CategoriesMapper()
}
