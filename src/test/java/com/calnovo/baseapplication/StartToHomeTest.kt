package com.calnovo.baseapplication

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
    val screens = StartProgram.run("", stopAt = StartProgram.HOME)
    assertEquals(listOf("SplashActivity", "OnboardingActivity", "HomeActivity"), screens)
    // The onboarding screen left as home opened, so Back from home leaves the app.
    assertTrue(StartProgram.activities[1].isFinishing)
  }

  companion object {
    @JvmStatic
    @BeforeClass
    fun backend() = StartProgram.canStart()
  }
}
