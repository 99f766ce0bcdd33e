/*
 * Runs real SearchItemsPresenter instances over a real SearchResultsInteractorImpl whose
 * NewsstandApi is a proxy forwarding the two search calls to a Retrofit NewsstandsApi on
 * NewsstandBackend's local server. Every other collaborator is a proxy built by answering, and a
 * call the test does not expect fails with an AssertionError naming the method. The view proxy
 * appends each shown result list, or the name of an error callback, to one list, so results are
 * read in the order the searches ran. Unconfined dispatchers keep each search on the test thread,
 * and runBlocking inside the proxy turns the suspend Retrofit call into a plain return value.
 */
package com.calnovo.baseapplication.search

import android.app.Activity
import android.app.Application
import app.coroutine.CoroutineDispatchers
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import app.resources.ResourceStringProvider
import backend.NewsstandBackend
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.navigation.ActivityNavigator
import com.calnovo.baseapplication.search.domain.SearchResultsInteractorImpl
import com.calnovo.baseapplication.search.presentation.SearchItemsPresenter
import com.calnovo.baseapplication.tabs.StoryView
import com.calnovo.core.data.model.validate
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.services.api.NewsstandsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation

/**
 * A word searched on the publications and stories lists reaches the stand-in backend through the
 * search interactor, and a word that matches nothing leaves the list empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchItemsPresenterTest {

    /**
     * A Robolectric activity gives the navigator its activity and the presenter its string
     * resources.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * NewsstandBackend.start supplies the base URL this Retrofit interface calls, and Gson
     * converts the JSON replies.
     */
    private val api = Retrofit.Builder().baseUrl(NewsstandBackend.start())
        .addConverterFactory(GsonConverterFactory.create()).build().create(NewsstandsApi::class.java)

    /**
     * The two search calls of NewsstandApi, answered by the backend's Retrofit interface; the
     * interactor reads the current newsstand from the library store.
     */
    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val arguments = args.dropLast(1).toTypedArray()
            // A suspend method reached through a proxy gets its Continuation as the last argument,
            // dropped here so arguments holds only the declared parameters; returning the value
            // directly completes the call without suspending.
            answer(method.name, arguments)
        } as T

    private val newsstandApi = answering<NewsstandApi> { name, args ->
        runBlocking {
            // The publication search forwards its first four arguments and passes null for the
            // remaining Retrofit parameters; the story search forwards both of its arguments.
            when (name) {
                "searchPublications" -> api.searchPublications(args[0] as Int, args[1] as Int, args[2] as Int,
                    args[3] as String?, null, null, null, null, null).validate()
                "searchStories" -> api.searchStories(args[0] as Int, args[1] as String).validate()
                else -> throw AssertionError(name)
            }
        }
    }
    /**
     * The interactor may ask the store only for the current newsstand; any other call fails the
     * test.
     */
    private val store = answering<LibraryIssueStore> { name, _ ->
        if (name == "getCurrentNewsstand") NewsstandInfoDdo(1, 1, 1, "Newsstand", "newsstand", 1, "USD", "en_US", "en")
        else throw AssertionError(name)
    }
    /**
     * The third collaborator must never be called in these tests.
     */
    private val interactor = SearchResultsInteractorImpl(newsstandApi, store, answering { name, _ -> throw AssertionError(name) })

    /**
     * Holds result lists and error callback names in arrival order; the test destructures its
     * first three entries.
     */
    private val shown = mutableListOf<Any>()

    /**
     * Built on the raw SearchResultsView interface, so T only decides the cast; showSearchResults
     * records its list, the two error callbacks record their names, and every call returns null.
     */
    private inline fun <reified T> view(): SearchResultsView<T> = Proxy.newProxyInstance(
        SearchResultsView::class.java.classLoader, arrayOf(SearchResultsView::class.java)
    ) { _, method, args ->
        if (method.name == "showSearchResults") shown += args[0]
        if (method.name == "onNetworkError" || method.name == "onUnexpectedError") shown += method.name
        null
    } as SearchResultsView<T>

    /**
     * search is a function reference, so one presenter class serves both lists; the two
     * collaborators built here answer null to any call.
     */
    private fun <T> presenter(view: SearchResultsView<T>, search: kotlin.reflect.KFunction<List<T>>) = SearchItemsPresenter(
        view, search, ActivityNavigator(activity), answering { _, _ -> null }, answering { _, _ -> null },
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        ResourceStringProvider(activity.resources)
    )

    @Test
    fun aWordFindsItsPublicationsAndStoriesAndNoneForAnUnknownWord() {
        val publications = presenter(view<IssueItem>(), interactor::searchPublications)
        val stories = presenter(view<StoryView>(), interactor::searchStories)
        // With unconfined dispatchers each search finishes before the next starts, so shown holds
        // the orbit results, the moons results, then the zeppelin results.
        publications.search("orbit")
        stories.search("moons")
        publications.search("zeppelin")
        // Each of the three entries must be a result list for the casts below; an error callback
        // would put its name string in a slot instead.
        val (foundPublications, foundStories, none) = shown
        assertEquals(listOf("Orbit Science" to 201), (foundPublications as List<IssueItem>).map { it.publicationName to it.issueId })
        assertEquals(listOf("Moons of the outer planets"), (foundStories as List<StoryView>).map { it.title })
        assertEquals(emptyList<Any>(), none)
        // The count follows the latest search, the empty zeppelin one, not the earlier orbit hit.
        assertEquals(0, publications.getResultsCount())
    }

    /** A story result with no related issue opens nothing, and the loading shown on its click is hidden again. */
    @Test
    fun clickingAStoryWithNoIssueHidesTheLoadingAgain() {
        // Records only the loading calls; articleClicked on a story whose relatedIssue is null
        // must hide the loading it showed.
        val loading = mutableListOf<String>()
        val view = Proxy.newProxyInstance(SearchResultsView::class.java.classLoader, arrayOf(SearchResultsView::class.java)) { _, method, _ ->
            if (method.name == "showLoading" || method.name == "hideLoading") loading += method.name
            null
        } as SearchResultsView<StoryView>
        presenter(view, interactor::searchStories).articleClicked(
            StoryView(id = 1, title = "Moons of the outer planets", image = "", relatedIssue = null, readingTime = null), "search", 0, "stories")
        assertEquals(listOf("showLoading", "hideLoading"), loading)
    }
}
