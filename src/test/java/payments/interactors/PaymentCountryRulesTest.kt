/*
 * Checks the country, currency, payment-profile and order rules of the payments interactors by
 * building them over proxies of their dependency interfaces. Each proxy looks up an answer by
 * method name and returns Unit for any other method. It also appends "name[args]" to the shared
 * calls list. Tests assert either on return values or on a filtered calls list, so the order in
 * which interactors save matters. The small builders preset only the answers each interactor
 * reads.
 */
package payments.interactors

import app.issue.details.PriceDdo
import app.issue.details.UserPaymentProfileDdo
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import app.network.api.PaymentApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import app.paywall.config.user.UserPreferences
import com.android.billingclient.api.Purchase
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.NewsstandInfoDto
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.UserPaymentProfileDto
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * The payment, country, currency and payment-profile country rules of payments.interactors.
 */
class PaymentCountryRulesTest {
    /**
     * JUnit 4 makes a new test instance per test method, so this list starts empty in each test;
     * the save helper also clears it between cases.
     */
    private val calls = mutableListOf<String>()

    /** A stand-in for an interface: answers by method name and records each call with its arguments. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (List<Any?>) -> Any?>): T {
        // toMap keeps the last pair for a repeated method name.
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val given = args.orEmpty().filterNot { it is kotlin.coroutines.Continuation<*> }
            // List.toString gives the recorded form. For example, "DE" and "" record as
            // "savePaymentProfileCountryAndState[DE, ]", whereas a null would print as "null".
            calls += "${method.name}${given}"
            // An unanswered method returns Unit, which fits the methods here that return nothing.
            if (method.name in byName) byName.getValue(method.name)(given) else Unit
        } as T
    }

    /**
     * Each parameter answers one method as named: name answers getPaymentProfileCountryCode,
     * storedEmail answers getNewsstandLocaleCode, and pin answers isCountryMatched.
     */
    private fun user(logged: Boolean, name: String = "", storedEmail: String = "", pin: Boolean = false) = fake<UserPreferences>(
        "isUserLogged" to { _ -> logged }, "getPaymentProfileCountryCode" to { _ -> name },
        "getNewsstandLocaleCode" to { _ -> storedEmail }, "isCountryMatched" to { _ -> pin },
    )

    /**
     * readValue answers with the value stored under its first argument, or null when that key is
     * absent.
     */
    private fun store(vararg values: Pair<String, String>) = fake<KeyValueStore>("readValue" to { a -> values.toMap()[a[0]] })

    /**
     * The profiles lambda runs on every call, so a test can make getPaymentProfiles throw, as the
     * offline case does.
     */
    private fun newsstands(currency: String? = null, profiles: () -> List<UserPaymentProfileDto> = { emptyList() }) = fake<NewsstandApi>(
        "getNewsstandInfo" to { _ -> NewsstandInfoDto().apply { currencyCode = currency } },
        "getPaymentProfiles" to { _ -> profiles() },
    )

    private fun profile(country: String?, province: String?) = UserPaymentProfileDto().apply { countryCode = country; provinceCode = province }

    @Test
    fun countryCodeComesFromTheLoggedUserOrTheStoredEmailsSecondPart() {
        // Expected rules: a logged user's non-empty profile country wins. Otherwise the segment
        // after the first underscore is used; for "a_DE_c" that is the segment between the first
        // and second underscore, "DE". A code with no underscore gives "". A logged user with an
        // empty country falls back to the argument, here "GB".
        assertEquals("US", CountryCurrencyInteractorImpl(newsstands(), user(true, name = "US"), store()).getCountryCode("x_GB"))
        val loggedOut = CountryCurrencyInteractorImpl(newsstands(), user(false, storedEmail = "a_DE_c"), store())
        assertEquals("GB", loggedOut.getCountryCode("x_GB"))
        assertEquals("DE", loggedOut.getCountryCode())
        assertEquals("", loggedOut.getCountryCode("nounderscore"))
        assertEquals("GB", CountryCurrencyInteractorImpl(newsstands(), user(true, name = ""), store()).getCountryCode("x_GB"))
    }

    @Test
    fun currencyIsStoredForTheLoggedUserElseTheGivenOne() = runBlocking {
        // The logged user's profile country code ("ann") is the store key and finds "EUR". A
        // missing key ("bob") or a logged-out user returns the argument "US".
        assertEquals("EUR", CountryCurrencyInteractorImpl(newsstands(), user(true, name = "ann"), store("ann" to "EUR")).getCurrencyCode("US"))
        assertEquals("US", CountryCurrencyInteractorImpl(newsstands(), user(true, name = "bob"), store("ann" to "EUR")).getCurrencyCode("US"))
        assertEquals("US", CountryCurrencyInteractorImpl(newsstands(), user(false, name = "ann"), store("ann" to "EUR")).getCurrencyCode("US"))
        // The newsstand info's currency is returned when set; when it is null, the second argument
        // "USD" is returned.
        assertEquals("GBP", CountryCurrencyInteractorImpl(newsstands("GBP"), user(false), store()).getAssociatedCountryCurrency("GB", "USD"))
        assertEquals("USD", CountryCurrencyInteractorImpl(newsstands(null), user(false), store()).getAssociatedCountryCurrency("GB", "USD"))
    }

    @Test
    fun matchedCountryIsTheFirstProfilesElseTheGivenOne() = runBlocking {
        // All three interactors share these preferences, so their saves reach calls in the order
        // the three calls run.
        val preferences = user(false)
        val storage = PaymentInfoStorageInteractorImpl(preferences)
        // The first profile (DE, no province) wins over the given GB/LDN. An empty list saves
        // GB/LDN as given, and a throwing lookup saves FR. In both the DE and FR saves a null
        // state is recorded as an empty second argument.
        PaymentProfileMatchCountryInteractorImpl(newsstands { listOf(profile("DE", null), profile("US", "NY")) }, storage, preferences)
            .overridePaymentProfileMatchedCountry("GB", "LDN")
        PaymentProfileMatchCountryInteractorImpl(newsstands { emptyList() }, storage, preferences)
            .overridePaymentProfileMatchedCountry("GB", "LDN")
        PaymentProfileMatchCountryInteractorImpl(newsstands { throw IllegalStateException("offline") }, storage, preferences)
            .overridePaymentProfileMatchedCountry("FR", null)
        assertEquals(listOf("savePaymentProfileCountryAndState[DE, ]", "savePaymentProfileCountryAndState[GB, LDN]", "savePaymentProfileCountryAndState[FR, ]"),
            calls.filter { it.startsWith("savePaymentProfileCountryAndState") })
    }

    @Test
    fun matchedCountryIsSavedOnlyWithACountryAndNoPinThenPreferencesAreCleared() = runBlocking {
        // Clears calls and builds fresh preferences, so each case reports only its own saves and
        // setCountryMatched calls.
        fun save(country: String, pin: Boolean): List<String> {
            calls.clear()
            val preferences = user(false, pin = pin)
            runBlocking {
                PaymentProfileMatchCountryInteractorImpl(newsstands { listOf(profile("US", "CA")) }, PaymentInfoStorageInteractorImpl(preferences), preferences)
                    .savePaymentProfileMatchedCountry(country, null)
            }
            return calls.filter { it.startsWith("savePaymentProfileCountryAndState") || it.startsWith("setCountryMatched") }
        }
        // An empty country saves nothing, and so does isCountryMatched returning true. Otherwise
        // the first profile's US/CA is saved instead of the given GB, and setCountryMatched is
        // then called with no arguments.
        assertTrue(save("", pin = false).isEmpty())
        assertTrue(save("GB", pin = true).isEmpty())
        assertEquals(listOf("savePaymentProfileCountryAndState[US, CA]", "setCountryMatched[]"), save("GB", pin = false))
    }

    @Test
    fun aStoredProfilesCountryAndStateAreSavedAndNoProfileSavesNothing() = runBlocking {
        val preferences = user(false)
        // The same setup runs once with a stored CA/QC profile and once with null; only the first
        // produces a save.
        for (stored in listOf(UserPaymentProfileDdo(countryCode = "CA", provinceCode = "QC"), null)) {
            val profiles = fake<AddPaymentMethodInteractor>("getUserPaymentProfile" to { _ -> stored })
            PaymentCountryInfoInteractorImpl(profiles, PaymentInfoStorageInteractorImpl(preferences)).saveCountryAndStateToUserPaymentProfile(7)
        }
        assertEquals(listOf("savePaymentProfileCountryAndState[CA, QC]"), calls.filter { it.startsWith("savePaymentProfileCountryAndState") })
    }

    /**
     * The answers echo their arguments: getCountryName gives "name of X" and getLocalized gives "A
     * in B". The expected strings therefore show which codes were passed.
     */
    private val regions = fake<DeviceLocaleProvider>("getCountryName" to { a -> "name of ${a[0]}" }, "getLocalized" to { a -> "${a[0]} in ${a[1]}" })

    private fun configuration(storeEnabled: Boolean = false) = fake<ConfigurationRepository>("isStoreEnabled" to { _ -> storeEnabled })

    private fun flags(newsstand: Boolean) = fake<ConfigurationFlags>("isNewsstandEnabled" to { _ -> newsstand })

    /**
     * getUserPaymentProfiles answers with the given profiles in argument order, so the first
     * vararg is the profile under test.
     */
    private fun profiles(vararg profiles: UserPaymentProfileDto, storeEnabled: Boolean = false, newsstand: Boolean = false) =
        AddPaymentMethodInteractorImpl(fake<PaymentApi>("getUserPaymentProfiles" to { _ -> profiles.toList() }), fake(), fake(), fake(),
            flags(newsstand), configuration(storeEnabled), regions, 1)

    /**
     * Both order calls append their request to sent and answer with an empty OrderResponseDto. The
     * user is logged out with newsstand locale code "a_NL", giving country NL. The expected EUR
     * matches the NL entry of the store given to PurchaseInteractorImpl.
     */
    private fun purchases(sent: MutableList<Any?>): PurchaseInteractorImpl {
        val commerce = fake<PaymentApi>("postOrder" to { a -> sent += a[0]; OrderResponseDto() }, "postPromoOrder" to { a -> sent += a[0]; OrderResponseDto() })
        val preferences = fake<UserPreferences>("getUserId" to { _ -> 5L }, "getPaymentProfileStateCode" to { _ -> "" }, "isUserLogged" to { _ -> false },
            "getPaymentProfileCountryCode" to { _ -> "" }, "getNewsstandLocaleCode" to { _ -> "a_NL" })
        // The first constructor argument, 3, is the newsstandId expected in both orders.
        val library = fake<LibraryIssueStore>("getCurrentNewsstand" to { _ -> NewsstandInfoDdo(3, 1, 0, null, null, 0, null, null, null) })
        return PurchaseInteractorImpl(commerce, fake(), fake(), library, preferences, configuration(), store("NL" to "EUR"),
            CountryCurrencyInteractorImpl(newsstands(null), preferences, store()), fake(), regions, flags(false), fake(), 1, 2)
    }

    @Test
    fun theFirstProfileIsTakenAndNamedUnlessItIsAPayPalOneNotAllowedOrTheStoreSells() = runBlocking {
        val card = profile("BE", "VAN").apply { provider = "Visa" }
        val payPal = profile("BE", null).apply { provider = "paypal" }
        // A card profile first is returned with its country and state named through regions. A
        // paypal profile first gives an empty UserPaymentProfileDdo unless the newsstand flag is
        // on. No profiles also gives an empty one.
        val named = profiles(card, payPal).getUserPaymentProfile(7)!!
        assertEquals("name of BE" to "VAN in BE", named.countryName to named.stateName)
        assertEquals(UserPaymentProfileDdo(), profiles(payPal, card).getUserPaymentProfile(7))
        assertEquals("paypal", profiles(payPal, newsstand = true).getUserPaymentProfile(7)!!.provider)
        assertEquals(UserPaymentProfileDdo(), profiles().getUserPaymentProfile(7))
        // With the store enabled the lookup must throw ConfigurationError; reaching fail means it
        // returned instead.
        try {
            profiles(card, storeEnabled = true).getUserPaymentProfile(7)
            fail("a card profile was read while the store sells")
        } catch (expected: CalnovoErrorType.ConfigurationError) {
        }
    }

    @Test
    fun anOrderWithoutACouponIsRegularAndOneWithACouponIsPromoInTheCountrysCurrency() = runBlocking {
        val sent = mutableListOf<Any?>()
        // Separate interactors share sent, so sent[0] is the regular order and sent[1] the promo
        // one. The coupon id 9 and the nonce appear only in the promo request.
        purchases(sent).makePurchase(11, 21)
        purchases(sent).makePurchase(12, 22, PriceDdo.CouponDdo(id = 9), "nonce")
        val regular = sent[0] as RegularOrderRequestDto
        val promo = sent[1] as PromoOrderRequestDto
        assertEquals(listOf(3, 5L, "NL", "EUR", 11, 21, null), listOf(regular.newsstandId, regular.userId, regular.countryCode,
            regular.currencyCode, regular.items!![0].productId, regular.items!![0].priceId, regular.paymentMethodNonce))
        assertEquals(listOf(3, 12, 22, 9, "nonce"), listOf(promo.newsstandId, promo.items!![0].productId, promo.items!![0].priceId,
            promo.items!![0].couponId, promo.paymentMethodNonce))
    }

    @Test
    fun aGooglePurchaseIsSentWithItsSkuTokenTimeAndOrder() {
        // The expected fields come from the purchase JSON in the order product id, token, purchase
        // time as its decimal string, package name and order id.
        val purchase = Purchase("""{"orderId":"GPA.1","packageName":"com.sew.news","productId":"issue_1","purchaseTime":1700000000000,"purchaseToken":"tok"}""", "sig")
        assertEquals(listOf(GooglePurchase("issue_1", "tok", "1700000000000", "com.sew.news", "GPA.1")),
            purchases(mutableListOf()).mapGooglePurchases(listOf(purchase)))
    }
}
