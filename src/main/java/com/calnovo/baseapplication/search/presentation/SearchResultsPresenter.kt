/*
 * Picks which result screens to show from the interactor's search options, and switches between
 * the found and not-found states using the counts the view holds. configureScreen loads the
 * options through runTask and then calls the caller's callback.
 */
package com.calnovo.baseapplication.search.presentation

import com.calnovo.baseapplication.search.domain.SearchInteractor
import com.calnovo.baseapplication.search.domain.SearchType
import com.calnovo.baseapplication.search.SearchResultsView2
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager

class SearchResultsPresenter(
    private val view: SearchResultsView2,
    private val interactor: SearchInteractor,
    private val dispatchers: CoroutineDispatchers
) : TaskManager(), com.calnovo.baseapplication.search.SearchResultsPresenter {
    /**
     * The callback runs only after the screen layout is chosen and never on error, since
     * no error handler is given.
     */
    override fun configureScreen(onSuccess: () -> Unit) {
        runTask({ interactor.getSearchOptions() },
            onSuccess = {
                with(it) {
                    // With exactly one option, a publications type shows only publications and any
                    // other type shows only articles; zero or several options, for example two,
                    // show all screens.
                    if (size == 1) {
                        if (this[0] == SearchType.PublicationsSearchType)
                            view.showOnlyPublications()
                        else view.showOnlyArticles()
                    } else {
                        view.showAllScreens()
                    }
                    onSuccess()
                }
            }, dispatchers = dispatchers
        )
    }

    override fun onResultsShown() {
        // The not-found state appears only when both counts are 0; for example, 0 publications
        // with 3 stories counts as found.
        if (view.publicationResults == 0 && view.storiesResults == 0) {
            view.showNoResultsFound()
        } else {
            view.showResultsFound()
        }
    }

    fun getMinimumSearchLength(): Int = 2
}
