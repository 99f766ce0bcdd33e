package com.calnovo.sdk.domain.download

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.logging.FileLogger
import backend.NewsstandBackend
import com.calnovo.core.data.model.validate
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.TestSdk
import com.calnovo.sdk.data.connectivity.ConnectivityRepositoryImpl
import com.calnovo.sdk.data.database.DatabaseHelper
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl
import com.calnovo.sdk.data.database.EncryptedPreferencesImpl
import com.calnovo.sdk.data.filesystem.FileSystemRepositoryImpl
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.data.webservice.RetrofitAdapter
import com.calnovo.sdk.data.webservice.TokenManager
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.model.PageDto
import com.calnovo.sdk.data.webservice.repository.IssueRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.PdfPasswordRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.TokenRepositoryImpl
import com.calnovo.sdk.domain.interactor.DownloaderInteractorImpl
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractorImpl
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractorImpl
import com.calnovo.sdk.domain.model.DownloadStatus
import com.calnovo.sdk.domain.repository.HtmlRepositoryImpl
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.ReaderSearchRepositoryImpl
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory
import com.calnovo.sdk.presentation.download.PausedStatus
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher
import com.calnovo.services.api.CommerceApi
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.model.request.OrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.request.SignUpRequestDto
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * The download engine fetching issues from the stand-in backend: which issue goes first, and what
 * happens to one whose files cannot be fetched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloaderEngineTest {

    /**
     * Filled from the engine's callback thread, so it is synchronized. Tests compare whole
     * snapshots, which makes the exact order of starts, completions and errors part of every
     * assertion.
     */
    private val events = Collections.synchronizedList(ArrayList<String>())
    /**
     * Keeps only the last progress value reported for each issue id, so once a download ends it
     * holds the value from its final file.
     */
    private val progress = Collections.synchronizedMap(HashMap<Int, Float>())
    /**
     * Released once by onFinished. JUnit builds a new instance for each test, so each test gets
     * its own latch.
     */
    private val finished = CountDownLatch(1)
    private val pauses = CountDownLatch(2)
    private lateinit var baseUrl: String
    private lateinit var database: DatabaseRepositoryImpl
    private lateinit var engine: DownloaderEngine
    private lateinit var interactor: IssueDownloaderInteractorImpl

    @Before
    fun setUp() = runBlocking {
        baseUrl = NewsstandBackend.start()
        val app = RuntimeEnvironment.getApplication()
        val apiConfiguration = TestSdk.apiConfiguration
        TestSdk.start()
        val userRepository = UserRepositoryImpl(app.getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE),
            CalnovoConfiguration.createDefault(app))
        // The newsstand and the reader are set on userRepository before the API, the token manager
        // and the interactor are built on it.
        userRepository.setNewsstandId(1)
        userRepository.setUserId(buyer())
        val api = RetrofitAdapter(apiConfiguration, TokenManager(TokenRepositoryImpl(userRepository, apiConfiguration)),
            FileLogger(app, 7)).createApi(CalnovoApi::class.java)
        database = DatabaseRepositoryImpl(DatabaseHelper(app, 7))
        val files = FileSystemRepositoryImpl(app)
        val connectivity = ConnectivityRepositoryImpl(app)
        engine = DownloaderEngine(database, connectivity, files,
            ReaderSearchRepositoryImpl(HtmlCleanerInteractorImpl(HtmlRepositoryImpl()), database, files))
        engine.setStatusCallback(object : DownloaderStatusCallback {
            override fun onIssueStarted(publicationId: Int, issueId: Int, timestamp: Long) { events.add("started $issueId") }
            override fun onIssueCompleted(publicationId: Int, issueId: Int, timestamp: Long) { events.add("completed $issueId") }
            override fun onIssueStopped(publicationId: Int, issueId: Int) = Unit
            override fun onPaused(publicationId: Int, issueId: Int, pausedStatus: PausedStatus) {
                events.add("paused $issueId")
                pauses.countDown()
            }
            override fun onError(publicationId: Int, issueId: Int, exception: Exception) { events.add("error $issueId") }
            override fun onProgressChanged(publicationId: Int, issueId: Int, progress: Float, file: String) { this@DownloaderEngineTest.progress[issueId] = progress }
            override fun onPdfPageCompleted(publicationId: Int, issueId: Int, page: Int) = Unit
            override fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int) = Unit
            override fun onStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, index: Int) = Unit
            override fun onStoryAdCompleted(publicationId: Int, issueId: Int, storyId: Int, adId: Int, index: Int) = Unit
            override fun onAllStoriesCompleted(publicationId: Int, issueId: Int) = Unit
            override fun onFinished() = finished.countDown()
        })
        // Reports every reading mode, bookmarks and downloading as enabled, both to the request
        // factory and to the download service interactor.
        val everyMode = object : ReaderConfigurationRepository {
            override fun isPdfReadingModeEnabled() = true
            override fun isTextReadingModeEnabled() = true
            override fun isBookmarksEnabled() = true
            override fun isDownloadAllowed() = true
        }
        // download only adds the request to the engine's queue. The engine runs when startEngine
        // is called, either directly by a test or through resumeDownloads.
        val launcher = object : DownloaderLauncher {
            override fun download(downloadIssueRequest: DownloadIssueRequest) { engine.addNewDownloads(downloadIssueRequest) }
            override fun registerDownloaderStatus(listener: DownloaderListener) = Unit
            override fun unregisterDownloaderStatus(listener: DownloaderListener) = Unit
            override fun resumeDownloads() = engine.startEngine()
            override fun stopCurrentDownload() = engine.stopEngine()
        }
        interactor = IssueDownloaderInteractorImpl(IssueRepositoryImpl(api, 5), userRepository,
            DownloadIssueRequestFactory(everyMode), DownloadServiceInteractorImpl(connectivity, launcher, everyMode),
            PdfPasswordRepositoryImpl(api, userRepository, EncryptedPreferencesImpl(app)))
    }

    /** A reader who has bought issue 102; 101 is free. */
    private suspend fun buyer(): Long {
        // Gson is given an explicit date format, so dates in the backend's replies are read with
        // that pattern.
        val retrofit = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()))
            .build()
        // A unique e-mail on each call gives every test a newly signed-up reader, even against a
        // backend shared across tests.
        val userId = retrofit.create(NewsstandsApi::class.java)
            .signUpUser(SignUpRequestDto(1, 1, "reader${System.nanoTime()}@example.com", "secret", false, 1)).validate().user.id
        val order = retrofit.create(CommerceApi::class.java).postOrder(
            RegularOrderRequestDto(OrderRequestDto().apply { this.userId = userId; countryCode = "US"; newsstandId = 1 })
                .apply { items = listOf(OrderRequestDto.Items().apply { productId = 1102 }) }).validate()
        NewsstandBackend.get().markPaid(order.id)
        return userId
    }

    /**
     * Builds the download request for issueId through the interactor and hands it back to the
     * interactor's downloadIssue.
     */
    private suspend fun queue(issueId: Int) = interactor.downloadIssue(interactor.getDownloadIssueRequest(issueId))

    @Test
    fun downloadsTheLatestQueuedIssueFirst() = runBlocking {
        queue(101)
        queue(102)
        engine.startEngine()

        // Waits up to 30 seconds for onFinished; false means the engine never reported finishing.
        assertTrue(finished.await(30, TimeUnit.SECONDS))
        // 101 was queued first but 102 starts first, and the two downloads are not interleaved.
        assertEquals(listOf("started 102", "completed 102", "started 101", "completed 101"), events)
        // each issue's last file brings its progress to 100%
        assertEquals(mapOf(101 to 100, 102 to 100), progress.mapValues { it.value.roundToInt() })
        assertEquals(DownloadStatus.DOWNLOADED.ordinal, database.getIssue(101)!!.downloadStatus)
        assertEquals(DownloadStatus.DOWNLOADED.ordinal, database.getIssue(102)!!.downloadStatus)
        // No priority requests are left over once both downloads complete.
        assertEquals(0L, database.getPriorityDownloadsCount())
    }

    @Test
    fun aPageTurnInAnIssueAlreadyDownloadedDoesNotKeepTheEngineBusy() = runBlocking {
        queue(101)
        engine.startEngine()
        assertTrue(finished.await(30, TimeUnit.SECONDS))
        // The second start must begin from a stopped engine, not from one still winding down after
        // the first run.
        engine.waitUntilEngineStops()
        // the reader of 101, not yet told it is complete, asks for page 3 first; then 102 is queued
        DownloaderInteractorImpl(engine, database).prioritizePdfDownload(database.getIssue(101)!!.publication.publicationId, 101, 3)
        queue(102)
        engine.startEngine()
        val deadline = System.currentTimeMillis() + 30_000
        // Polls every 100 ms for up to 30 seconds until the page-3 priority request has been
        // consumed. The engine is then stopped and awaited, so events no longer change.
        while (database.getPriorityDownloadsCount() > 0 && System.currentTimeMillis() < deadline) Thread.sleep(100)
        engine.stopEngine()
        engine.waitUntilEngineStops()

        assertEquals(0L, database.getPriorityDownloadsCount())
        // events accumulate across both runs, so this exact four-entry list shows the page request
        // did not start 101 again.
        assertEquals(listOf("started 101", "completed 101", "started 102", "completed 102"), events)
    }

    @Test
    fun anIssueWhoseFilesFailGoesBehindTheOthersAndIsTriedAgain() = runBlocking {
        queue(101)
        // Page files under content/999, which the test expects the backend not to serve.
        val missing = PageDto(1, "1", baseUrl + "content/999/1.pdf", baseUrl + "content/999/1.png")
        // Added straight to the engine, bypassing the interactor, as issue 109 with that single
        // page.
        engine.addNewDownloads(DownloadIssueRequest(10, 109, 109, "The Morning Ledger", "Missing", baseUrl + "covers/101.png",
            Date(), true, false, true, false, listOf(missing), null, null, null, false, 1L, 1))
        engine.startEngine()
        val deadline = System.currentTimeMillis() + 60_000
        // Waits for the second error of 109 or for a pause of 109, whichever comes first; check
        // throws IllegalStateException once 60 seconds have passed.
        while (events.toList().count { it == "error 109" } < 2 && "paused 109" !in events.toList()) { check(System.currentTimeMillis() < deadline); Thread.sleep(100) }
        // While it is still failing, 109 is the only issue left among the priority downloads.
        assertEquals(listOf(109), database.getPriorityDownloads().map { it.issueId })
        engine.stopEngine()
        engine.waitUntilEngineStops()

        // a missing file is not a network or mobile-data refusal: the issue is reported once and tried again after the others
        assertEquals(listOf("started 109", "error 109", "started 101", "completed 101", "started 109", "error 109"), events.take(6))
        assertEquals(DownloadStatus.DOWNLOADED.ordinal, database.getIssue(101)!!.downloadStatus)
    }

    @Test
    fun anIssuePausedOnMobileDataResumesOnWifiAndOnceMobileDataIsAllowed() = runBlocking {
        // The engine's own connectivity and the one the sdk's preferences read, on the application it started with.
        val apps = setOf(RuntimeEnvironment.getApplication(), ApplicationComponentSingleton.getApplicationComponent()!!.app())
        // Marks a connected network of the given type as active on each connectivity manager in
        // apps.
        fun connect(type: Int) = apps.forEach { shadowOf(it.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)) }
        // Connects mobile data, queues and starts issueId, and waits for it to pause and for the
        // engine to stop. It then applies resume, restarts the engine and waits for completion. A
        // single 60-second deadline covers both waits.
        fun pausedThenResumed(issueId: Int, resume: () -> Unit) {
            connect(ConnectivityManager.TYPE_MOBILE)
            // Needs runBlocking because this local function does not suspend, while queue does.
            runBlocking { queue(issueId) }
            engine.startEngine()
            val deadline = System.currentTimeMillis() + 60_000
            while ("paused $issueId" !in events.toList()) { check(System.currentTimeMillis() < deadline); Thread.sleep(100) }
            // The engine has to be fully stopped before the restart, so the resumed download is a
            // fresh run.
            engine.waitUntilEngineStops()
            resume()
            engine.startEngine()
            while ("completed $issueId" !in events.toList()) { check(System.currentTimeMillis() < deadline); Thread.sleep(100) }
        }
        // With mobile downloads turned off, each issue pauses while only mobile data is connected.
        CalnovoPro.sdk().preferences.downloadUsingMobileData = false
        pausedThenResumed(101) { connect(ConnectivityManager.TYPE_WIFI) }
        // Each call reconnects mobile data first, so 102 stays on mobile and resumes only because
        // the preference now allows it.
        pausedThenResumed(102) { CalnovoPro.sdk().preferences.downloadUsingMobileData = true }
        assertEquals(DownloadStatus.DOWNLOADED.ordinal, database.getIssue(101)!!.downloadStatus)
        assertEquals(DownloadStatus.DOWNLOADED.ordinal, database.getIssue(102)!!.downloadStatus)
    }
}
