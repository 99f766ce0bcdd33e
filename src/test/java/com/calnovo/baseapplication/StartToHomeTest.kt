/*
 * Walks the app from the launcher intent through StartProgram.run, stopping at HomeActivity. It
 * then checks the screen order, and through the shared StartProgram.activities it checks that
 * onboarding finished and that its headline sits above its subtitle.
 */
package com.calnovo.baseapplication

import android.view.View
import com.sew.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The program starts as the launcher opens it (CalnovoApplication, SplashActivity) and reaches home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CalnovoApplication::class)
class StartToHomeTest {

  @Test
  fun startReachesHome() {
    // The empty start string means the splash screen's launcher intent, and stopAt needs HOME's
    // full class name.
    val screens = StartProgram.run("", stopAt = StartProgram.HOME)
    assertEquals(listOf("SplashActivity", "OnboardingActivity", "HomeActivity"), screens)
    // The onboarding screen left as home opened, so Back from home leaves the app.
    assertTrue(StartProgram.activities[1].isFinishing)
    // Its step reads its headline above its text.
    val title = StartProgram.activities[1].findViewById<View>(R.id.tv_title)
    // Compares laid-out pixel bounds. The subtitle is looked up inside the title's parent, so both
    // must share that parent.
    assertTrue(title.bottom <= (title.parent as View).findViewById<View>(R.id.tv_subtitle).top)
  }

  companion object {
    /**
     * The backend is started once before the test, through the same method StartProgram uses.
     */
    @JvmStatic
    @BeforeClass
    fun backend() = StartProgram.canStart()
  }
}
