/*
 * Checks that ActivityNavigator, used through the AppNavigator interface on a Robolectric-built
 * Activity, starts the right screen with the right extras and request code. Each test calls one
 * navigation method and then reads the launch that the shadow activity recorded. The assertions
 * therefore see exactly what the navigator started, and the empty-URL case can show that nothing
 * was recorded at all.
 */
package com.calnovo.baseapplication.navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.sew.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityNavigatorTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val navigator: AppNavigator = ActivityNavigator(activity)

    /**
     * Takes the next recorded launch off the shadow's queue. Each call returns a different launch,
     * so a test must call it once per navigation.
     */
    private fun started() = shadowOf(activity).nextStartedActivityForResult

    /** The screen a navigation opens is one the manifest declares, so the launch resolves. */
    private fun assertOpens(className: String, intent: Intent) {
        assertEquals(className, intent.component?.className)
        // A null resolve would mean the manifest does not declare the target, and the launch would
        // fail at run time even with the right class name.
        assertNotNull(activity.packageManager.resolveActivity(intent, 0))
    }

    @Test
    fun homeOpensOnTheShopTab() {
        navigator.navigateToHome()
        val result = started()
        assertOpens("com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity", result.intent)
        assertEquals(R.id.menu_shop, result.intent.getIntExtra("TAB_MENU_ID_EXTRA", 0))
        assertEquals(1015, result.requestCode)
    }

    @Test
    fun issueDetailCarriesThePublicationAndIsNoDeepLinkByDefault() {
        navigator.navigateToIssueDetail(42, "home")
        val result = started()
        assertOpens("com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity", result.intent)
        assertEquals(42, result.intent.getIntExtra("EXTRA_PUBLICATION_IDENTIFIER", 0))
        assertEquals("home", result.intent.getStringExtra("EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE"))
        // Because the fallback is true, this passes only when the extra is present and set to
        // false.
        assertFalse(result.intent.getBooleanExtra("EXTRA_IS_DEEPLINK", true))
        assertEquals(1011, result.requestCode)
    }

    @Test
    fun emptyUrlOpensNothingAndAUrlOpensAViewer() {
        navigator.navigateToUrl("")
        // This is checked before the second navigation, so the viewer launch below cannot be taken
        // for one started by the empty URL.
        assertNull(shadowOf(activity).nextStartedActivity)
        navigator.navigateToUrl("https://example.org/page")
        val intent = started().intent
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.org/page", intent.dataString)
    }
}
