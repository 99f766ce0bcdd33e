package com.calnovo.baseapplication.library

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.NewsstandBackend
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService
import com.calnovo.baseapplication.library.presentation.view.activity.SyncLibraryActivity
import com.calnovo.core.data.model.validate
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.sdk.presentation.download.view.service.DownloaderService
import com.calnovo.services.api.CommerceApi
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.model.request.OrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.request.SignUpRequestDto
import com.sew.news.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration

/**
 * Sync library, as the account screen opens it: "Sync now" binds the library sync service, which
 * fetches the reader's entitled issues from the stand-in backend into the library database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CalnovoApplication::class)
class SyncLibraryScreenTest {
    private val baseUrl = NewsstandBackend.start()
    private val app = RuntimeEnvironment.getApplication()
    private val graph = (app as ComponentApplication).applicationComponent
    private val retrofit = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()

    /** A reader with issue 101, who has since bought issue 102, taps "Sync now" on the sync library screen. */
    @Test
    fun syncNowFetchesTheNewlyBoughtIssueIntoTheLibrary() {
        val userId = runBlocking {
            retrofit.create(NewsstandsApi::class.java)
                .signUpUser(SignUpRequestDto(1, 1, "sync${System.nanoTime()}@example.com", "secret", false, 1)).validate().user.id
        }
        graph.userManagerRepository().setUserId(userId)
        runBlocking {
            graph.newsstandsDatabaseRepository().saveNewsstandInfo(NewsstandInfoDdo(1, 1, 1, "Newsstand", "newsstand", 1, "USD", "en_US", "en"))
            val order = retrofit.create(CommerceApi::class.java).postOrder(
                RegularOrderRequestDto(OrderRequestDto().apply { this.userId = userId; countryCode = "US"; newsstandId = 1 })
                    .apply { items = listOf(OrderRequestDto.Items().apply { productId = 1102 }) }).validate()
            NewsstandBackend.get().markPaid(order.id)
        }
        // The system's part: binding the sync service creates it and hands its binder to the app.
        val service = Robolectric.buildService(LibrarySyncService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, LibrarySyncService::class.java),
            ComponentName(app, LibrarySyncService::class.java), service.get().onBind(Intent()))
        // and so does binding the reader sdk's download service, which the app's sdk does as it starts.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloaderService::class.java),
            Robolectric.buildService(DownloaderService::class.java).create().get().onBind(Intent()))
        val screen = Robolectric.buildActivity(SyncLibraryActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.progress_button).performClick()
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
        service.create()
        val deadline = System.currentTimeMillis() + 20_000
        while (!graph.syncLibraryServiceRepository().isLibrarySynced() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        assertEquals(setOf(101, 102), runBlocking { graph.newsstandsDatabaseRepository().getPendingIssues().map { it.issueId }.toSet() })
    }

    companion object {
        /** The app reads the backend's host when it starts, so the backend starts before it. */
        @JvmStatic
        @BeforeClass
        fun backend() { NewsstandBackend.start() }
    }
}
