/*
 * Builds the purchase presenters from real services over a Retrofit adapter pointed at a local
 * backend, with every other collaborator a recording proxy. The backend answers on the HTTP
 * client's threads. For that reason the calls list is thread-safe and the tests poll it with
 * awaitCall instead of asserting right away. The dispatchers run work at once and skip every
 * delay, so retries don't slow the test. The purchase flow signs up a new user and saves a card,
 * then drives the presenter through the profile load and the purchase button. Whether the order is
 * marked paid decides if an entitlement error is reported.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.app.Activity
import android.app.Application
import app.auth.service.CommerceServiceImpl
import app.auth.service.NewsstandsServiceImpl
import app.coroutine.CoroutineDispatchers
import app.issue.details.PurchaseType
import app.network.ServicesRetrofitAdapter
import app.network.api.PaymentApi
import app.resources.ResourceStringProvider
import backend.NewsstandBackend
import com.calnovo.baseapplication.braintree.mapper.BraintreePriceMapper
import com.calnovo.baseapplication.braintree.mapper.BraintreeSubscriptionMapper
import com.calnovo.baseapplication.braintree.mapper.IssueMapperImpl
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor
import com.calnovo.baseapplication.issue.domain.details.NewsstandInteractorImpl
import com.calnovo.baseapplication.issue.model.OrderResultView
import com.calnovo.baseapplication.issue.model.PriceView
import com.calnovo.baseapplication.issue.model.ProductPurchaseView
import com.calnovo.baseapplication.issue.model.SubscriptionView
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.magazine.contract.CheckoutView
import com.calnovo.baseapplication.payment.profile.PaymentInfoForm
import com.calnovo.baseapplication.payment.profile.UserPaymentProfileView
import com.calnovo.baseapplication.product.price.ProductPriceInteractorImpl
import com.calnovo.core.data.model.BundleBuilder
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.sdk.TestSdk
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import payments.interactors.AddPaymentMethodInteractorImpl
import payments.interactors.CountryCurrencyInteractorImpl
import payments.interactors.PurchaseInteractorImpl
import payments.presentation.GiapManager

/**
 * The purchase screens' presenters as their modules build them, against the stand-in backend: the
 * subscription modes dialog lists the catalogue's prices, and a purchase with a saved card reaches
 * the thank-you page granted only when the billing side is paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseScreensTest {
    /**
     * Written from the HTTP client's threads while the test thread reads it, hence a copy-on-write
     * list. Each entry is the method name paired with its arguments.
     */
    private val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()

    /** An interface answered by method name (else a plain default), each call recorded with its arguments. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (List<Any?>) -> Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val given = args.orEmpty().filterNot { it is Continuation<*> }
            calls += method.name to given
            // Primitive return types need a non-null value or the proxy call throws, so unanswered
            // methods get false, 0 or 0L. A String return gets "" and anything else gets null.
            byName[method.name]?.invoke(given) ?: when (method.returnType) {
                Boolean::class.javaPrimitiveType -> false
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                String::class.java -> ""
                else -> null
            }
        } as T
    }

    /** Runs tasks at once and lets their waits pass without waiting (the entitlement check retries every 10 s). */
    @OptIn(InternalCoroutinesApi::class)
    private object NoWait : CoroutineDispatcher(), Delay {
        /**
         * Runs the block on the thread that dispatched it, with no queue.
         */
        override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
        /**
         * Resumes at once, so delay(...) returns immediately whatever timeMillis is.
         */
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) =
            continuation.resumeWith(Result.success(Unit))
    }

    private val dispatchers = CoroutineDispatchers(NoWait, NoWait, NoWait)
    private val app = RuntimeEnvironment.getApplication()
    /**
     * TestSdk.start() runs before the adapter is built; its result is not used.
     */
    private val adapter = TestSdk.start().let { ServicesRetrofitAdapter(NewsstandBackend.start(), fake(), app) }
    private val newsstands = NewsstandsServiceImpl(adapter, 1, 5, 1)
    private val commerce = CommerceServiceImpl(adapter, 1, 5)
    /**
     * Set by each purchase run. The getUserId answer reads this var at call time, so the proxy
     * always returns the most recently signed-up user.
     */
    private var userId = 0L
    /**
     * These answers have one parameter, passed implicitly as it and ignored.
     */
    private val user = fake<app.paywall.config.user.UserPreferences>("getUserId" to { userId }, "isUserLogged" to { true },
        "getPaymentProfileCountryCode" to { "US" })
    private val config = fake<app.paywall.config.ConfigurationRepository>("getPageLimit" to { 1 })
    private val store = fake<app.library.store.LibraryIssueStore>("getCurrentNewsstand" to {
        NewsstandInfoDdo(1, 1, 1, "Newsstand", "newsstand", 1, "USD", "en_US", "en") })
    /**
     * One CountryCurrencyInteractorImpl is shared by the newsstand interactor, the purchases and
     * the price interactor.
     */
    private val countries = CountryCurrencyInteractorImpl(newsstands, user, fake())
    private val prices = BraintreePriceMapper()
    private val purchaseInfo = PurchaseInfoMapper(ResourceStringProvider(app.resources))

    /**
     * Argument lists of every recorded call to the method called name, oldest first.
     */
    private fun named(name: String) = calls.filter { it.first == name }.map { it.second }

    /** Backend answers come back on the HTTP client's threads: waits for the view or navigator to get [name]. */
    private fun awaitCall(name: String) {
        // Polls up to 200 times at 50 ms, about 10 s in all, and returns as soon as one call by
        // that name has been recorded.
        repeat(200) { if (named(name).isNotEmpty()) return; Thread.sleep(50) }
        // Lists the names of the recorded calls, leaving out log calls, so a timeout shows how far
        // the flow got.
        throw AssertionError("no $name in ${calls.map { it.first }.filter { it != "log" }}")
    }

    @Test
    fun theSubscriptionModesDialogShowsTheCataloguesPrices() {
        val presenter = SubscriptionModesDialogPresenter(fake(), user, config, fake(),
            NewsstandInteractorImpl(newsstands, config, store, countries, user), fake(),
            IssueMapperImpl(prices, config, BraintreeSubscriptionMapper(prices)), fake(), purchaseInfo, fake(),
            fake<ValidationInteractor>("getSubscriptionState" to { ValidationState.NotSubscribedState }),
            GiapManager(Robolectric.buildActivity(Activity::class.java).get()), fake(), dispatchers)
        // Only the third argument, 20, is given; the other three are null.
        presenter.getIssueDetail(null, null, 20, null)
        awaitCall("showSubscriptionList")
        @Suppress("UNCHECKED_CAST")
        val shown = named("showSubscriptionList").single()[0] as List<SubscriptionView>
        // The catalogue has one monthly subscription, sku orbit_monthly at 19.99.
        assertEquals(listOf("orbit_monthly" to 19.99), shown.map { it.price.sku to it.price.displayPrice })
    }

    /** Buys issue 102 (2.99) with a saved card; the billing side is settled only when [paid]. */
    private fun buyWithSavedCard(paid: Boolean) = runBlocking {
        // The email carries System.nanoTime(), so the two runs in one test sign up two different
        // users.
        userId = newsstands.signUpUser(1, "buyer${System.nanoTime()}@example.com", "secret", "en_US", false).user.id
        // Saves a card profile for that user. Its city, Boston, is what
        // showCreditCardPaymentProfile must later show.
        commerce.addUserPaymentProfile(UserPaymentProfileBodyDto(PaymentInfoForm().apply {
            firstName = "Ada"; lastName = "Reader"; countryCode = "US"; city = "Boston"
        }, "card-nonce", null).apply { userId = this@PurchaseScreensTest.userId; paymentHandler = "braintree" })
        // Delegates every PaymentApi call to the commerce service. Only postOrder is overridden:
        // when paid is true, it marks the created order as paid on the backend.
        val billing = object : PaymentApi by commerce {
            override suspend fun postOrder(request: RegularOrderRequestDto) =
                commerce.postOrder(request).also { if (paid) NewsstandBackend.get().markPaid(it.id) }
        }
        // The user store returns a user row with the signed-up id.
        val users = fake<app.library.store.UserStore>("getUser" to { UserTable(id = userId) })
        val purchases = PurchaseInteractorImpl(billing, users, newsstands, store, user, config, fake(), countries, fake(),
            fake(), fake(), fake(), 1, 5)
        // Issue 102 of publication 10 at 2.99 USD. The notify and order assertions check these
        // ids.
        val issue = ProductPurchaseView(PurchaseType.IssueType, 1102, 102, 102, 10, "The Morning Ledger",
            PriceView(id = 4102, displayPrice = 2.99, taxInclusiveDisplayPrice = 2.99, displayPriceAfterCoupon = 2.99, currencyCode = "USD"))
        // The checkout view hands this product to the presenter.
        val view = fake<CheckoutView>("getProductPurchaseView" to { issue })
        val presenter = PurchaseConfirmationPresenter(view, purchases,
            AddPaymentMethodInteractorImpl(commerce, users, fake(), fake(), fake(), config, fake(), 1), user,
            ProductPriceInteractorImpl(countries, store, newsstands, user, prices), fake(), fake(), purchaseInfo, fake(),
            dispatchers, prices)
        // Loads the saved payment profile. The toolbar showing the issue marks that the screen is
        // ready to buy.
        presenter.getPaymentProfile()
        awaitCall("showToolbarIssue")
        // The purchase button is pressed only after the profile has loaded.
        presenter.onClickPurchaseButton()
        // Both runs must reach the thank-you page, or awaitCall throws.
        awaitCall("navigateToThankYouPage")
    }

    @Test
    fun aPaidPurchaseWithASavedCardEndsOnTheThankYouPageAndAnUnpaidOneIsReportedUngranted() {
        buyWithSavedCard(paid = true)
        // The saved card's profile is shown with the city it was saved with.
        assertEquals("Boston", (named("showCreditCardPaymentProfile").single()[0] as UserPaymentProfileView).city)
        // The purchase is announced once, as publication 10 and issue 102.
        assertEquals(listOf(listOf(10, 102)), named("notifyIssuePurchaseDone"))
        // The thank-you page gets the order result as a parcelable inside the navigator's bundle.
        val order = (named("navigateToThankYouPage").single()[0] as BundleBuilder).toBundle().getParcelable<OrderResultView>("EXTRA_ORDER_RESULT_VIEW")
        // The order carries issue 102 and the amount 2.99.
        assertEquals(listOf(102, 2.99), listOf(order!!.issueId, order.orderAmount))
        // A paid order reports no error.
        assertEquals(emptyList<Any>(), named("sendError"))
        // Cleared so the second run's calls are read alone.
        calls.clear()
        buyWithSavedCard(paid = false)
        // When the order was never marked paid, the flow still reaches the thank-you page but
        // sends one error. Its second argument names the publication and issue.
        assertEquals("Unable to create entitlement for PublicationId: 10 - IssueId: 102", named("sendError").single()[1])
    }
}
