/*
 * Runs two presenters under Robolectric against a local backend reached through Retrofit. The
 * newsstand service interface is a proxy that forwards each call to the Retrofit API and reorders
 * the arguments on the way. MagazineProfilePresenter asks for a publication's profile and must
 * show its other issues as one IssueCollection; opening one of them must start the profile
 * activity for that issue. AycrStartReadingPresenter must render the loaded perks, and its click
 * must start the purchase confirmation for the bundle. Every dispatcher is Unconfined and the
 * service blocks on each HTTP call, so all the work has finished by the time each call returns.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.app.Activity
import android.app.Application
import android.view.View
import app.network.api.NewsstandApi
import app.coroutine.CoroutineDispatchers
import app.resources.ResourceStringProvider
import backend.NewsstandBackend
import com.calnovo.baseapplication.braintree.mapper.BraintreePriceMapper
import com.calnovo.baseapplication.braintree.mapper.BraintreeSubscriptionMapper
import com.calnovo.baseapplication.braintree.mapper.IssueMapperImpl
import com.calnovo.baseapplication.domain.AycrSubscriptionInteractorImpl
import com.calnovo.baseapplication.issue.MagazineProfileInteractorImpl
import com.calnovo.baseapplication.issue.domain.details.NewsstandInteractorImpl
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.issue.model.ProductPurchaseView
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper
import com.calnovo.baseapplication.issue.validation.access.IssueState
import com.calnovo.baseapplication.issue.validation.subscription.PurchaseAction
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.issues.IssueCollection
import com.calnovo.baseapplication.magazine.contract.IssueDetailView
import com.calnovo.baseapplication.magazine.contract.PerksState
import com.calnovo.baseapplication.magazine.contract.ScreenStateView
import com.calnovo.baseapplication.navigation.ActivityNavigator
import com.calnovo.core.data.model.validate
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.services.api.NewsstandsApi
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.interactors.CountryCurrencyInteractorImpl
import payments.presentation.GiapManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A publication's profile, asked of the stand-in backend through the newsstand service, lists the
 * publication's other issues; a click on one opens that issue's profile. Its all-you-can-read
 * screen lists the subscription's perks and sends the bundle to the card purchase.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MagazineProfilePresenterTest {
    /**
     * A real, set-up activity gives the navigator something to start activities from and gives the
     * resource provider its resources.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Collects whatever the view is handed to show or render, in order, so the tests can pick out
     * values by type.
     */
    private val shown = mutableListOf<Any?>()

    /** A stand-in for an interface: answers by method name; any other call gives null. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (List<Any?>) -> Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            byName[method.name]?.invoke(args.orEmpty().filterNot { it is kotlin.coroutines.Continuation<*> })
                ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T
    }

    /**
     * The view answers its screen names and sign-in title with fixed strings. Its list and render
     * methods add their first argument to shown.
     */
    private val view = fake<IssueDetailView>(
        "getOriginScreen" to { _ -> "shop" }, "getSourceScreen" to { _ -> "issue profile" },
        "getSignInTitle" to { _ -> "Sign in" },
        "showSpecialIssuesList" to { a -> shown += a[0] }, "showRecentIssuesList" to { a -> shown += a[0] },
        "render" to { a -> shown += a[0] })

    private val config = fake<app.paywall.config.ConfigurationRepository>("getPageLimit" to { _ -> 10 })
    /**
     * A logged-in US user with an empty state code.
     */
    private val user = fake<app.paywall.config.user.UserPreferences>("isUserLogged" to { _ -> true }, "getPaymentProfileCountryCode" to { _ -> "US" },
        "getPaymentProfileStateCode" to { _ -> "" })
    /**
     * Retrofit needs a base URL, which comes from starting the backend; the Gson converter turns
     * its JSON into the response types.
     */
    private val api = Retrofit.Builder().baseUrl(NewsstandBackend.start()).addConverterFactory(GsonConverterFactory.create()).build()
        .create(NewsstandsApi::class.java)
    // The newsstand service's three calls of a profile, answered by the backend as NewsstandsServiceImpl asks it.
    private val service = fake<NewsstandApi>(
        "getNewsstandInfo" to { a -> runBlocking { api.getNewsstandInfo(a[0] as String).validate() } },
        "getPublicationDetails" to { a -> runBlocking { api.getPublicationDetails(a[1] as Int, a[0] as Int, a[2] as Int,
            a[3] as String, a[4] as String, a[5] as String, a[6] as String).validate() } },
        "getIssueDetails" to { a -> runBlocking { api.getIssueDetails(a[1] as Int, a[0] as Int, a[2] as Int,
            a[3] as String, a[4] as String, a[5] as String, a[6] as String).validate() } })
    /**
     * The current newsstand, with USD as its currency.
     */
    private val store = fake<app.library.store.LibraryIssueStore>("getCurrentNewsstand" to { _ ->
        NewsstandInfoDdo(1, 1, 1, "Newsstand", "newsstand", 1, "USD", "en_US", "en") })
    private val priceMapper = BraintreePriceMapper()
    private val resources = ResourceStringProvider(activity.resources)
    /**
     * Unconfined runs each coroutine on the calling thread, so the presenters' work is done before
     * the next test line.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    /**
     * Shared by both presenters so that issues and subscription prices are mapped the same way.
     */
    private val issueMapper = IssueMapperImpl(priceMapper, config, BraintreeSubscriptionMapper(priceMapper))

    /**
     * Builds the profile presenter from real interactors over the service and store; every
     * collaborator the tests don't check is a proxy with no answers. Single-issue access is
     * NotEntitledState and the subscription is NotSubscribedState.
     */
    private fun presenter(): MagazineProfilePresenter {
        return MagazineProfilePresenter(
            view,
            NewsstandInteractorImpl(service, config, store, CountryCurrencyInteractorImpl(service, user, fake()), user),
            MagazineProfileInteractorImpl(config, fake(), fake(), fake(), resources, fake(), store, service, fake(), dispatchers),
            fake(), fake(), user, fake(), issueMapper,
            PurchaseInfoMapper(fake()), ActivityNavigator(activity),
            fake("getSingleIssueState" to { _ -> IssueState.NotEntitledState },
                "getSubscriptionState" to { _ -> ValidationState.NotSubscribedState }),
            config, fake(), resources, fake(), fake(), GiapManager(activity), fake(), dispatchers)
    }

    @Test
    fun aPublicationsProfileListsItsOtherIssuesAndOpensOne() {
        val presenter = presenter()
        // Asks for publication 10's profile through the backend.
        presenter.getIssueDetail(10)
        // Exactly one IssueCollection must have reached the view; single() fails on zero or two.
        val issues = shown.filterIsInstance<IssueCollection>().single().items.map { it as IssueItem }
        // The backend lists one other issue for this publication: 101, "Ledger No. 1".
        assertEquals(listOf(101 to "Ledger No. 1"), issues.map { it.issueId to it.issueName })

        // Opens that issue as the user would from the special issues list.
        presenter.openIssueDetail(issues.single(), View(activity), "issue profile", 0, "special issues")
        // The navigator starts the activity for a result, so it is read back from the activity's
        // shadow.
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity",
            opened.intent.component?.className)
        // The opened profile receives the clicked issue as a parcelable under EXTRA_ISSUE_VIEW.
        assertEquals(101, opened.intent.getParcelableExtra<IssueItem>("EXTRA_ISSUE_VIEW")?.issueId)
    }

    @Test
    fun theAycrScreenListsTheSubscriptionPerksAndBuysTheBundleByCard() {
        // Collects each state the screen renders; only the Loaded one is checked.
        val rendered = mutableListOf<PerksState>()
        // The subscription state is AccessState with a Buy action, which leads the click to a
        // purchase.
        val presenter = AycrStartReadingPresenter(fake<ScreenStateView>("render" to { a -> rendered += a[0] as PerksState }),
            AycrSubscriptionInteractorImpl(resources, config, fake()), ActivityNavigator(activity),
            NewsstandInteractorImpl(service, config, store, CountryCurrencyInteractorImpl(service, user, fake()), user),
            issueMapper, PurchaseInfoMapper(fake()), fake(),
            fake("getSubscriptionState" to { _ -> ValidationState.AccessState(PurchaseAction.Buy) }),
            GiapManager(activity), resources, fake(), dispatchers)
        // Sets the presenter to publication 10 and issue 101, with null as the third argument.
        presenter.setIssueData(10, 101, null)
        presenter.load()
        // Exactly one Loaded state must appear, carrying the three perk texts in this order.
        assertEquals(listOf("Every issue as soon as it is out", "Read offline on all your devices", "Cancel anytime"),
            rendered.filterIsInstance<PerksState.Loaded>().single().perks)

        // The store is off, so the bundle is bought by card on the purchase confirmation screen.
        presenter.onClick()
        // The click, like the issue opening above, starts the next screen for a result.
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.calnovo.baseapplication.issue.presentation.view.activity.PurchaseConfirmationActivity",
            opened.intent.component?.className)
        // The confirmation screen receives the bundle's product, id 2010, under
        // EXTRA_PRODUCT_PURCHASE.
        assertEquals(2010, opened.intent.getParcelableExtra<ProductPurchaseView>("EXTRA_PRODUCT_PURCHASE")?.productId)
    }
}
