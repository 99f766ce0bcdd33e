/*
 * Shows either the categories, passing the animation flag through, or the empty view, depending on
 * whether the interactor says categories should be shown.
 */
package com.calnovo.baseapplication.search.presentation

import com.calnovo.baseapplication.search.domain.CategoriesVisibility
import com.calnovo.baseapplication.search.view.CategoryView
import f.k.d.c.tasks.TaskManager

class SearchCategoriesPresenter(
    private val view: CategoryView,
    private val searchInteractor: CategoriesVisibility
) : TaskManager() {

    fun shouldShowCategories(animated: Boolean) {
        if (searchInteractor.shouldShowCategories()) {
            view.showCategories(animated)
        } else {
            view.showEmptyView()
        }
    }
}
