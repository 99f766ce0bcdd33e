/*
 * Builds SharedPrefsUserStore over the application's user preferences file and a resource
 * configuration whose in_app_reviews flag each test sets. The tests then check sign-in state, the
 * review-prompt counter and the last-login default. Each store() call makes a new store over the
 * same preferences, so whatever one store writes is read by the next within a test.
 */
package app.settings

import android.content.Context
import app.config.resources.AppResourceConfig
import app.config.resources.OverriddenResources
import app.paywall.config.user.AuthState
import app.res.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedPrefsUserStoreTest {

    private val application = RuntimeEnvironment.getApplication()
    private val preferences = application.getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE)

    /**
     * OverriddenResources gives in_app_reviews the value passed in; the store reads the flag
     * through AppResourceConfig.
     */
    private fun store(inAppReviews: Boolean = false) = SharedPrefsUserStore(
        application.contentResolver,
        preferences,
        AppResourceConfig(
            OverriddenResources(application.resources, booleans = mapOf(R.bool.in_app_reviews to inAppReviews)),
            null
        )
    )

    @Test
    fun guestAndUserSignInsMergeAndTheLegacyFlagMigratesOnce() {
        // The legacy boolean flag together with a user id reads as USER. Building the store
        // removes the flag, so the migration cannot run twice.
        preferences.edit().putBoolean("user_logged", true).putLong("user_id", 5L).commit()
        val store = store()
        assertEquals(AuthState.USER, store.userLoggedType)
        assertFalse(preferences.contains("user_logged"))

        // Setting GUEST on a store that already holds USER combines the two into GUEST_AND_USER,
        // which still counts as logged in.
        store.setAuthState(AuthState.GUEST)
        assertEquals(AuthState.GUEST_AND_USER, store.userLoggedType)
        assertTrue(store.isUserLogged())
    }

    @Test
    fun theReviewPromptWaitsForTenCountedSessionsAndOnlyWhenReviewsAreOn() {
        val off = store(inAppReviews = false)
        // Events registered while reviews are off are not counted. The store below needs its own
        // ten events over the same preferences, not ten on top of these twelve.
        repeat(12) { off.registerPlayStoreReviewEvent() }
        assertFalse(off.isPlayStoreReviewAllowed())

        val on = store(inAppReviews = true)
        repeat(9) { on.registerPlayStoreReviewEvent() }
        assertFalse(on.isPlayStoreReviewAllowed())
        // Nine events leave the prompt barred; this tenth one allows it.
        on.registerPlayStoreReviewEvent()
        assertTrue(on.isPlayStoreReviewAllowed())
    }

    @Test
    fun aLibraryNeverRequestedDatesFromTheEpoch() {
        // With no login ever recorded, the last login date is Date(0), the epoch.
        assertEquals(Date(0), store().getLastLoginDate())
    }
}
