/*
 * Runs the library sync and archive interactors against the backend from NewsstandBackend, with a
 * LibraryRepositoryImpl over the app database as the local store. A new reader is signed up
 * through NewsstandsApi for each test instance. The user, reader and tracker dependencies are
 * built with fake from pairs of a member name and a lambda. service, archive and loader are lazy,
 * so TestSdk.start() runs before the service is first used. buy places an order through
 * CommerceApi and has the backend mark it paid before the library is loaded. The second test swaps
 * in its own page sync to show that signing out between pages stops the load.
 */
package com.calnovo.baseapplication.library

import android.app.Application
import app.auth.service.ArchiveNetworkServiceImpl
import app.auth.service.NewsstandsServiceImpl
import app.database.repository.LibraryRepositoryImpl
import app.network.ServicesRetrofitAdapter
import backend.NewsstandBackend
import com.calnovo.baseapplication.archive.ArchiveStateDto
import com.calnovo.baseapplication.fake
import com.calnovo.baseapplication.library.domain.ArchiveInteractorImpl
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractorImpl
import com.calnovo.baseapplication.library.domain.LibraryIssuesSync
import com.calnovo.baseapplication.library.domain.LibraryIssuesSyncInteractorImpl
import com.calnovo.core.data.model.validate
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.database_app.mapper.NewsstandDatabaseConverter
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.sdk.TestSdk
import com.calnovo.services.api.CommerceApi
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.model.request.OrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.request.SignUpRequestDto
import database.AppDatabaseHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date

/**
 * Syncing the library, as the sync service's presenter asks the loader to: an issue archived in the
 * library is archived on the stand-in backend and stays archived through the next sync.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibrarySyncTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Started first, because retrofit and service both take its base URL.
     */
    private val baseUrl = NewsstandBackend.start()
    private val retrofit = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
    private val service by lazy { TestSdk.start(); NewsstandsServiceImpl(ServicesRetrofitAdapter(baseUrl, fake("log" to { _ -> Unit }), app), 1, 1, 1) }
    private val store = LibraryRepositoryImpl(AppDatabaseHelper(app), NewsstandDatabaseConverter())
    /**
     * System.nanoTime() makes each address distinct, so every test instance signs up a new reader
     * and uses that reader's id.
     */
    private val userId = runBlocking { retrofit.create(NewsstandsApi::class.java)
        .signUpUser(SignUpRequestDto(1, 1, "library${System.nanoTime()}@example.com", "secret", false, 1)).validate().user.id }
    private val user = fake<app.paywall.config.user.UserPreferences>("isUserLogged" to { _ -> true }, "getUserId" to { _ -> userId },
        "getLastLoginDate" to { _ -> Date(0) }, "resetPreferences" to { _ -> Unit })
    private val reader = fake<com.calnovo.baseapplication.settings.ReaderService>(
        "getIssuesInformation" to { _ -> emptyList<Any>() }, "deleteIssues" to { _ -> true })
    private val archive by lazy { ArchiveInteractorImpl(ArchiveNetworkServiceImpl(service), store, fake("trackAction" to { _ -> Unit }), user) }
    private val loader by lazy { LibraryIssuesLoaderInteractorImpl(LibraryIssuesSyncInteractorImpl(service, store, reader, user), archive, store, reader, user) }

    private suspend fun buy(product: Int) {
        val order = retrofit.create(CommerceApi::class.java).postOrder(
            RegularOrderRequestDto(OrderRequestDto().apply { this.userId = this@LibrarySyncTest.userId; countryCode = "US"; newsstandId = 1 })
                .apply { items = listOf(OrderRequestDto.Items().apply { productId = product }) }).validate()
        // The order is settled on the backend right after it is posted, before any library load
        // asks for the reader's issues.
        NewsstandBackend.get().markPaid(order.id)
    }

    @Test
    fun archivingAnIssueIsSentToTheBackendAndKeptByTheNextSync() = runBlocking {
        store.saveNewsstandInfo(NewsstandInfoDdo(1, 1, 1, "Newsstand", "newsstand", 1, "USD", "en_US", "en"))
        buy(1102)
        loader.loadLibraryIssues()
        // The first update of issue 102 returns true and leaves the backend's entitlement with
        // archived set to 1. Sending the same state a second time returns false.
        assertEquals(true, archive.updateArchiveState(listOf(ArchiveStateDto(10, 102, true))))
        assertEquals(1, service.getLibraryIssues(1, userId, 1, "").single { it.id == 102 }.entitlement?.archived)
        assertEquals(false, archive.updateArchiveState(listOf(ArchiveStateDto(10, 102, true))))

        // A second full load must not undo the local archive: the stored issue has to read as both
        // archived and synchronized.
        loader.loadLibraryIssues()
        val issue = store.getPendingIssues().single { it.issueId == 102 }
        assertEquals(true to true, issue.isArchived to issue.isSynchronized)
    }

    /** The reader signs out while a library page is fetched and more pages are reported: the sync is cancelled. */
    @Test
    fun signingOutWhileAPageIsFetchedCancelsTheSync() = runBlocking {
        store.saveNewsstandInfo(NewsstandInfoDdo(1, 1, 1, "Newsstand", "newsstand", 1, "USD", "en_US", "en"))
        var signedIn = true
        val signingOut = fake<app.paywall.config.user.UserPreferences>("isUserLogged" to { _ -> signedIn },
            "getUserId" to { _ -> userId }, "getLastLoginDate" to { _ -> Date(0) }, "logout" to { _ -> Unit })
        // Each call to syncLibraryIssues sets signedIn to false and returns true. After the first
        // page, isUserLogged therefore answers false while more pages are still reported.
        val pages = fake<LibraryIssuesSync>("syncLibraryIssues" to { _ -> signedIn = false; true })
        val loader = LibraryIssuesLoaderInteractorImpl(pages, fake("syncArchived" to { _ -> Unit }), store, reader, signingOut)
        // The inner runBlocking lets assertThrows, which takes a plain block, run the suspend
        // call. The load must end with CalnovoErrorType.CancellationException.
        assertThrows(CalnovoErrorType.CancellationException::class.java) { runBlocking { loader.loadLibraryIssues() } }
        // Ends the runBlocking body with Unit, so the test method returns nothing instead of the
        // exception that assertThrows yields.
        Unit
    }
}
