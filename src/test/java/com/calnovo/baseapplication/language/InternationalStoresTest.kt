/*
 * Runs InternationalStoresPresenter over a real interactor: the newsstand service calls a local
 * backend, and the library lives in a Robolectric database. The current store is set to 1 first,
 * so the loaded list shows it as current. Choosing store 2 must then reach the view, the shared
 * preferences, the reader and the interactor. View calls arrive on other threads and are queued in
 * shown, and awaitShown takes them out one at a time in order.
 */
package com.calnovo.baseapplication.language

import android.app.Application
import android.content.Context
import app.auth.service.NewsstandsServiceImpl
import app.config.resources.AppResourceConfig
import app.coroutine.CoroutineDispatchers
import app.database.repository.LibraryRepositoryImpl
import app.network.ServicesRetrofitAdapter
import app.settings.SharedPrefsUserStore
import backend.NewsstandBackend
import com.calnovo.baseapplication.account.presenter.InternationalStoresPresenter
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.fake
import com.calnovo.baseapplication.library.presentation.contract.NewsstandListView
import com.calnovo.baseapplication.library.presentation.view.model.NewsstandView
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractorImpl
import com.calnovo.database_app.mapper.LanguageMapper
import com.calnovo.database_app.mapper.NewsstandDatabaseConverter
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import database.AppDatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Collections

/**
 * The international stores list comes from the stand-in backend with the current store marked,
 * and choosing another store makes it the current one for the app and the reader.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InternationalStoresTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Synchronized because the view proxy adds entries from the backend's threads while the test
     * thread polls.
     */
    private val shown = Collections.synchronizedList(mutableListOf<Any?>())
    /**
     * Every newsstand id passed to the reader's setNewsstandId, in order.
     */
    private val readerNewsstand = mutableListOf<Any?>()

    @Test
    fun theChosenStoreBecomesTheCurrentOne() {
        val host = NewsstandBackend.start()
        // Initializes the SDK only when CalnovoPro.sdk() throws, so a second run in the same
        // process does not initialize it twice.
        if (runCatching { CalnovoPro.sdk() }.isFailure) CalnovoPro.initialize(app,
            CalnovoApiConfiguration("client", "secret", 1, 5, 7), CalnovoConfiguration.Builder(app).allowMobileDataDownloads(true).build())
        // Backed by a private SharedPreferences file named stores, from which getNewsstandId later
        // reads the chosen id.
        val preferences = SharedPrefsUserStore(app.contentResolver,
            app.getSharedPreferences("stores", Context.MODE_PRIVATE), AppResourceConfig(app.resources, null))
        val interactor = NewsstandsInteractorImpl(
            NewsstandsServiceImpl(ServicesRetrofitAdapter(host, fake("log" to { _ -> Unit }), app), 1, 1, 1),
            LibraryRepositoryImpl(AppDatabaseHelper(app), NewsstandDatabaseConverter()),
            fake("setNewsstandId" to { args -> readerNewsstand.add(args[0]) }),
            fake("setNewsstandId" to { _ -> Unit }, "trackAction" to { _ -> Unit }), preferences, LanguageMapper())
        // Every view call except showLoading and hideLoading is queued as a list of the method
        // name followed by its arguments.
        val view = Proxy.newProxyInstance(NewsstandListView::class.java.classLoader, arrayOf(NewsstandListView::class.java)) { _, method, args ->
            if (method.name != "showLoading" && method.name != "hideLoading") shown.add(listOf(method.name) + args.orEmpty())
            null
        } as NewsstandListView
        val presenter = InternationalStoresPresenter(view, interactor, fake(), NewsstandsConverter(),
            fake("refreshCategories" to { _ -> Unit }),
            CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        // Makes store 1 current before the presenter loads, which is why the reader sees 1 before
        // 2.
        runBlocking { interactor.changeNewsstand(interactor.getNewsstands().single { it.id == 1 }) }

        presenter.loadNewsstands()
        // The first queued call is the list display: the method name, the store views, and the
        // current store's id.
        val (_, stores, current) = awaitShown()
        // The backend's two stores, listed with Kiosque (id 2) before Newsstand (id 1).
        assertEquals(listOf("Kiosque" to 2, "Newsstand" to 1), (stores as List<NewsstandView>).map { it.name to it.id })
        assertEquals(1, current)

        // Chooses the first listed store, id 2.
        presenter.changeNewsstand(stores.first())
        assertEquals(listOf("showNewsstandChangedMessage", 2), awaitShown())
        assertEquals(2, preferences.getNewsstandId())
        // The reader was told 1 during the setup change and 2 on the choice.
        assertEquals(listOf<Any?>(1, 2), readerNewsstand)
        assertEquals(2, runBlocking { interactor.getCurrentNewsstand() }.id)
    }

    private fun awaitShown(): List<Any?> {
        // Waits at most 20 s for a queued call.
        val until = System.currentTimeMillis() + 20_000
        while (shown.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(50)
        // Takes the oldest entry; if nothing arrived in time, the list is still empty and
        // removeAt(0) throws.
        return shown.removeAt(0) as List<Any?>
    }
}
