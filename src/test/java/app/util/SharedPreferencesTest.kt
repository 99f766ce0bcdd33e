package app.util

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
    fun storedValuesAreReadBackAndMissingKeysGiveTheDefault() {
        preferences.storeStringInPreferences("name", "reader")
        storeIntInPreferences(preferences, "count", 3)
        preferences.storeBooleanInPreferences("flag", true)

        assertEquals("reader", preferences.getStringFromPreferences("name", "none"))
        assertEquals(3, preferences.getIntFromPreferences("count", 0))
        assertTrue(getBooleanFromPreferences(preferences, "flag", false))
        assertEquals(7L, preferences.getLongFromPreferences("missing", 7L))
    }

    @Test
    fun aNullStringIsStoredAsRemovalSoTheDefaultComesBack() {
        preferences.storeStringInPreferences("name", "reader")
        preferences.storeStringInPreferences("name", null)

        assertFalse(preferences.containsPreference("name"))
        assertEquals("none", preferences.getStringFromPreferences("name", "none"))
    }

    @Test
    fun clearPreferencesRemovesOnlyTheGivenKeys() {
        preferences.storeIntInPreferences("a", 1)
        preferences.storeIntInPreferences("b", 2)
        preferences.storeIntInPreferences("c", 3)

        preferences.clearPreferences("a", "b")

        assertFalse(preferences.containsPreference("a"))
        assertFalse(preferences.containsPreference("b"))
        assertEquals(3, preferences.getIntFromPreferences("c", 0))
    }
}
