/*
 * Checks ResourceCountryProvider against the app's real resources: country names from codes, state
 * names per country, and the fallback flag drawable.
 */
package app.config.resources

import app.res.DrawableIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceCountryProviderTest {

    private val provider = ResourceCountryProvider(RuntimeEnvironment.getApplication().resources)

    @Test
    fun aCountryCodeGivesTheNameAtTheSameIndexAndAnUnknownCodeThrows() {
        assertEquals("Canada", provider.getCountryName("CA"))
        // An unknown code fails with an exception rather than returning an empty name or null.
        assertTrue(runCatching { provider.getCountryName("ZZ") }.isFailure)
    }

    @Test
    fun statesAreLookedUpPerCountryAndOnlyForTheUsAndCanada() {
        assertEquals("New York", provider.getLocalized("NY", "US"))
        assertEquals("Massachusetts", provider.getLocalized("MA", "US"))
        assertEquals("Quebec", provider.getLocalized("QC", "CA"))
        // An empty state code gives an empty name, even for a country that has no state list.
        assertEquals("", provider.getLocalized("", "GB"))
        // A state code looked up under the wrong country fails, as does any state under a country
        // other than the US or Canada.
        assertTrue(runCatching { provider.getLocalized("QC", "US") }.isFailure)
        assertTrue(runCatching { provider.getLocalized("NY", "GB") }.isFailure)
    }

    @Test
    fun anUnknownOrUnmatchedCountryFallsBackToTheWorldFlag() {
        assertEquals(DrawableIds.ic_world, provider.compareVersions("unknown", "en"))
        assertEquals(DrawableIds.ic_world, provider.compareVersions("zz", "en"))
    }
}
