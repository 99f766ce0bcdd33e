/*
 * Tests ThankYouPresenter and ThankYouInteractorImpl against recording proxies that share one
 * calls list. The presenter is given the order first, and the calls list is cleared, so the
 * assertions see only the calls made by the read button. The interactor asks the payment API for
 * an exchange rate for the order's currency. It tracks the purchase only when at least one rate
 * comes back; otherwise it sends an error.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import app.coroutine.CoroutineDispatchers
import app.network.api.PaymentApi
import app.paywall.config.user.UserPreferences
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.issue.domain.thankyou.ThankYouInteractorImpl
import com.calnovo.baseapplication.issue.model.OrderResultView
import com.calnovo.baseapplication.magazine.contract.IssueDataView
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.response.ExchangeRateDto
import com.sew.news.R
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The thank-you page after a purchase: reading the bought issue from it, and the purchase
 * tracking in the reseller's currency.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThankYouPresenterTest {
    /**
     * Each entry is the method name followed by its arguments printed as a list, for example
     * openReader[4, 40, false].
     */
    private val calls = mutableListOf<String>()

    /** A stand-in for an interface: answers by method name and records each call with its arguments. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (List<Any?>) -> Any?>): T {
        val byName = answers.toMap()
        // A null args (no parameters) becomes an empty list, and the Continuation of a suspend
        // method is dropped.
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val given = args.orEmpty().filterNot { it is kotlin.coroutines.Continuation<*> }
            calls += "${method.name}$given"
            // A method with no answer returns Unit.
            byName[method.name]?.invoke(given) ?: Unit
        } as T
    }

    /**
     * Issue 40 of publication 4, priced 3.0 in EUR. The read button opens issue 4 page 40, taken
     * from the order's second and third values.
     */
    private val order = OrderResultView(true, 4, 40, 400, "Daily", "Monday", "", 1, 3.0, "EUR")

    /**
     * The payment API answers getExchangeRates with rates, and the device id is 0 unless a test
     * gives one.
     */
    private fun interactor(rates: List<ExchangeRateDto>) =
        ThankYouInteractorImpl(fake<PaymentApi>("getExchangeRates" to { _ -> rates }), fake(), fake<UserPreferences>("getZenithDeviceId" to { _ -> 0L }), fake())

    private fun presenter(reader: IssueReader) = ThankYouPresenter(interactor(emptyList()), fake<IssueDataView>(), fake(), reader, fake(),
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)).apply { setOrderDetailData(order); calls.clear() }

    @Test
    fun readingOpensTheBoughtIssueAndClosesThePageAndAnOfflineReaderSaysSo() {
        presenter(fake()).clickOnReadButton()
        // Loading is shown, the reader opens issue 4 at page 40 without mobile data, loading is
        // hidden, and the page closes with two null arguments.
        assertEquals(listOf("showLoading[false]", "openReader[4, 40, false]", "hideLoading[]", "closeScreen[null, null]"), calls)
        calls.clear()
        // Delegates to a proxy but throws NetworkError from openReader, as an offline reader
        // would.
        val offline = object : IssueReader by fake() {
            override suspend fun openReader(issueId: Int, pageNumber: Int, allowMobileData: Boolean) = throw CalnovoErrorType.NetworkError()
        }
        presenter(offline).clickOnReadButton()
        // After the failure the page stays open: no closeScreen, and onNetworkError follows
        // hideLoading.
        assertEquals(listOf("showLoading[false]", "hideLoading[]", "onNetworkError[]"), calls)
    }

    @Test
    fun anIssuePurchaseIsTrackedInTheResellersCurrencyOnlyWhenARateComesBack() = runBlocking {
        // Tracks issue 40 of publication 4, bought for 3.0 EUR, with a rate of 1.5.
        interactor(listOf(ExchangeRateDto(1.5))).trackSingleIssuePurchase(40, "Monday", 4, "Daily", 3.0, "issue", "EUR")
        // Tracking happens only after the rate and the device id are fetched: two actions, then
        // one transaction.
        assertEquals(listOf("getExchangeRates", "getZenithDeviceId", "trackAction", "trackAction", "trackTransaction"), calls.map { it.substringBefore("[") })
        assertEquals("getExchangeRates[EUR]", calls[0])
        // The item price is 3.0 / 1.5 = 2.0, and EUR stays as the currency.
        assertTrue(calls[4].endsWith(", PurchaseItem(itemName=Monday, itemId=40, itemPrice=2.0, currency=EUR, itemType=issue, quantity=1)]"))
        calls.clear()
        interactor(emptyList()).trackSingleIssuePurchase(40, "Monday", 4, "Daily", 3.0, "issue", "EUR")
        // With no rate returned, nothing is tracked and an error is sent instead.
        assertEquals(listOf("getExchangeRates", "sendError"), calls.map { it.substringBefore("[") })
    }

    @Test
    fun anIssuePurchaseIsTrackedWithTheStoredDeviceId() = runBlocking {
        ThankYouInteractorImpl(fake<PaymentApi>("getExchangeRates" to { _ -> listOf(ExchangeRateDto(1.5)) }), fake(),
            fake<UserPreferences>("getZenithDeviceId" to { _ -> 77L }), fake()).trackSingleIssuePurchase(40, "Monday", 4, "Daily", 3.0, "issue", "EUR")
        // calls[2] is the first trackAction. Its parameters carry the device id resource key
        // mapped to the stored id, 77.
        assertTrue(calls[2], calls[2].contains("${R.string.an_param_device_id}=77"))
    }
}
