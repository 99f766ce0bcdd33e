/*
 * Checks that BookmarkInteractorImpl.syncBookmarks pulls into the reader's local database a page
 * bookmark that was put on NewsstandBackend through a second network repository acting for the
 * same user. install() wires the interactor from the sdk's real repositories over one Retrofit api
 * and also fills the otherInstall and database fields, so each test starts the backend, calls
 * install() and only then uses otherInstall. The second test runs the same sync while the JVM's
 * default locale is Persian and puts the old locale back afterwards.
 */
package com.calnovo.sdk.domain.interactor

import android.app.Application
import android.content.Context
import app.analytics.android.AndroidAnalyticsRepository
import app.logging.FileLogger
import backend.NewsstandBackend
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.EngineManager
import com.calnovo.sdk.PreferencesManager
import com.calnovo.sdk.data.connectivity.ConnectivityRepositoryImpl
import com.calnovo.sdk.data.database.DatabaseHelper
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl
import com.calnovo.sdk.data.filesystem.FileSystemRepositoryImpl
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.data.webservice.RetrofitAdapter
import com.calnovo.sdk.data.webservice.TokenManager
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.repository.BookmarkNetworkRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.TokenRepositoryImpl
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.Locale

/**
 * Bookmarks synchronized through the stand-in backend: one that another install of the same reader
 * uploaded is added on sync.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookmarkInteractorImplTest {

    /**
     * PreferencesManager needs an EngineManager, which takes a DownloadServiceInteractor; this one
     * does nothing except throw from downloadIssue, so a sync that tried to download an issue
     * would fail the test.
     */
    private val noDownloads = object : DownloadServiceInteractor {
        override fun downloadIssue(downloadIssueRequest: DownloadIssueRequest): IssueInformation = throw UnsupportedOperationException()
        override fun startDownloader() = Unit
        override fun stopDownloader() = false
        override fun registerDownloaderStatus(listener: DownloaderListener) = Unit
        override fun unregisterDownloaderStatus(listener: DownloaderListener) = Unit
    }

    /**
     * Both fields are lateinit and set only by install(); reading either before install() runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var database: DatabaseRepositoryImpl
    private lateinit var otherInstall: BookmarkNetworkRepositoryImpl

    /** The reader's install, signed in as reader 77. */
    private fun install(): BookmarkInteractorImpl {
        val app = RuntimeEnvironment.getApplication()
        val apiConfiguration = CalnovoApiConfiguration("client", "secret", 1, 5, 7)
        val configuration = CalnovoConfiguration.createDefault(app)
        val userRepository = UserRepositoryImpl(app.getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE), configuration)
        // The tests pass the same number, 77L, as a PdfBookmark argument, so the uploaded bookmark
        // and the syncing reader share one user id.
        userRepository.setUserId(77L)
        userRepository.setProjectId(7)
        val api = RetrofitAdapter(apiConfiguration, TokenManager(TokenRepositoryImpl(userRepository, apiConfiguration)),
            FileLogger(app, 7)).createApi(CalnovoApi::class.java)
        val connectivity = ConnectivityRepositoryImpl(app)
        // otherInstall and the interactor's own repository share api and userRepository, so both
        // reach the backend as the same signed-in user but through separate objects.
        otherInstall = BookmarkNetworkRepositoryImpl(api, userRepository)
        database = DatabaseRepositoryImpl(DatabaseHelper(app, 7))
        return BookmarkInteractorImpl(userRepository, database,
            BookmarkNetworkRepositoryImpl(api, userRepository), FileSystemRepositoryImpl(app),
            PreferencesManager(userRepository, connectivity, configuration, EngineManager(noDownloads), AndroidAnalyticsRepository(app)), 7)
    }

    /**
     * The bookmark's 101, 2 and "2" are the values read back as issueId, pdfIndex and folioNumber.
     */
    @Test
    fun aPageBookmarkUploadedByAnotherInstallIsAddedOnSync() = runBlocking {
        NewsstandBackend.start()
        val reader = install()
        val bookmark = PdfBookmark(-1, 10, 101, 2, "The Morning Ledger", "Ledger No. 1", "", "", "2",
            Date(), Date(), Date(), false, 77L, "")
        otherInstall.putBookmarks(emptyList(), listOf(bookmark))

        reader.syncBookmarks()
        // single() fails if the sync added no bookmark or more than one, so a duplicate on sync
        // fails the test too.
        val synced = reader.getAllPdfBookmarks().single()
        // One assertion over a three-element list reports all three values at once when any of
        // them differs.
        assertEquals(listOf(101, 2, "2"), listOf(synced.issueId, synced.pdfIndex, synced.folioNumber))
    }

    @Test
    fun aPageBookmarkIsAddedOnSyncOnADeviceWithPersianDigits() = runBlocking {
        NewsstandBackend.start()
        val reader = install()
        otherInstall.putBookmarks(emptyList(), listOf(PdfBookmark(-1, 10, 102, 3, "The Morning Ledger", "Ledger No. 2", "", "",
            "3", Date(), Date(), Date(), false, 77L, "")))
        // Locale.setDefault changes the whole JVM, so the finally restores the saved locale even
        // when syncBookmarks throws; otherwise later tests would run under Persian.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("fa"))
        try {
            reader.syncBookmarks()
        } finally {
            Locale.setDefault(locale)
        }
        // Only issue ids are compared, so this test fails on a missing or extra bookmark, not on
        // the bookmark's other fields.
        assertEquals(listOf(102), reader.getAllPdfBookmarks().map { it.issueId })
    }
}
