package payments.interactors

import app.issue.details.UserPaymentProfileDdo
import app.library.store.KeyValueStore
import app.network.api.NewsstandApi
import app.paywall.config.user.UserPreferences
import com.calnovo.services.model.response.NewsstandInfoDto
import com.calnovo.services.model.response.UserPaymentProfileDto
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The country, currency and payment-profile country rules of payments.interactors.
 */
class PaymentCountryRulesTest {
    private val calls = mutableListOf<String>()

    /** A stand-in for an interface: answers by method name and records each call with its arguments. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (List<Any?>) -> Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val given = args.orEmpty().filterNot { it is kotlin.coroutines.Continuation<*> }
            calls += "${method.name}${given}"
            if (method.name in byName) byName.getValue(method.name)(given) else Unit
        } as T
    }

    private fun user(logged: Boolean, name: String = "", storedEmail: String = "", pin: Boolean = false) = fake<UserPreferences>(
        "isUserLogged" to { _ -> logged }, "getUserName" to { _ -> name },
        "getStoredEmail" to { _ -> storedEmail }, "isPinEnabled" to { _ -> pin },
    )

    private fun store(vararg values: Pair<String, String>) = fake<KeyValueStore>("readValue" to { a -> values.toMap()[a[0]] })

    private fun newsstands(currency: String? = null, profiles: () -> List<UserPaymentProfileDto> = { emptyList() }) = fake<NewsstandApi>(
        "getNewsstandInfo" to { _ -> NewsstandInfoDto().apply { currencyCode = currency } },
        "getPaymentProfiles" to { _ -> profiles() },
    )

    private fun profile(country: String?, province: String?) = UserPaymentProfileDto().apply { countryCode = country; provinceCode = province }

    @Test
    fun countryCodeComesFromTheLoggedUserOrTheStoredEmailsSecondPart() {
        assertEquals("US", CountryCurrencyInteractorImpl(newsstands(), user(true, name = "US"), store()).getCountryCode("x_GB"))
        val loggedOut = CountryCurrencyInteractorImpl(newsstands(), user(false, storedEmail = "a_DE_c"), store())
        assertEquals("GB", loggedOut.getCountryCode("x_GB"))
        assertEquals("DE", loggedOut.getCountryCode())
        assertEquals("", loggedOut.getCountryCode("nounderscore"))
        assertEquals("GB", CountryCurrencyInteractorImpl(newsstands(), user(true, name = ""), store()).getCountryCode("x_GB"))
    }

    @Test
    fun currencyIsStoredForTheLoggedUserElseTheGivenOne() = runBlocking {
        assertEquals("EUR", CountryCurrencyInteractorImpl(newsstands(), user(true, name = "ann"), store("ann" to "EUR")).getCurrencyCode("US"))
        assertEquals("US", CountryCurrencyInteractorImpl(newsstands(), user(true, name = "bob"), store("ann" to "EUR")).getCurrencyCode("US"))
        assertEquals("US", CountryCurrencyInteractorImpl(newsstands(), user(false, name = "ann"), store("ann" to "EUR")).getCurrencyCode("US"))
        assertEquals("GBP", CountryCurrencyInteractorImpl(newsstands("GBP"), user(false), store()).getAssociatedCountryCurrency("GB", "USD"))
        assertEquals("USD", CountryCurrencyInteractorImpl(newsstands(null), user(false), store()).getAssociatedCountryCurrency("GB", "USD"))
    }

    @Test
    fun matchedCountryIsTheFirstProfilesElseTheGivenOne() = runBlocking {
        val preferences = user(false)
        val storage = PaymentInfoStorageInteractorImpl(preferences)
        PaymentProfileMatchCountryInteractorImpl(newsstands { listOf(profile("DE", null), profile("US", "NY")) }, storage, preferences)
            .overridePaymentProfileMatchedCountry("GB", "LDN")
        PaymentProfileMatchCountryInteractorImpl(newsstands { emptyList() }, storage, preferences)
            .overridePaymentProfileMatchedCountry("GB", "LDN")
        PaymentProfileMatchCountryInteractorImpl(newsstands { throw IllegalStateException("offline") }, storage, preferences)
            .overridePaymentProfileMatchedCountry("FR", null)
        assertEquals(listOf("saveCredentials[DE, ]", "saveCredentials[GB, LDN]", "saveCredentials[FR, ]"),
            calls.filter { it.startsWith("saveCredentials") })
    }

    @Test
    fun matchedCountryIsSavedOnlyWithACountryAndNoPinThenPreferencesAreCleared() = runBlocking {
        fun save(country: String, pin: Boolean): List<String> {
            calls.clear()
            val preferences = user(false, pin = pin)
            runBlocking {
                PaymentProfileMatchCountryInteractorImpl(newsstands { listOf(profile("US", "CA")) }, PaymentInfoStorageInteractorImpl(preferences), preferences)
                    .savePaymentProfileMatchedCountry(country, null)
            }
            return calls.filter { it.startsWith("saveCredentials") || it.startsWith("clearAll") }
        }
        assertTrue(save("", pin = false).isEmpty())
        assertTrue(save("GB", pin = true).isEmpty())
        assertEquals(listOf("saveCredentials[US, CA]", "clearAll[]"), save("GB", pin = false))
    }

    @Test
    fun aStoredProfilesCountryAndStateAreSavedAndNoProfileSavesNothing() = runBlocking {
        val preferences = user(false)
        for (stored in listOf(UserPaymentProfileDdo(countryCode = "CA", provinceCode = "QC"), null)) {
            val profiles = fake<AddPaymentMethodInteractor>("getUserPaymentProfile" to { _ -> stored })
            PaymentCountryInfoInteractorImpl(profiles, PaymentInfoStorageInteractorImpl(preferences)).saveCountryAndStateToUserPaymentProfile(7)
        }
        assertEquals(listOf("saveCredentials[CA, QC]"), calls.filter { it.startsWith("saveCredentials") })
    }
}
