/*
 * Loads the newsstand list for the view and switches the current newsstand. Loading runs through
 * the inherited runTask. It fetches all newsstands sorted by name and the current one, maps them
 * to view models and hands both to the view; failures become network or unexpected errors. A
 * change maps the chosen view model back to a model, applies it, refreshes categories and then
 * tells the view. The change task is kept in changeNewsstandTask so a newer selection cancels the
 * older one. Swipe-to-refresh and the retry button both run the same full load.
 */
package com.calnovo.baseapplication.account.presenter

import app.coroutine.CoroutineDispatchers
import app.coroutine.Task
import app.coroutine.TaskLauncher
import f.k.d.c.tasks.TaskManager
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor
import com.calnovo.baseapplication.library.presentation.contract.NewsstandListView
import com.calnovo.baseapplication.library.presentation.contract.NewsstandPresenter
import com.calnovo.baseapplication.library.presentation.view.model.NewsstandView
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor
import com.calnovo.baseapplication.language.NewsstandInfo

class InternationalStoresPresenter(
    private val view: NewsstandListView,
    private val interactor: NewsstandsInteractor,
    private val navigator: AppNavigator,
    private val newsstandsConverter: NewsstandsConverter,
    private val categoriesInteractor: CategoriesInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : NewsstandPresenter, TaskManager() {

    /**
     * Handle for the most recent change request. It stays null until the first change and is
     * replaced by each new one.
     */
    private var changeNewsstandTask: Task? = null

    override fun loadNewsstands() {
        view.showLoading()
        // Both interactor calls run inside the task and return as a pair, which onSuccess takes
        // apart. For example, names "Spain" and "Argentina" reach the view as Argentina, Spain.
        runTask(
            block = {
                val newsstands = interactor.getNewsstands().sortedBy { it.name }
                val currentNewsstand = interactor.getCurrentNewsstand()
                newsstands to currentNewsstand
            },
            onSuccess = { (newsstands, currentNewsstand) -> onNewsstandsLoaded(newsstands, currentNewsstand) },
            onError = { throwable -> onNewsstandsRequestError(throwable) },
            dispatchers = coroutineDispatchers)
    }

    override fun changeNewsstand(newsstandView: NewsstandView) {
        // A newer selection replaces any change still in progress
        changeNewsstandTask?.cancel()
        // Categories are refreshed only after the newsstand change returns, and the message
        // appears only after both have finished.
        changeNewsstandTask = TaskLauncher.launchTask(
            block = {
                val newsstand = newsstandsConverter.mapToModel(newsstandView)
                interactor.changeNewsstand(newsstand)
                categoriesInteractor.refreshCategories()
            },
            onSuccess = {
                view.showNewsstandChangedMessage(newsstandView.id)
            }, dispatchers = coroutineDispatchers)
    }

    override fun onSwipedToRefresh() = loadNewsstands()

    fun onClickRetryButton() = loadNewsstands()

    override fun onClickExplore() {
        navigator.navigateToHomeAndSelectShopTab(tabSelected = 1012)
    }

    /**
     * Loading is hidden before the list is shown. The current newsstand's id goes with the list so
     * the view can tell which entry is selected.
     */
    private fun onNewsstandsLoaded(list: List<NewsstandInfo>, currentNewsstand: NewsstandInfo) {
        view.hideLoading()
        val newsstands = newsstandsConverter.mapToView(list)
        view.loadNewsstands(newsstands, currentNewsstand.id)
    }

    /**
     * isNetworkError decides which of the two error callbacks the view receives; everything it
     * does not match counts as unexpected.
     */
    private fun onNewsstandsRequestError(it: Throwable) {
        view.hideLoading()
        if (isNetworkError(it)) {
            view.onNetworkError()
        } else {
            view.onUnexpectedError()
        }
    }
}
