package com.calnovo.baseapplication.issue

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.NewsstandBackend
import com.braintreepayments.api.BraintreeFragment
import com.calnovo.baseapplication.CatalogueScreensTest
import com.calnovo.baseapplication.StartProgram
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.detail.injection.StorefrontFragment
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueViewState
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionOptionsDialog
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionWarningDialog
import com.calnovo.baseapplication.navigation.ActivityNavigator
import com.calnovo.core.data.model.BundleBuilder
import com.calnovo.baseapplication.payment.profile.PaymentInfoForm
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.sew.news.R
import kotlinx.coroutines.runBlocking
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.calnovo.baseapplication.home.presentation.view.custom.TitledCalnovoRecyclerView
import com.calnovo.services.model.response.GenericResourceRequestDto
import com.calnovo.sdk.TestSdk
import com.calnovo.baseapplication.storefront.adapter.StorefrontAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The issue and purchase screens as a reader reaches them from home (CalnovoApplication's graph,
 * each screen started by the Intent the app made) against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CalnovoApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IssueScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun settle(done: () -> Boolean = { shadowOf(app).peekNextStartedActivity() != null }) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(root: View) = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun texts(activity: Activity) = texts(activity.window.decorView)

    private fun shown(root: View, text: String): View? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    private fun shown(activity: Activity, text: String) = shown(activity.window.decorView, text)

    /** Taps the item under [root] that shows [text] and returns the screen it starts. */
    private fun tap(root: View, text: String): Intent {
        // an item's own text, not a story card's name of its issue
        val item = { views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text && it.id != R.id.story_issue_name } }
        settle { item() != null }
        var view: View? = item() ?: error("'$text' not shown: ${texts(root)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        while (shadowOf(app).nextStartedActivity != null) Unit
        assertTrue(view!!.performClick())
        settle()
        return shadowOf(app).nextStartedActivity ?: error("'$text' started nothing")
    }

    private fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** Home's storefront tab, where the catalogue's issues are listed. */
    private fun storefront(home: Activity): View =
        (home as FragmentActivity).supportFragmentManager.fragments.first { it is StorefrontFragment }.requireView()

    private fun save(activity: Activity, name: String) = save(activity.window.decorView, name)

    /** Where [view] starts down its window. */
    private fun y(view: View) = IntArray(2).apply(view::getLocationInWindow)[1]

    private fun save(root: View, name: String) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        FileOutputStream("target/screens/$name.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A later start (onboarding seen): the splash screen opens home. */
    private fun home(): Activity {
        app.getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE).edit().putBoolean("KEY_HAS_SEEN_ONBOARDING", true).commit()
        open(Intent(Intent.ACTION_MAIN).setComponent(ComponentName(app, StartProgram.SPLASH)))
        settle()
        return open(shadowOf(app).nextStartedActivity)
    }

    /** Opens [link] as the system does, through the deep link screen, and returns the screen it leads to. */
    private fun openLink(link: String): Activity {
        open(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setComponent(ComponentName(app, StartProgram.DEEP_LINK)))
        settle()
        return open(shadowOf(app).nextStartedActivity ?: error("$link opened nothing"))
    }

    /** Taps the view [id] under [root] and returns the screen it starts. */
    private fun click(root: View, id: Int): Intent? {
        while (shadowOf(app).nextStartedActivity != null) Unit
        assertTrue(root.findViewById<View>(id).performClick())
        settle()
        return shadowOf(app).nextStartedActivity
    }

    private fun tapView(root: View, id: Int) = click(root, id)?.component?.shortClassName?.substringAfterLast('.')

    @Test
    fun aPublicationsProfileShowsItsIssueAndPricesAndOpensItsScreens() {
        val profile = open(tap(storefront(home()), "Ledger No. 1"))
        // more info, tapped before the issue's details have loaded, waits for them
        assertTrue(profile.findViewById<View>(R.id.more_button).performClick())
        settle { shown(profile, "$9.99") != null }
        save(profile, "magazine-profile")
        // the title bar atop the scrolling page; below Subscribe, the subscription's price, its issue count, then its price per issue
        profile.findViewById<View>(R.id.magazine_profile_toolbar).let { assertTrue(y(it) + it.height <= y(profile.findViewById(R.id.activity_issue_detail_scroll))) }
        val subscription = listOf(profile.findViewById<View>(R.id.subscribe_button), shown(profile, "$9.99")!!, shown(profile, "/ " + app.getString(R.string.subscribe_description, 4))!!, shown(profile, "($2.50/issue)")!!)
        assertTrue(subscription.map(::y).toString(), subscription.zipWithNext().all { (a, b) -> y(a) < y(b) })
        // the free issue's button and the subscription's price, laid out in the profile's scrolling content
        for (text in listOf("Ledger No. 1", "Free purchase", "$9.99")) assertTrue(texts(profile).toString(), shown(profile, text)!!.height > 0)
        // no empty disclaimer or VAT text takes room above the buttons
        for (id in listOf(R.id.disclaimer_text, R.id.single_issue_vat)) profile.findViewById<TextView>(id).run { assertTrue(resources.getResourceEntryName(id), !isShown || text.isNotEmpty()) }
        // its name and buy button on the first screen, above the rows; the rows with nothing to show stay hidden
        val bottom = { text: String -> shown(profile, text)!!.let { IntArray(2).apply(it::getLocationInWindow)[1] + it.height } }
        assertTrue(listOf("Ledger No. 1", "Free purchase").map(bottom).toString(), listOf("Ledger No. 1", "Free purchase").all { bottom(it) <= profile.window.decorView.height })
        assertTrue(listOf(R.id.recent_issues_recyclerview, R.id.recommended_issues_recyclerview).none { profile.findViewById<View>(it).isShown })
        // each buy button's label readable on its colour, the primary's and the secondary's
        for (id in listOf(R.id.single_issue_button, R.id.subscribe_button)) profile.findViewById<TextView>(id).let { button ->
            assertTrue(ColorUtils.calculateContrast(button.currentTextColor, (button.background as GradientDrawable).color!!.defaultColor) >= 4.5) }
        assertEquals("IssueMoreInfoActivity", tapView(profile.window.decorView, R.id.more_button))
        assertEquals("IssueCoverActivity", tapView(profile.window.decorView, R.id.issue_image))
        // its category, icon and name in one row, opens the category's issue list
        val category = tap(profile, "News")
        assertEquals("CategoryIssueListActivity", category.component?.shortClassName?.substringAfterLast('.'))
        open(category).let { save(it, "profile-category-list"); assertTrue(texts(it).toString(), shown(it, "News") != null); assertEquals(listOf(listOf("Ledger No. 2", "The Morning Ledger", "cover")), items(it)) }
        assertEquals("PublicationIssueListActivity", tapView(profile.findViewById(R.id.special_issues_recyclerview), R.id.tv_view_all))
        // the table of contents, once the issue's stories have loaded
        settle { profile.findViewById<View>(R.id.toc_list).isShown }
        assertEquals("TocListActivity", tapView(profile.findViewById(R.id.toc_list), R.id.tv_view_all))
    }

    @Test
    fun theSubscriptionLinkOpensHomeWithTheSubscriptionModesDialog() {
        home()
        val newHome = openLink("https://news.example/subscriptionPage?publicationId=10") as FragmentActivity
        settle { newHome.supportFragmentManager.findFragmentByTag(SubscriptionOptionsDialog.TAG) != null }
        val dialog = newHome.supportFragmentManager.findFragmentByTag(SubscriptionOptionsDialog.TAG) as DialogFragment
        settle { "$9.99" in views(dialog.dialog!!.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() } }
        // the option's price and its description
        val option = views(dialog.dialog!!.window!!.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        assertTrue(option.toString(), listOf("$9.99", "Every weekly issue, billed monthly").all { it in option })
    }

    @Test
    fun theFreeTrialLinkShowsItsOffer() {
        home()
        val trial = openLink("https://news.example/productPage?productId=2020")
        settle { shown(trial, "Free trial: $19.99") != null }
        save(trial, "free-trial")
        assertTrue(texts(trial).toString(), shown(trial, "Free trial: $19.99") != null)
    }

    /**
     * The storefront's lists, signed out and signed in; a reader who follows Orbit Science, as the app's
     * follow action calls the backend, sees it in the followed row after them.
     */
    @Test
    fun aSignedInReadersStorefrontShowsItsListsAndTheFollowedPublication() {
        val shownLists = { home: Activity -> listOf("Latest issues", "Free articles").filter { shown(storefront(home), it) != null } }
        val anonymous = home()
        settle { shownLists(anonymous).size == 2 }
        assertEquals(texts(storefront(anonymous)).toString(), 2, shownLists(anonymous).size)
        val graph = (app as ComponentApplication).applicationComponent
        val userId = runBlocking { TestSdk.signUp() }
        graph.userManagerRepository().setUserId(userId)
        runBlocking { graph.newsstandsBackendRepository().addFollowedItem(1, userId, listOf(GenericResourceRequestDto(1, 20))) }
        val home = home()
        settle { shownLists(home).size == 2 }
        assertEquals(texts(storefront(home)).toString(), 2, shownLists(home).size)
        val lists = { views(storefront(home)).filterIsInstance<RecyclerView>().first { it.adapter is StorefrontAdapter } }
        val followed = app.getString(R.string.storefront_favorites_issues)
        val followedRow = { views(storefront(home)).filterIsInstance<TitledCalnovoRecyclerView>().map { texts(it) }.firstOrNull { followed in it } }
        // the followed row comes last: scrolled to as the lists arrive
        settle { lists().run { scrollToPosition(adapter!!.itemCount - 1) }; followedRow()?.contains("Orbit Science") == true }
        save(home, "storefront-signed-in")
        assertTrue(texts(storefront(home)).toString(), followedRow()?.contains("Orbit Science") == true)
    }

    /**
     * Favorites, for a reader who follows nothing, says so on screen, as the app's navigator opens it; once the
     * reader follows both publications, the followed row's see-all lists them under the row's title.
     */
    @Test
    fun favoritesSaysItIsEmptyThenListsTheFollowedPublications() {
        val graph = (app as ComponentApplication).applicationComponent
        val userId = runBlocking { TestSdk.signUp() }
        graph.userManagerRepository().setUserId(userId)
        ActivityNavigator(home()).navigateToFollowedList("followed_publications", "Favorites", "issue", 0, userId, true)
        val none = open(shadowOf(app).nextStartedActivity)
        val emptyTitle = app.getString(R.string.favorites_list_empty_title)
        settle { shown(none, emptyTitle) != null }
        save(none, "favorites-empty")
        val empty = listOf(R.id.empty_state_view_title_tv, R.id.empty_state_view_message_tv, R.id.empty_state_view_cta_b)
            .map { id -> views(none.window.decorView).single { it.id == id && it.isShown } }
        assertTrue("title, message, button", empty.zipWithNext().all { (a, b) -> a.bottom <= b.top })
        val at = IntArray(2).also { shown(none, emptyTitle)!!.getLocationInWindow(it) }
        assertTrue("empty message at ${at[1]}", at[1] < none.window.decorView.height)

        runBlocking { graph.newsstandsBackendRepository().addFollowedItem(1, userId, listOf(GenericResourceRequestDto(1, 10), GenericResourceRequestDto(1, 20))) }
        val home = home()
        val followed = app.getString(R.string.storefront_favorites_issues)
        val lists = { views(storefront(home)).filterIsInstance<RecyclerView>().first { it.adapter is StorefrontAdapter } }
        val followedRow = { views(storefront(home)).filterIsInstance<TitledCalnovoRecyclerView>().firstOrNull { followed in texts(it) } }
        settle { lists().run { scrollToPosition(adapter!!.itemCount - 1) }; followedRow() != null }
        val favorites = open(click(followedRow()!!, R.id.tv_view_all)!!)
        val publications = listOf("The Morning Ledger", "Orbit Science", followed)
        settle { publications.all { shown(favorites, it) != null } }
        save(favorites, "favorites")
        assertTrue(texts(favorites).toString(), publications.all { shown(favorites, it) != null })
    }

    /** A reader signed in with a saved card, made through the app's own repositories. */
    private fun signedInReaderWithASavedCard(): Long {
        val graph = (app as ComponentApplication).applicationComponent
        val email = "buyer${System.nanoTime()}@example.com"
        val userId = runBlocking {
            val user = graph.newsstandsBackendRepository().signUpUser(1, email, "secret", "en_US", false).user
            graph.authenticationDatabaseRepository().saveUser(UserTable(user.id, email))
            graph.commerceApiRepository().addUserPaymentProfile(UserPaymentProfileBodyDto(PaymentInfoForm().apply {
                firstName = "Ada"; lastName = "Reader"; countryCode = "US"; city = "Boston"; address = "1 Main St"; postalCode = "02110"
            }, "card-nonce", null).apply { this.userId = user.id; paymentHandler = "braintree" })
            user.id
        }
        graph.userManagerRepository().setUserId(userId)
        return userId
    }

    /** The profile a list item opens, as the app's navigator starts it. */
    private fun profile(item: IssueItem): Activity {
        ActivityNavigator(home()).navigateToIssueDetail(null, BundleBuilder("EXTRA_ISSUE_VIEW" to item), false)
        return open(shadowOf(app).nextStartedActivity)
    }

    /** Buys on [confirmation] with the saved card, settles the order as paid and returns the screen that follows. */
    private fun buyPaid(confirmation: FragmentActivity, userId: Long, name: String): Intent? {
        // the saved card's client token reaches the card library
        val cardLibrary = { confirmation.supportFragmentManager.fragments.any { it is BraintreeFragment } }
        settle(cardLibrary)
        assertTrue(cardLibrary())
        save(confirmation, name)
        // no blank band of empty texts atop the cart: its first words lie within a line of its top, or of the bundle's brand image
        val cart = confirmation.findViewById<View>(R.id.purchase_cart_view_id)
        val top = confirmation.findViewById<View>(R.id.tv_aycr_brand).let { if (it.isShown) y(it) + it.height else y(cart) }
        val words = views(cart).first { it is TextView && it.isShown && it.text.isNotEmpty() }
        assertTrue("${(words as TextView).text} at ${y(words)}, top at $top", y(words) - top <= 40)
        // the three prices, each on its label's row
        val labels = listOf(shown(confirmation, app.getString(R.string.purchase_cart_price)), confirmation.findViewById<TextView>(R.id.tv_vat_label), shown(confirmation, app.getString(R.string.purchase_cart_total)))
        assertEquals(listOf(R.id.tv_order_price, R.id.tv_vat, R.id.tv_total).map { y(confirmation.findViewById(it)) }, labels.map { y(it!!) })
        // the total, the card row and the Buy button, scrolled to, each lie on screen
        for (id in listOf(R.id.btn_purchase, R.id.tv_total, R.id.payment_info_view)) confirmation.findViewById<View>(id).run {
            requestRectangleOnScreen(Rect(0, 0, width, height), true)
            assertTrue("${resources.getResourceEntryName(id)} at ${y(this)}", isShown && height > 0 && y(this) + height <= confirmation.window.decorView.height)
        }
        save(confirmation, "$name-scrolled")
        confirmation.findViewById<View>(R.id.btn_purchase).performClick()
        settle { NewsstandBackend.get().orders(userId).isNotEmpty() }
        NewsstandBackend.get().markPaid(NewsstandBackend.get().orders(userId).single())
        repeat(60) { if (shadowOf(app).peekNextStartedActivity() == null) settle() }
        return shadowOf(app).nextStartedActivity
    }

    /** Orbit Science sells an AYCR bundle: its profile's offer leads through the perks screen and the bundle confirmation to the bundle's thank-you page. */
    @Test
    fun theAycrOfferOnAProfileEndsOnTheBundleThankYouPage() {
        val userId = signedInReaderWithASavedCard()
        val profile = profile(IssueItem(201, 20, "Orbit December", publicationName = "Orbit Science"))
        settle { shown(profile, app.getString(R.string.issue_profile_aycr_cta)) != null }
        // no blank band below the offer: the issue's contents follow within a line
        val cta = shown(profile, app.getString(R.string.issue_profile_aycr_cta))!!
        settle { profile.findViewById<View>(R.id.toc_list).isShown }
        profile.findViewById<View>(R.id.activity_issue_detail_scroll).scrollTo(0, y(cta) - 100)
        save(profile, "bundle-profile-offer")
        assertTrue("${y(cta) + cta.height} to ${y(profile.findViewById(R.id.toc_list))}", y(profile.findViewById(R.id.toc_list)) - y(cta) - cta.height <= 40)
        val perks = open(tap(profile, app.getString(R.string.issue_profile_aycr_cta)))
        settle { perks.findViewById<View>(R.id.subscribeButton).isShown }
        save(perks, "aycr-start-reading")
        // the bundle's price per month, as the catalogue sells it
        assertEquals("$19.99/month", perks.findViewById<TextView>(R.id.pricePerMonth).text.toString())
        val confirmation = open(click(perks.window.decorView, R.id.subscribeButton)!!) as FragmentActivity
        confirmation.findViewById<View>(R.id.tv_aycr_brand).run { assertTrue(isShown && height > 0) }
        val thanks = buyPaid(confirmation, userId, "bundle-confirmation")
        assertEquals("BundleThankYouActivity", thanks?.component?.shortClassName?.substringAfterLast('.'))
        // its welcome above the ready message
        open(thanks!!).run { save(this, "bundle-thank-you"); assertTrue(y(findViewById(R.id.tv_welcome_message)) < y(findViewById(R.id.tv_ready_message))) }
    }

    /** A signed-in reader with a saved card buys issue 102 from its profile; the test settles the order. */
    @Test
    fun aSavedCardPurchaseMarkedPaidEndsOnTheThankYouPageWithTheIssueInTheLibrary() {
        val userId = signedInReaderWithASavedCard()
        val profile = profile(IssueItem(102, 10, "Ledger No. 2", publicationName = "The Morning Ledger"))
        settle { shown(profile, "$2.99") != null }
        val confirmation = open(click(profile.window.decorView, R.id.single_issue_button)!!) as FragmentActivity
        val thanks = buyPaid(confirmation, userId, "purchase-confirmation")!!
        assertEquals("ThankYouActivity", thanks.component?.shortClassName?.substringAfterLast('.'))
        val thankYou = open(thanks)
        settle { true }
        save(thankYou, "thank-you")
        // the Read button and the order's text on the first screen, below the cover
        val top = { id: Int -> IntArray(2).apply(thankYou.findViewById<View>(id)::getLocationInWindow)[1] }
        val coverBottom = top(R.id.iv_publication_cover) + thankYou.findViewById<View>(R.id.iv_publication_cover).height
        for (id in listOf(R.id.order_detail_text, R.id.read_button, R.id.tv_order_contains_content)) {
            assertTrue("${top(id)} after $coverBottom", top(id) >= coverBottom && top(id) + thankYou.findViewById<View>(id).height <= thankYou.window.decorView.height)
        }
        // each label before its value
        for ((label, value) in listOf(R.string.issue_title to "Ledger No. 2", R.string.purchase_cart_total to "$2.99")) assertTrue(texts(thankYou).toString(), top(shown(thankYou, app.getString(label))!!.id) < top(shown(thankYou, value)!!.id))
        // and the reader's library, as the app fetches it, holds the issue
        val graph = (app as ComponentApplication).applicationComponent
        assertTrue(runBlocking { graph.newsstandsBackendRepository().getLibraryIssues(1, userId, 1, "") }.any { it.id == 102 })
    }

    /**
     * Subscribing from an issue that is not the publication's latest warns first: its title, message and both buttons on screen, in that order.
     * Once subscribed, back from the thank-you page, the profile shows none of the subscription's prices.
     */
    @Test
    fun subscribingFromAnOlderIssueShowsTheWarningThenTheSubscribedProfileShowsNoSubscriptionPrice() {
        val userId = signedInReaderWithASavedCard()
        val profile = profile(IssueItem(101, 10, "Ledger No. 1", publicationName = "The Morning Ledger")) as FragmentActivity
        settle { shown(profile, "$9.99") != null }
        assertTrue(profile.findViewById<View>(R.id.subscribe_button).performClick())
        settle { profile.supportFragmentManager.findFragmentByTag(SubscriptionWarningDialog.TAG) != null }
        val root = (profile.supportFragmentManager.findFragmentByTag(SubscriptionWarningDialog.TAG) as DialogFragment).requireDialog().window!!.decorView
        save(root, "subscription-warning")
        for (text in listOf(R.string.subscription_doesnt_include_back_issues, R.string.subscribe_button, R.string.cancel).map(app::getString) +
            app.getString(R.string.subscriptions_warning_not_latest_issue, "The Morning Ledger")) shown(root, text)!!.let {
            assertTrue("'$text' at ${it.top}", y(it) + it.height <= root.height)
        }
        // the warning's cover, title and message, then its buttons
        val order = listOf(R.id.iv_cover, R.id.tv_title, R.id.tv_message, R.id.btn_cancel, R.id.btn_positive).map { root.findViewById<View>(it) }
        assertTrue(order.map(::y).toString(), order.zipWithNext().all { (a, b) -> y(a) + a.height <= y(b) })
        val summary = click(root, R.id.btn_positive)!!
        val confirmation = open(summary) as FragmentActivity
        open(buyPaid(confirmation, userId, "subscription-confirmation")!!).onBackPressed()
        shadowOf(profile).receiveResult(summary, shadowOf(confirmation).resultCode, null)
        settle { !profile.findViewById<View>(R.id.subscribe_button).isShown }
        save(profile, "magazine-profile-subscribed")
        val prices = listOf("$9.99", "/ " + app.getString(R.string.subscribe_description, 4), "($2.50/issue)")
        assertTrue(texts(profile).toString(), !profile.findViewById<View>(R.id.subscribe_button).isShown && prices.none { it in texts(profile) })
    }

    /**
     * The reader taps Read on a profile and leaves the app while its progress shows; the checkout's answer lands then,
     * and the presenter renders idle and loading again, as it does before opening the reader: the app does not crash.
     */
    @Test
    fun aLoadingStateThatLandsAfterTheReaderLeftTheProfileDoesNotCrash() {
        ActivityNavigator(home()).navigateToIssueDetail(null, BundleBuilder("EXTRA_ISSUE_VIEW" to IssueItem(101, 10, "Ledger No. 1", publicationName = "The Morning Ledger")), false)
        val screen = Robolectric.buildActivity(MagazineProfileActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        settle { true }
        screen.get().render(IssueViewState.Loading())
        shadowOf(Looper.getMainLooper()).idle()
        screen.pause().stop()
        screen.get().render(IssueViewState.Idle)
        screen.get().render(IssueViewState.Loading())
    }

    /** The items [list] shows, once its covers are drawn: each item's texts, with "cover" for a drawn cover. */
    private fun items(list: Activity): List<List<String>> {
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_view)
        val items = { (0 until recycler.childCount).map { recycler.getChildAt(it) }.filter { it.isShown }.map { item ->
            texts(item).filter { it.isNotBlank() } + listOfNotNull(item.findViewById<ImageView>(R.id.iv_cover)?.drawable?.let { "cover" }) } }
        settle { items().isNotEmpty() && items().all { "cover" in it } }
        return items()
    }

    /** The special issues list a profile's row opens, a campaign's list and a category's list, as the stand-in's catalogue holds them. */
    @Test
    fun theSpecialIssuesCampaignAndCategoryListsShowEachItemOnceWithItsCoverAndName() {
        val profile = profile(IssueItem(101, 10, "Ledger No. 1", publicationName = "The Morning Ledger"))
        settle { profile.findViewById<View>(R.id.special_issues_recyclerview).isShown }
        val special = open(click(profile.findViewById(R.id.special_issues_recyclerview), R.id.tv_view_all)!!)
        save(special, "special-issues")
        assertEquals(listOf(listOf("Ledger No. 2", "The Morning Ledger", "cover")), items(special))
        val campaign = openLink("https://news.example/campaign?code=HALF&listTitle=Half+off")
        save(campaign, "campaign-list")
        assertEquals(listOf(listOf("Ledger No. 2", "The Morning Ledger", "cover"), listOf("Orbit December", "Orbit Science", "cover")), items(campaign))
        val category = openLink("https://news.example/category?categoryId=113&categoryName=Science")
        save(category, "category-list")
        assertEquals(listOf(listOf("Orbit December", "Orbit Science", "cover")), items(category))
        // its sort sheet reads its heading above its options
        assertTrue(category.findViewById<View>(R.id.toolbar_action_sort).performClick())
        val sheet = { (category as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.view }
        settle { sheet()?.isShown == true }
        save(sheet()!!.rootView, "category-sort")
        assertTrue(y(sheet()!!.findViewById(R.id.zbsh_header)) < y(sheet()!!.findViewById(R.id.alphabetical_sort_type)))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = CatalogueScreensTest.backend()

        @JvmStatic
        @AfterClass
        fun unbind() = CatalogueScreensTest.unbind()
    }
}
