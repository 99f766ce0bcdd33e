package com.calnovo.sdk

import android.app.ActivityThread
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import backend.NewsstandBackend
import com.calnovo.core.data.model.validate
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.download.view.service.DownloaderService
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.model.request.SignUpRequestDto
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The sdk as an app starts it, against the stand-in backend. Its SdkManager installs the
 * process-wide default EventBus, so CalnovoPro.initialize works once per JVM: the tests share the
 * sdk started here, on the application of the first test that asked for it.
 */
object TestSdk {
    /**
     * Other tests build their own repositories with these same credentials, so they talk to the
     * backend as the sdk does.
     */
    val apiConfiguration = CalnovoApiConfiguration("client", "secret", 1, 5, 7)

    /**
     * Created on the first download and reused afterwards, so later calls bind the same service
     * instance.
     */
    private var downloaderService: DownloaderService? = null

    fun start(): CalnovoProSDK {
        // Called on every start; signUp uses its return value as the base URL.
        NewsstandBackend.start()
        // sdk() fails until initialize has run, so this branch runs only once per JVM.
        if (runCatching { CalnovoPro.sdk() }.isFailure) {
            val app = RuntimeEnvironment.getApplication()
            // Downloads over mobile data are allowed, so a test's network type does not hold them
            // back.
            CalnovoPro.initialize(app, apiConfiguration, CalnovoConfiguration.Builder(app).allowMobileDataDownloads(true).build())
        }
        return CalnovoPro.sdk()
    }

    /** A new reader signed in, and the issue downloaded through the sdk's own download service. */
    fun downloadedIssue(issueId: Int): IssueInformation = runBlocking {
        val sdk = start()
        // The system's part: binding the sdk's download service hands its binder to the sdk.
        val service = downloaderService ?: Robolectric.buildService(DownloaderService::class.java).create().get()
        downloaderService = service
        // Robolectric hands this binder to any bindService call for DownloaderService on the
        // application.
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(RuntimeEnvironment.getApplication(), DownloaderService::class.java), service.onBind(Intent()))
        // The sign-in comes before the download request, so the issue is fetched for a signed-in
        // reader.
        sdk.auth.signIn(signUp())
        sdk.content.downloadIssue(issueId)
        // Polls for up to 60 seconds. Idling the main looper runs work that was posted to the main
        // thread, and the sleep gives the download threads time to advance.
        val deadline = System.currentTimeMillis() + 60_000
        while (sdk.content.getIssueInfo(issueId)?.isFullDownloaded() != true) {
            check(System.currentTimeMillis() < deadline) { "issue $issueId was not downloaded" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // The loop ends only once this returns a fully downloaded issue, so it is not null here.
        sdk.content.getIssueInfo(issueId)!!
    }

    /** The screen the sdk opened last: its navigator starts screens on the application it was started with. */
    fun openedScreen(): Intent {
        shadowOf(Looper.getMainLooper()).idle()
        // The sdk may have been started on another test's application, so the application comes
        // from its component.
        val app = ApplicationComponentSingleton.getApplicationComponent()!!.app()
        // Reads the instrumentation of the application's main thread by reflection; its shadow
        // keeps the intents of started activities, and getNextStartedActivity takes the next one
        // off that list.
        val thread: ActivityThread = ReflectionHelpers.getField(app.baseContext, "mMainThread")
        return ReflectionHelpers.callInstanceMethod(shadowOf(thread.instrumentation), "getNextStartedActivity")
    }

    /** A new reader signed up at the backend: its user id. */
    suspend fun signUp(): Long = Retrofit.Builder().baseUrl(NewsstandBackend.start())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create())).build().create(NewsstandsApi::class.java)
        .signUpUser(SignUpRequestDto(1, 1, "reader${System.nanoTime()}@example.com", "secret", false, 1)).validate().user.id
}
