/*
 * Builds the search results presenter through SearchModule and checks what it shows. The view
 * records each show call as one word in `shown`, so the tests assert on the order of those calls.
 * The API and issue store given to the interactor throw on any call, so touching either fails the
 * test. All three dispatchers are Unconfined, so coroutine work runs inline before the assertions.
 */
package com.calnovo.baseapplication.search

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.config.resources.AppResourceConfig
import app.coroutine.CoroutineDispatchers
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import com.calnovo.baseapplication.injection.factory.SearchModule
import com.calnovo.baseapplication.search.domain.SearchInteractor
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The results container presenter as SearchModule builds it: the configured search options choose
 * the tabs, and no publications and no stories show the empty state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchResultsPresenterTest {

    /**
     * Returns a dynamic proxy of interface T whose every method throws an AssertionError naming
     * that method; Proxy accepts only interface types for T.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("called ${method.name}") } as T

    private val shown = mutableListOf<String>()

    /**
     * Both result counts start at 0, which is the empty case of the second test; setting
     * storiesResults to 3 there moves it to the found case.
     */
    private val view = object : SearchResultsView2 {
        override fun showResultsFound() { shown += "results" }
        override fun showNoResultsFound() { shown += "empty" }
        override fun showAllScreens() { shown += "all" }
        override fun showOnlyArticles() { shown += "articles" }
        override fun showOnlyPublications() { shown += "publications" }
        override var publicationResults = 0
        override var storiesResults = 0
    }

    /**
     * The module and the presenter get the same view object, so calls from either side land in the
     * same `shown` list.
     */
    private val module = SearchModule(view)
    private val interactor: SearchInteractor = module.provideSearchInteractor(
        unused<NewsstandApi>(), unused<LibraryIssueStore>(),
        AppResourceConfig(RuntimeEnvironment.getApplication().resources, null)
    )
    private val presenter = module.provideSearchPresenter(
        view, interactor, CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    )

    @Test
    fun bothConfiguredOptionsShowAllScreensThenRunTheQuery() {
        var configured = false
        // With the resource config built from the Robolectric application, the expected result is
        // exactly one showAllScreens call and then a run of the callback.
        presenter.configureScreen { configured = true }
        assertEquals(listOf("all"), shown)
        assertEquals(true, configured)
    }

    @Test
    fun noPublicationsAndNoStoriesShowTheEmptyState() {
        // With both counts at 0 this records "empty"; after storiesResults becomes 3 the same call
        // records "results", so one non-zero count is enough.
        presenter.onResultsShown()
        view.storiesResults = 3
        presenter.onResultsShown()
        assertEquals(listOf("empty", "results"), shown)
    }
}
