package com.calnovo.baseapplication.injection.factory

import com.calnovo.baseapplication.search.domain.CategoriesVisibility
import com.calnovo.baseapplication.search.domain.ConfigCategoriesVisibility
import com.calnovo.baseapplication.search.presentation.SearchCategoriesPresenter
import com.calnovo.baseapplication.search.view.CategoryView
import app.paywall.config.ConfigurationRepository
import dagger.Module
import dagger.Provides

/**
 * Dagger iocModule with default [CategoryView] provisions.
 */
@Module class SearchModule (private val view: CategoryView) {

    /**
     * Binds the constructor view. providesPresenter uses the field directly rather than this
     * binding.
     */
    @Provides fun getView(): CategoryView = view

    /**
     * Returns the concrete presenter type, so injection sites must request
     * SearchCategoriesPresenter itself.
     */
    @Provides
    fun providesPresenter(
        searchInteractor: CategoriesVisibility
    ): SearchCategoriesPresenter = SearchCategoriesPresenter(view, searchInteractor)

    /**
     * Category visibility is driven only by configuration.
     */
    @Provides
    fun providesSearchInteractor(configurationRepository: ConfigurationRepository): CategoriesVisibility =
        ConfigCategoriesVisibility(configurationRepository)

}
