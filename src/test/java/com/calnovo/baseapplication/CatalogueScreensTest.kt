package com.calnovo.baseapplication

import android.app.Activity
import android.app.SearchManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import backend.NewsstandBackend
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.issuelist.sortsheet.CategorySortBottomSheet
import androidx.appcompat.widget.SearchView
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.detail.injection.StorefrontFragment
import com.calnovo.baseapplication.storefront.adapter.CategoryAdapter
import com.calnovo.baseapplication.storefront.adapter.StorefrontAdapter
import com.calnovo.baseapplication.home.presentation.view.custom.TitledCalnovoRecyclerView
import com.calnovo.baseapplication.purchases.ShadowPlayStore
import com.android.billingclient.api.SkuDetails
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.TestSdk
import com.sew.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking

/**
 * The catalogue screens as the program joins them (CalnovoApplication's graph, each screen started
 * by its Intent) against the stand-in backend's catalogue: a later start, home's storefront (offline, its error view,
 * whose Retry loads it) and the profile it opens, its see-all and category row, a featured article that opens with its text, search
 * from the toolbar and its empty state, links from outside and the launcher shortcut, an issue's story
 * list, and the issue screen's and the article reader's share.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CalnovoApplication::class, shadows = [ShadowSearchService::class, ShadowPlayStore::class])
class CatalogueScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun <T : Activity> open(intent: Intent): ActivityController<T> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().also { settle() }
    }

    /** Runs the main looper and the app's background calls until [done] (by default: a screen starts). */
    private fun settle(done: () -> Boolean = { shadowOf(app).peekNextStartedActivity() != null }) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(100)
        }
    }

    /** The screens started so far, in order. */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private val Intent.screen get() = component?.className.orEmpty()
    private fun List<Intent>.names() = map { it.component?.className.orEmpty() }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shownText(activity: Activity, text: String): TextView? =
        views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    private fun texts(activity: Activity) = views(activity.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text }

    /** Waits until [text] shows, taps the item that holds it and waits for [expected]; returns the screens started then. */
    private fun tap(activity: Activity, text: String, expected: String): List<Intent> {
        settle { shownText(activity, text) != null }
        return tap(shownText(activity, text) ?: error("'$text' not shown on ${activity.javaClass.simpleName}: ${texts(activity)}"), expected)
    }

    private fun tap(shown: View, expected: String): List<Intent> {
        var view: View? = shown
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        started()
        assertTrue("$shown is not in a tappable item", view!!.performClick())
        val opened = mutableListOf<Intent>()
        settle { opened += started(); expected in opened.names() }
        return opened
    }

    /** Runs [share] and returns the text of the chooser it starts. */
    private fun sharedText(share: () -> Unit): String {
        started()
        share()
        settle()
        val chooser = shadowOf(app).nextStartedActivity ?: error("nothing was shared")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /** Opens the [reader] that [opened] holds; the text of the html file its article view loads. */
    private fun articleText(opened: List<Intent>, reader: String = ARTICLE_READER): String {
        val screen = open<Activity>(opened.last { it.component?.className == reader }).get()
        val loaded = { views(screen.window.decorView).filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl } }
        settle { loaded() != null }
        return File(Uri.parse(loaded()).path!!).readText()
    }

    private fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /** A later start: the onboarding was seen, so the splash screen (which starts the sdk and the session) opens home. */
    private fun laterStart(): Intent {
        // SharedPrefsUserStore keeps it under this key in the preferences SessionModule names.
        app.getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("KEY_HAS_SEEN_ONBOARDING", true).commit()
        open<Activity>(Intent(Intent.ACTION_MAIN).setComponent(ComponentName(app, StartProgram.SPLASH)))
        return shadowOf(app).nextStartedActivity ?: error("the splash screen opened nothing")
    }

    @Test
    fun laterStartGoesStraightHome() {
        assertEquals(StartProgram.HOME, laterStart().component?.className)
    }

    @Test
    fun homeOpenedOfflineShowsTheErrorViewWhoseRetryShowsTheStorefrontWhichOpensAPublicationsProfile() {
        // The splash has stored the newsstand; home opens with the network gone.
        val start = laterStart()
        val backend = NewsstandBackend.get()
        backend.online(false)
        val home = try { open<Activity>(start).get() as FragmentActivity } finally { backend.online(true) }
        // The storefront's error view shows its image, title, message and Retry on screen, where its rows would be.
        val storefront = home.supportFragmentManager.fragments.filterIsInstance<StorefrontFragment>().single().requireView()
        val errorView = storefront.findViewById<View>(R.id.viewstub_error_view)
        val parts = listOf(R.id.empty_state_view_image_iv, R.id.empty_state_view_title_tv, R.id.empty_state_view_message_tv, R.id.empty_state_view_cta_b)
        assertTrue(texts(home).toString(), parts.all { storefront.findViewById<View>(it).run { isShown && getGlobalVisibleRect(Rect()) } })
        assertEquals(app.getString(R.string.generic_network_error_title), storefront.findViewById<TextView>(R.id.empty_state_view_title_tv).text.toString())
        // Retry with the network back: the storefront's list is the catalogue's issues, each with its publication's name (a
        // story's card names its issue too), and the error view is gone, taking no taps.
        storefront.findViewById<View>(R.id.empty_state_view_cta_b).performClick()
        val issue = { views(home.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == "Ledger No. 1" && it.id != R.id.story_issue_name } }
        settle { issue() != null && errorView.visibility == View.GONE }
        assertEquals(View.GONE, errorView.visibility)
        val opened = tap(issue() ?: error("'Ledger No. 1' not shown: ${texts(home)}"), PROFILE)
        assertTrue(texts(home).toString(), shownText(home, "The Morning Ledger") != null)
        assertTrue(opened.toString(), opened.any { it.screen == PROFILE })
        // the profile's open_issue_profile event names the storefront as its source
        open<Activity>(opened.first { it.screen == PROFILE })
        val event = { ShadowLog.getLogsForTag("Localytics").map { it.msg }.lastOrNull { it.startsWith("event open_issue_profile ") } }
        settle { event() != null }
        assertTrue(event().toString(), "source_screen=" + app.getString(R.string.an_value_open_issue_profile_source_screen_shop) in event().orEmpty())
    }

    @Test
    fun theIssueScreensShareSendsTheIssuesAddress() {
        laterStart()
        // as the storefront opens it for an issue
        val profile = open<Activity>(Intent().setClassName(app, PROFILE).putExtra("EXTRA_ISSUE_VIEW", IssueItem(101, 10, "Ledger No. 1", null, "The Morning Ledger"))).get()
        val share = profile.findViewById<View>(R.id.toolbar_action_share)
        assertTrue(share.isShown)
        // once the issue and its prices have loaded
        settle { shownText(profile, "Free purchase") != null }
        val text = sharedText { share.performClick() }
        assertTrue(text, text.endsWith("http://localhost:8080/issues/101"))
    }

    @Test
    fun anUnboughtIssuesStoryListShowsItsStoriesAndOpensAPreview() {
        laterStart()
        // as the issue screen opens it, for issue 102, which nobody has bought
        val stories = open<Activity>(Intent().setClassName(app, TOC_LIST).putExtra("EXTRA_ISSUE_ID", 102).putExtra("EXTRA_PUBLICATION_ID", 10)).get()
        val opened = tap(stories, "City council votes on parks", PREVIEW)
        assertTrue(opened.toString(), opened.any { it.screen == PREVIEW })
    }

    @Test
    fun theStorefrontsSeeAllOpensItsListAndItsCategoryRowShowsTheCategories() {
        val home = open<Activity>(laterStart()).get() as FragmentActivity
        // The storefront tab's views (the search tab lists categories too).
        val storefront = { home.supportFragmentManager.fragments.filterIsInstance<StorefrontFragment>().single().view?.let(::views).orEmpty().filter { it.isShown } }
        val categories = { storefront().filterIsInstance<TextView>().map { it.text.toString() }.filter { it in listOf("News", "Science") } }
        val seeAll = { storefront().firstOrNull { it.id == R.id.tv_view_all } }
        settle { "Science" in categories() && seeAll() != null }
        // The row shows the storefront's first category, and the next as it scrolls.
        storefront().filterIsInstance<RecyclerView>().single { it.adapter is CategoryAdapter }.scrollToPosition(1)
        settle { "News" in categories() }
        assertTrue(categories().toString(), "News" in categories())
        val list = open<Activity>(tap(seeAll() ?: error("no see-all shown: ${texts(home)}"), ISSUES_LIST).last { it.component?.className == ISSUES_LIST }).get()
        settle { shownText(list, "Orbit December") != null }
        assertTrue(texts(list).toString(), shownText(list, "Orbit December") != null)
        // the list's title, in its toolbar
        assertTrue(texts(list).toString(), shownText(list, "Latest issues") != null)
    }

    /** The explore tab is on and excludes no list, so the free articles' see-all opens home (single task) on that tab. */
    @Test
    fun theFreeArticlesSeeAllShowsTheArticlesOnTheExploreTab() {
        val controller = open<Activity>(laterStart())
        val home = controller.get() as FragmentActivity
        val storefront = { views(home.supportFragmentManager.fragments.filterIsInstance<StorefrontFragment>().single().requireView()) }
        val row = { storefront().filterIsInstance<TitledCalnovoRecyclerView>().firstOrNull { r -> shownText(home, "Free articles")?.let { it in views(r) } == true } }
        settle { storefront().filterIsInstance<RecyclerView>().first { it.adapter is StorefrontAdapter }.run { scrollToPosition(adapter!!.itemCount - 1) }; row() != null }
        val opened = tap(row()?.findViewById(R.id.tv_view_all) ?: error("no free articles row: ${texts(home)}"), StartProgram.HOME)
        controller.pause().newIntent(opened.last { it.screen == StartProgram.HOME }).resume()
        val explore = { home.supportFragmentManager.fragments.single { it.javaClass.simpleName == "FeaturedArticlesFragment" }.requireView() }
        val article = { views(explore()).filterIsInstance<TextView>().any { it.isShown && it.text.toString() == "A quiet week in the markets" } }
        settle { article() }
        assertTrue(views(explore()).filterIsInstance<TextView>().map { it.text }.toString(), article())
    }

    @Test
    fun aFeaturedArticleOnTheExploreTabOpensInTheArticleReaderWithItsText() {
        val home = open<Activity>(laterStart().putExtra("TAB_MENU_ID_EXTRA", R.id.menu_explore)).get()
        // The explore tab's free list is the one the stand-in's catalogue names storefront_list_08: stories of its issues.
        val opened = tap(home, "A quiet week in the markets", ARTICLE_READER)
        val text = articleText(opened)
        assertTrue(text, text.contains("<p>Markets held steady through the week.</p>"))
    }

    @Test
    fun theArticleReadersShareSendsTheArticlesAddress() {
        val home = open<Activity>(laterStart().putExtra("TAB_MENU_ID_EXTRA", R.id.menu_explore)).get()
        val reader = open<Activity>(tap(home, "A quiet week in the markets", ARTICLE_READER).first { it.screen == ARTICLE_READER }).get()
        val menu = reader.findViewById<Toolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.item_menu_share).isVisible)
        val text = sharedText { menu.performIdentifierAction(R.id.item_menu_share, 0) }
        assertTrue(text, text.endsWith("/issues/101/articles/1001"))
    }

    /** The recent searches the search view offers for what is [typed], as its suggestions list shows them. */
    private fun offered(searchView: SearchView, typed: String): List<String> =
        searchView.suggestionsAdapter?.runQueryOnBackgroundThread(typed)?.use { row ->
            generateSequence { if (row.moveToNext()) row.getString(row.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)) else null }.toList()
        }.orEmpty()

    @Test
    fun aWordSearchedFromTheToolbarShowsWhatMatchesIsOfferedAgainAndAStoryNotOwnedOpensAsItsPreview() {
        val controller = open<Activity>(laterStart().putExtra("TAB_MENU_ID_EXTRA", R.id.menu_search))
        val home = controller.get()
        val searchView = home.findViewById<SearchView>(R.id.top_searchview)
        // The system's part: the window manager shows home's window (under Robolectric it stays hidden), where suggestions show.
        ReflectionHelpers.callInstanceMethod<Any>(home.window.decorView.parent, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        searchView.setQuery("the", true)
        // The search view starts its searchable activity, home, which the system hands the search as a new intent.
        val search = started().single()
        assertEquals(listOf(Intent.ACTION_SEARCH, StartProgram.HOME), listOf(search.action, search.component?.className))
        controller.newIntent(search)
        val found = listOf("The Morning Ledger", "City council votes on parks")
        settle { found.all { shownText(home, it) != null } }
        assertTrue(texts(home).toString(), found.all { shownText(home, it) != null })
        settle { "the" in offered(searchView, "th") }
        assertEquals(listOf("the"), offered(searchView, "th"))
        // The story's issue is not the reader's: the article opens as its preview.
        assertTrue(articleText(tap(home, "City council votes on parks", PREVIEW), PREVIEW).contains("A vote on green space."))
    }

    @Test
    fun searchForAWordThatMatchesNothingShowsTheEmptyState() {
        val controller = open<Activity>(laterStart().putExtra("TAB_MENU_ID_EXTRA", R.id.menu_search))
        // The system hands the search view's query to the activity as a search intent.
        controller.newIntent(Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "zeppelin"))
        val home = controller.get()
        val emptyState = { shownText(home, app.getString(R.string.search_empty_title)) != null }
        settle(emptyState)
        assertTrue(texts(home).toString(), emptyState())
    }

    @Test
    fun aDeepLinkOpensTheScreenItNames() {
        laterStart()
        open<Activity>(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/category?categoryId=2&categoryName=Science"))
                .setComponent(ComponentName(app, StartProgram.DEEP_LINK))
        )
        assertEquals("com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity", nextStarted())
    }

    @Test
    fun aSortPickedJustBeforeTheAppGoesToTheBackgroundClosesItsSheet() {
        laterStart()
        val controller = Robolectric.buildActivity(CategoryIssueListActivity::class.java,
            Intent(app, CategoryIssueListActivity::class.java).putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", "2")).setup()
        val category = controller.get()
        val sheet = { category.supportFragmentManager.findFragmentByTag(CategorySortBottomSheet.TAG) }
        category.findViewById<View>(R.id.toolbar_action_sort).performClick()
        settle { sheet()?.view != null }
        sheet()!!.requireView().findViewById<View>(R.id.most_popular_sort_type).performClick()
        // the reader leaves the app within the moment the sheet waits before it closes, and comes back
        controller.pause().stop().saveInstanceState(Bundle())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.start().resume()
        settle { sheet() == null }
        assertNull(sheet())
    }

    /**
     * Opens [link] as the system does: in the activity whose filter takes it, over [home], which (single task) gets the
     * intent that activity starts and comes back to the front; the screens started then.
     */
    private fun follow(home: ActivityController<Activity>, link: Intent): List<String> {
        val target = app.packageManager.resolveActivity(link, 0)?.activityInfo?.name ?: error("nothing takes $link")
        home.pause()
        open<Activity>(Intent(link).setClassName(app, target))
        home.newIntent(started().single { it.component?.className == StartProgram.HOME }).resume()
        settle()
        return started().names()
    }

    @Test
    fun aReaderLinkFromOutsideAndTheLauncherShortcutOpenTheIssueSignedInOrNot() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("newsstand://newsstand.com/reader?publicationId=10&issueId=101"))
        // Signed out, the link opens the issue's profile.
        follow(open(laterStart()), link).let { assertTrue(it.toString(), PROFILE in it) }
        // A signed-in reader with the issue downloaded: the reader, which publishes the launcher shortcut to it.
        CalnovoPro.sdk().preferences.downloadUsingMobileData = true
        TestSdk.downloadedIssue(101)
        // The download bound the sdk's service for any bind; each service the app binds now hands its own binder over again.
        shadowOf(app).setComponentNameAndServiceForBindService(null, null)
        val graph = (app as ComponentApplication).applicationComponent
        graph.userManagerRepository().setUserId(runBlocking { TestSdk.signUp() })
        // The app started again brings the reader's library in; the Play Store lists the issue.
        for ((sku, micros) in listOf("ledger_101" to 0, "ledger_monthly" to 9_990_000)) ShadowPlayStore.listed[sku] =
            SkuDetails("""{"productId":"$sku","type":"inapp","price":"${'$'}${micros / 1e6}","price_amount_micros":$micros,"price_currency_code":"USD"}""")
        val home = open<Activity>(laterStart())
        settle { graph.syncLibraryServiceRepository().isLibrarySynced() }
        follow(home, link).let { assertTrue(it.toString(), PDF_READER in it) }
        follow(home, ShortcutManagerCompat.getDynamicShortcuts(app).single().intent).let { assertTrue(it.toString(), PDF_READER in it) }
    }

    companion object {
        const val PROFILE = "com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity"
        const val ARTICLE_READER = "com.calnovo.sdk.presentation.reader.view.activity.ArticleReaderActivity"
        const val PREVIEW = "com.calnovo.sdk.presentation.reader.view.activity.PreviewArticleReaderActivity"
        const val TOC_LIST = "com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity"
        const val PDF_READER = "com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity"
        const val ISSUES_LIST = "com.calnovo.baseapplication.issue.presentation.view.activity.IssuesListActivity"

        @JvmStatic
        @BeforeClass
        fun backend() {
            StartProgram.canStart()
            // The system's part of binding: a service the app binds (home's refresh service) hands its binder over.
            System.setProperty("robolectric.bindRealServices", "true")
        }

        @JvmStatic
        @AfterClass
        fun unbind() {
            System.clearProperty("robolectric.bindRealServices")
        }
    }
}
