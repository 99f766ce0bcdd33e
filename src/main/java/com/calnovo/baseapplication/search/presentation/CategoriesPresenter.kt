/*
 * Drives the categories view. Loading shows a spinner, fetches categories through
 * TaskManager.runTask with the given dispatchers, then shows either the results or a network or
 * unexpected error, hiding the spinner on both paths. Clicking a category hands navigation to the
 * app navigator.
 */
package com.calnovo.baseapplication.search.presentation

import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.categories.CategoriesView

class CategoriesPresenter(
    private val view: CategoriesView,
    private val categoriesInteractor: CategoriesInteractor,
    private val navigator: AppNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager() {

    /**
     * The view parameter shadows the presenter's view field and is passed through untouched to the
     * navigator.
     */
    fun clickOnCategoryItem(view: Any, categoryId: Int, categoryTitle: String) {
        navigator.navigateToCategoryIssueList(view, categoryId, categoryTitle)
    }

    fun loadCategories() {
        view.showLoadingCategories()
        runTask(
            block = { categoriesInteractor.getCategories() },
            onSuccess = {
                view.showCategories(it)
                view.hideLoadingCategories()
            },
            onError = {
                if (it.isNetworkError()) {
                    view.onNetworkCategoriesError()
                } else {
                    view.onUnexpectedCategoriesError()
                }
                view.hideLoadingCategories()
            },
            dispatchers = coroutineDispatchers
        )
    }
}
