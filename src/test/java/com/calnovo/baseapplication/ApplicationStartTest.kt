/*
 * Starts the real application class under Robolectric, with NewsstandBackend started once before
 * the class, and reads results from the application's dependency graph and the sdk. The tests
 * check the environment name and the minimum version fetched for it, and the pending intent the
 * sdk holds for finished downloads. They also check the remote-config defaults, and that a push
 * naming an issue leads through splash to home's library tab.
 */
package com.calnovo.baseapplication

import android.app.NotificationManager
import androidx.core.os.bundleOf
import backend.NewsstandBackend
import com.calnovo.firebase_notifications.CalnovoFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.sdk.CalnovoPro
import com.sew.news.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** The application as the manifest names it (CalnovoApplication), started by Robolectric against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CalnovoApplication::class)
class ApplicationStartTest {

  /**
   * A getter, so each use reads the application Robolectric created for the running test.
   */
  private val app get() = RuntimeEnvironment.getApplication() as CalnovoApplication

  /** The build's environment (the SANDBOX label) names the folder of the minimum version the splash checks. */
  @Test
  fun theSandboxBuildAsksForTheSandboxMinimumVersion() {
    val graph = app.applicationComponent
    val environment = graph.provideEnvironmentRepository().getLocalEnvironmentShortName()
    assertEquals("sbx", environment)
    // runBlocking waits for the suspend call that fetches the minimum version for "sbx" and this
    // project id from the backend.
    assertEquals("1.0.0", runBlocking { graph.provideVersionService().getMinCoreVersion(environment, graph.getProjectId()) }.minVersion)
  }

  /** Start-up hands the reader the library screen for its download notices. */
  @Test
  fun startUpHandsTheReaderTheLibraryScreenForItsDownloadNotices() {
    // The sdk engine holds this pending intent from start-up; its component and TAB_MENU_ID_EXTRA
    // show where tapping a download notice goes.
    val downloaded = CalnovoPro.sdk().engine.downloadCompletedPendingIntent!!
    assertEquals(HomeActivity::class.java.name, downloaded.component!!.className)
    assertEquals(R.id.menu_read, downloaded.getIntExtra("TAB_MENU_ID_EXTRA", 0))
  }

  /** Without a fetch, the configuration reads remote config's defaults: a review after 10 events, 90 days apart; no 3-D Secure. */
  @Test
  fun theConfigurationReadsTheRemoteConfigDefaults() {
    val configuration = app.applicationComponent.configurationRepository()
    // The three values are compared as one list, so a failure reports all of them together.
    assertEquals(listOf(10, 90, false), listOf(configuration.getPlayStoreReviewEventCount(), configuration.getPlayStoreReviewWaitDays(), configuration.isOfflineEnabled()))
  }

  /** A push naming an issue posts a notification (the app's colour on it) whose tap opens the app, past onboarding, on its library tab. */
  @Test
  fun aPushNamingAnIssuePostsANotificationWhoseTapOpensTheLibrary() {
    // A first run up to home puts onboarding behind the app before the push arrives.
    StartProgram.run("", stopAt = StartProgram.HOME)
    // Drains the started-activity queue, so the only intents read later are those from the
    // notification's tap.
    while (shadowOf(app).nextStartedActivity != null) Unit // screens the first run left started
    // The service is built and created as the system would create it, then handed a message whose
    // deep link names issue 101.
    Robolectric.buildService(CalnovoFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(
      bundleOf("ll" to "{\"ca\":1}", "message" to "Issue 101 is out", "ll_deep_link_url" to "issueProfile?issueId=101")))
    val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    assertEquals("Issue 101 is out", shadowOf(notification).contentText)
    // The mask keeps only the colour's low 24 bits, so the alpha byte does not affect the
    // comparison.
    assertEquals(0x15A1D7, notification.color and 0xFFFFFF)

    // Replaying the notification's saved intent as the first intent of a new run lists the screens
    // the tap passes through, in order.
    val screens = StartProgram.run("", stopAt = StartProgram.HOME, first = shadowOf(notification.contentIntent).savedIntent)
    assertEquals(listOf("SplashActivity", "HomeActivity"), screens)
    assertEquals(R.id.menu_read, StartProgram.lastIntent!!.getIntExtra("TAB_MENU_ID_EXTRA", 0))
  }

  companion object {
    @JvmStatic
    @BeforeClass
    fun backend() {
      // Started once for the whole class, so every test's application talks to the same backend.
      NewsstandBackend.start()
    }
  }
}
