/*
 * Builds an IssueDownloaderInteractorImpl in setUp from real repositories over a Retrofit api
 * aimed at NewsstandBackend, with a DownloaderLauncher that only records requests in queued and a
 * ReaderConfigurationRepository that has text reading off. A test first asks for a request with
 * getDownloadIssueRequest and may then pass it to downloadIssue, which hands it to the launcher
 * through DownloadServiceInteractorImpl. The tests cover an owned issue queued for PDF only with
 * its password stored, an unowned issue refused, a request rebuilt after an offline failure and a
 * cancel, and a 401 from a separate local HTTP server surfacing as an ApiError.
 */
package com.calnovo.sdk.domain.interactor

import android.app.Application
import android.content.Context
import app.logging.FileLogger
import backend.NewsstandBackend
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.data.connectivity.ConnectivityRepositoryImpl
import com.calnovo.sdk.data.database.EncryptedPreferencesImpl
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.data.webservice.RetrofitAdapter
import com.calnovo.sdk.data.webservice.TokenManager
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.repository.IssueRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.PdfPasswordRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.TokenRepositoryImpl
import com.calnovo.sdk.domain.download.DownloadServiceInteractorImpl
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Builds a download request from the stand-in backend the way the sdk's graph joins the parts,
 * with text reading turned off in the host's configuration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssueDownloaderInteractorImplTest {

    /**
     * JUnit makes a new instance of the class for each test, so this list starts empty in every
     * test.
     */
    private val queued = ArrayList<DownloadIssueRequest>()
    private lateinit var encryptedPreferences: EncryptedPreferencesImpl
    private lateinit var interactor: IssueDownloaderInteractorImpl

    /**
     * The same object goes to DownloadIssueRequestFactory and to DownloadServiceInteractorImpl, so
     * both see text reading switched off.
     */
    private val pdfOnly = object : ReaderConfigurationRepository {
        override fun isPdfReadingModeEnabled() = true
        override fun isTextReadingModeEnabled() = false
        override fun isBookmarksEnabled() = true
        override fun isDownloadAllowed() = true
    }

    /**
     * download only records the request and nothing is fetched, so the assertions read what would
     * have been downloaded.
     */
    private val launcher = object : DownloaderLauncher {
        override fun download(request: DownloadIssueRequest) {
            queued.add(request)
        }
        override fun registerDownloaderStatus(listener: DownloaderListener) = Unit
        override fun unregisterDownloaderStatus(listener: DownloaderListener) = Unit
        override fun resumeDownloads() = Unit
        override fun stopCurrentDownload() = false
    }

    /**
     * Kept as a field so that the last test can build a second api with the same token manager.
     */
    private lateinit var tokenManager: TokenManager

    @Before
    fun setUp() {
        NewsstandBackend.start()
        val app = RuntimeEnvironment.getApplication()
        val apiConfiguration = CalnovoApiConfiguration("client", "secret", 1, 5, 7)
        val userRepository = UserRepositoryImpl(
            app.getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE),
            CalnovoConfiguration.createDefault(app))
        // The tests expect this user, on newsstand 1, to own issue 101 and not issue 102.
        userRepository.setNewsstandId(1)
        userRepository.setUserId(42L)
        tokenManager = TokenManager(TokenRepositoryImpl(userRepository, apiConfiguration))
        val api = RetrofitAdapter(apiConfiguration, tokenManager, FileLogger(app, 7))
            .createApi(CalnovoApi::class.java)
        // Kept so that the first test can read back what PdfPasswordRepositoryImpl stored.
        encryptedPreferences = EncryptedPreferencesImpl(app)
        interactor = IssueDownloaderInteractorImpl(
            IssueRepositoryImpl(api, 5),
            userRepository,
            DownloadIssueRequestFactory(pdfOnly),
            DownloadServiceInteractorImpl(ConnectivityRepositoryImpl(app), launcher, pdfOnly),
            PdfPasswordRepositoryImpl(api, userRepository, encryptedPreferences))
    }

    @Test
    fun queuesAnOwnedIssueWithOnlyTheEnabledReadingMode() = runBlocking {
        val information = interactor.downloadIssue(interactor.getDownloadIssueRequest(101))

        // single() fails unless exactly one request reached the launcher.
        val request = queued.single()
        assertEquals(101, request.issueId)
        assertEquals(2, request.pages.size)
        assertTrue(request.hasPDF())
        // With text reading off, the request carries no XML and no stories and the information
        // disallows HTML; both counts of 2 are the issue's PDF pages.
        assertFalse(request.hasXML())
        assertTrue(request.stories.isEmpty())
        assertEquals(2, information.numPdfPages)
        assertFalse(information.isAllowHtml)
        // The password list is stored under the issue id as a string, "101".
        assertEquals(listOf("issue-101"), encryptedPreferences.getPdfPasswords("101"))
    }

    @Test
    fun refusesAnIssueTheUserDoesNotOwn() = runBlocking {
        try {
            interactor.getDownloadIssueRequest(102)
            // fail throws an AssertionError, which the catch for AccessDenied does not take, so
            // the test fails if no exception comes.
            fail("an unowned issue was queued")
        } catch (expected: CalnovoErrorType.AccessDenied) {
        }
        // The refusal comes before anything reaches the launcher, so nothing is queued.
        assertTrue(queued.isEmpty())
    }

    @Test
    fun buildsTheRequestOfAnIssueWhoseEarlierBuildFailedAndWasCancelled() = runBlocking {
        // Offline, building the request throws; the catch takes any Exception, but fail's
        // AssertionError is not one, so a request built offline still fails the test. The finally
        // turns the backend back on even then, so the rest of the test runs online.
        NewsstandBackend.get().online(false)
        try {
            interactor.getDownloadIssueRequest(101)
            fail("a request was built without a network")
        } catch (expected: Exception) {
        } finally {
            NewsstandBackend.get().online(true)
        }
        // The cancel comes between the failed build and the retry, and the retry must still
        // produce the request for issue 101.
        interactor.cancelDownload(101)

        assertEquals(101, interactor.getDownloadIssueRequest(101).issueId)
    }

    @Test
    fun anIssueTheServerRefusesWithItsTokenFailsAsRefusedNotAsOffline() = runBlocking {
        // a server that grants tokens and answers 401 to the rest, as to a token it has revoked
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A path containing "oauth" gets a 200 with a bearer token that expires in 3600 seconds;
        // every other path gets a 401 with "{}". The declared length is the byte count of the
        // body.
        server.createContext("/") { exchange ->
            val token = "oauth" in exchange.requestURI.path
            val body = (if (token) """{"access_token":"t","expires_in":3600,"token_type":"Bearer"}""" else "{}").toByteArray()
            exchange.sendResponseHeaders(if (token) 200 else 401, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // setProperty returns the earlier host, which the finally puts back, so only the api built
        // inside the try points at this server's port, which the system picked because port 0 was
        // asked for.
        val host = System.setProperty(NewsstandBackend.HOST_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        val api = try {
            RetrofitAdapter(CalnovoApiConfiguration("client", "secret", 1, 5, 7), tokenManager, FileLogger(RuntimeEnvironment.getApplication(), 7))
                .createApi(CalnovoApi::class.java)
        } finally {
            System.setProperty(NewsstandBackend.HOST_PROPERTY, host)
        }
        // runCatching keeps the exception. If getIssueDetail returns normally, refused is null and
        // the cast below fails the test.
        val refused = runCatching { IssueRepositoryImpl(api, 5).getIssueDetail(1, 101) }.exceptionOrNull()
        // Stopped at once, with no wait for open exchanges, before the assertion can throw.
        server.stop(0)

        // A ClassCastException here means that the 401 came out as another error type, such as an
        // offline one.
        assertEquals(401, (refused as CalnovoErrorType.ApiError).httpCode)
    }
}
