/*
 * Builds the library settings presenter and the download preferences presenter over
 * shared-preference stores in the Robolectric application, captures the item list each one hands
 * to its view, and drives that list's switch and drop-down callbacks. User choices land in the
 * "user" and "reader" preference files, while the auto-delete mode and the mobile-data flag live
 * in readerAutoDelete and readerMobileData. Every screen call builds a fresh presenter, so
 * whatever a later screen shows can only come from what an earlier one stored. The assertions
 * depend on their order: read the defaults, change them, then reopen.
 */
package com.calnovo.baseapplication.autodelete

import android.app.Application
import android.content.Context
import app.config.resources.AppResourceConfig
import app.coroutine.CoroutineDispatchers
import app.resources.ResourceStringProvider
import app.settings.SharedPrefsUserStore
import com.calnovo.baseapplication.account.presenter.DownloadPreferencesPresenter
import com.calnovo.baseapplication.data.sdk.SharedPreferencesSettingsRepository
import com.calnovo.baseapplication.fake
import com.calnovo.baseapplication.library.presentation.contract.DropDownNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationView2
import com.calnovo.baseapplication.library.presentation.contract.SwitchNavigationItem
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.sew.news.R
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The library and download preference screens show the stored auto-download, auto-delete and
 * mobile-data choices, and a choice made on them is what the next screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryPreferencesKeptTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both preference files start empty in every test because Robolectric gives each test a fresh
     * application, so the first screen shows defaults.
     */
    private val preferences = SharedPrefsUserStore(app.contentResolver,
        app.getSharedPreferences("user", Context.MODE_PRIVATE), AppResourceConfig(app.resources, null))
    private val resources = ResourceStringProvider(app.resources)
    /**
     * The same configuration object is handed to readerSettings, the interactor and both
     * presenters; it answers hasAutoDownload with true and getReadingModes with a single "pdf".
     */
    private val configuration = fake<app.paywall.config.ConfigurationRepository>(
        "hasAutoDownload" to { _ -> true }, "getReadingModes" to { _ -> arrayOf("pdf") })
    /**
     * With Unconfined in every slot, coroutines the presenters launch start at once on the calling
     * thread, so items are already set when onViewCreated returns to shown.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    /** The reader keeps the auto-delete mode and the mobile-data flag it is handed. */
    private var readerAutoDelete = AutoDeleteMode.NEVER
    private var readerMobileData = false
    /**
     * The last argument writes readerMobileData when setAllowMobileDataDownloads is called; the
     * final assertion reads that field to see that the download switch reached the reader
     * settings.
     */
    private val readerSettings = SharedPreferencesSettingsRepository(configuration, app.contentResolver,
        app.getSharedPreferences("reader", Context.MODE_PRIVATE),
        fake("setAllowMobileDataDownloads" to { args -> readerMobileData = args[0] as Boolean }))
    /**
     * The third argument reads and writes readerAutoDelete and reads readerMobileData, so both
     * survive across presenter instances for as long as this test instance lives.
     */
    private val interactor = LibrarySettingsInteractorImpl(preferences, readerSettings, fake(
        "getAutoDeleteMode" to { _ -> readerAutoDelete },
        "saveAutoDeleteMode" to { args -> readerAutoDelete = args[0] as AutoDeleteMode },
        "allowMobileDataDownloads" to { _ -> readerMobileData }),
        fake("trackAction" to { _ -> Unit }), resources, configuration)

    /**
     * Hands start a proxy view that keeps the last list passed to setup and returns null for every
     * call; if setup never runs, the empty list makes the single() calls in the test throw.
     */
    private fun shown(start: (NavigationView2) -> Unit): List<NavigationItem> {
        var items: List<NavigationItem> = emptyList()
        start(Proxy.newProxyInstance(NavigationView2::class.java.classLoader, arrayOf(NavigationView2::class.java)) { _, method, args ->
            if (method.name == "setup") items = args[0] as List<NavigationItem>
            null
        } as NavigationView2)
        return items
    }

    private fun libraryScreen() = shown { view ->
        LibrarySettingsPresenter(view, resources, interactor, configuration, fake(), fake("trackScreen" to { _ -> Unit }), fake(), dispatchers).onViewCreated()
    }

    private fun downloadScreen() = shown { view ->
        DownloadPreferencesPresenter(view, resources, configuration, fake(), fake("trackScreen" to { _ -> Unit }), fake(), interactor, dispatchers).onViewCreated()
    }

    @Test
    fun autoDownloadAutoDeleteAndMobileDataChoicesAreKept() {
        val library = libraryScreen()
        // Off and "never" here are the defaults, since readerAutoDelete starts at NEVER and
        // nothing has been stored yet.
        assertEquals(false, library.filterIsInstance<SwitchNavigationItem>().single().status)
        assertEquals(R.id.delete_download_never, library.filterIsInstance<DropDownNavigationItem>().single().chosenOption)
        library.filterIsInstance<SwitchNavigationItem>().single().onCheck(true)
        library.filterIsInstance<DropDownNavigationItem>().single().onChange(R.id.delete_download_month)

        val reopened = libraryScreen()
        assertEquals(true, reopened.filterIsInstance<SwitchNavigationItem>().single().status)
        assertEquals(R.id.delete_download_month, reopened.filterIsInstance<DropDownNavigationItem>().single().chosenOption)

        // The download screen's switch reads a different setting from the library switch checked
        // above, so it is still false; each downloadScreen() call is a new presenter, and the
        // third one shows what the second stored.
        assertEquals(false, downloadScreen().filterIsInstance<SwitchNavigationItem>().single().status)
        downloadScreen().filterIsInstance<SwitchNavigationItem>().single().onCheck(true)
        assertEquals(true, downloadScreen().filterIsInstance<SwitchNavigationItem>().single().status)
        assertEquals(true, readerMobileData)
    }
}
