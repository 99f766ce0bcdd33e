/*
 * Checks AppResourceConfig against the app's real resources under Robolectric. OverriddenResources
 * swaps in single string, array and boolean values, so one setting changes at a time. The tests
 * cover which sign-in options survive, how the login URL gains a locale parameter, and how the
 * store flag and the reader modes set the page limit and the PDF and text modes.
 */
package app.config.resources

import android.content.res.Resources
import app.res.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** The app's resources, with some values replaced by the test. */
@Suppress("DEPRECATION")
class OverriddenResources(
    base: Resources,
    private val strings: Map<Int, String> = emptyMap(),
    private val arrays: Map<Int, Array<String>> = emptyMap(),
    private val booleans: Map<Int, Boolean> = emptyMap()
) : Resources(base.assets, base.displayMetrics, base.configuration) {
    /**
     * Each lookup takes the test's value for that id when one is present; any other id reads the
     * real resource.
     */
    override fun getString(id: Int): String = strings[id] ?: super.getString(id)
    override fun getStringArray(id: Int): Array<String> = arrays[id] ?: super.getStringArray(id)
    override fun getBoolean(id: Int): Boolean = booleans[id] ?: super.getBoolean(id)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppResourceConfigTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun signInOptionsKeepOnlyKnownProvidersAndGigyaBringsItsSignUp() {
        // With the default resources the options are exactly signin and signup.
        assertEquals(listOf("signin", "signup"), AppResourceConfig(resources, null).getAuthOptions())

        val gigya = AppResourceConfig(
            OverriddenResources(resources, arrays = mapOf(R.array.auth_options to arrayOf("gigya", "twitter", "facebook"))),
            null
        )
        // twitter is dropped, gigya and facebook keep their order, and gigya_signup is appended,
        // and sign-up then counts as allowed.
        assertEquals(listOf("gigya", "facebook", "gigya_signup"), gigya.getAuthOptions())
        assertTrue(gigya.isSignUpAllowed())
        assertTrue(gigya.hasGigya())
    }

    @Test
    fun theLoginUrlGetsTheLocaleAfterTheRightSeparatorAndAnEmptyOneStaysEmpty() {
        val locale = Locale.getDefault().toString()
        fun secondaryUrl(url: String) =
            AppResourceConfig(OverriddenResources(resources, strings = mapOf(R.string.fh_login_url to url)), null)
                .getFhLoginUrl()

        // A URL without a query gets ?locale= and one with a query gets &locale=; the value is the
        // default Locale as a string, for example en_US.
        assertEquals("https://login.test/sso?locale=$locale", secondaryUrl("https://login.test/sso"))
        assertEquals("https://login.test/sso?a=1&locale=$locale", secondaryUrl("https://login.test/sso?a=1"))
        assertEquals("", secondaryUrl(""))
    }

    @Test
    fun theStoreFlagPicksGooglePurchasesAndReadingModesMatchWithoutCase() {
        val store = AppResourceConfig(
            OverriddenResources(resources, arrays = mapOf(R.array.reader_mode_phone to arrayOf("PDF")),
                booleans = mapOf(R.bool.supports_google_iap to true)),
            null
        )
        // With Google purchases supported the page limit is 3, and without them it is 1. A
        // reader_mode_phone array holding only "PDF" enables PDF mode and leaves text mode off.
        assertEquals(3, store.getPageLimit())
        assertTrue(store.isPdfModeEnable())
        assertFalse(store.isTextModeEnable())

        val noStore = AppResourceConfig(
            OverriddenResources(resources, booleans = mapOf(R.bool.supports_google_iap to false)),
            null
        )
        assertEquals(1, noStore.getPageLimit())
    }
}
