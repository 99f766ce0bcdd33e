/*
 * Exercises the SharedPreferences extension helpers on a private test file. Storing null removes
 * the key, and clearPreferences removes only the keys it is given, leaving the others readable.
 */
package app.util

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedPreferencesTest {

    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("test", Context.MODE_PRIVATE)

    @Test
    fun aNullStringIsStoredAsRemovalSoTheDefaultComesBack() {
        preferences.storeStringInPreferences("name", "reader")
        // A null value is written as a removal, so the get below returns its default "none" rather
        // than a stored null.
        preferences.storeStringInPreferences("name", null)

        assertFalse(preferences.containsPreference("name"))
        assertEquals("none", preferences.getStringFromPreferences("name", "none"))
    }

    @Test
    fun clearPreferencesRemovesOnlyTheGivenKeys() {
        preferences.storeIntInPreferences("a", 1)
        preferences.storeIntInPreferences("b", 2)
        preferences.storeIntInPreferences("c", 3)

        // Keys a and b are removed; c keeps 3, so its get returns 3 rather than the default 0.
        preferences.clearPreferences("a", "b")

        assertFalse(preferences.containsPreference("a"))
        assertFalse(preferences.containsPreference("b"))
        assertEquals(3, preferences.getIntFromPreferences("c", 0))
    }
}
