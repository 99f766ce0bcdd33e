package com.calnovo.baseapplication

import backend.NewsstandBackend
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.sdk.CalnovoPro
import com.sew.news.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** The application as the manifest names it (CalnovoApplication), started by Robolectric against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CalnovoApplication::class)
class ApplicationStartTest {

  private val app get() = RuntimeEnvironment.getApplication() as CalnovoApplication

  /** The build's environment (the SANDBOX label) names the folder of the minimum version the splash checks. */
  @Test
  fun theSandboxBuildAsksForTheSandboxMinimumVersion() {
    val graph = app.applicationComponent
    val environment = graph.provideEnvironmentRepository().getLocalEnvironmentShortName()
    assertEquals("sbx", environment)
    assertEquals("1.0.0", runBlocking { graph.provideVersionService().getMinCoreVersion(environment, graph.getProjectId()) }.minVersion)
  }

  /** Start-up hands the reader the library screen for its download notices. */
  @Test
  fun startUpHandsTheReaderTheLibraryScreenForItsDownloadNotices() {
    val downloaded = CalnovoPro.sdk().engine.downloadCompletedPendingIntent!!
    assertEquals(HomeActivity::class.java.name, downloaded.component!!.className)
    assertEquals(R.id.menu_read, downloaded.getIntExtra("TAB_MENU_ID_EXTRA", 0))
  }

  companion object {
    @JvmStatic
    @BeforeClass
    fun backend() {
      NewsstandBackend.start()
    }
  }
}
