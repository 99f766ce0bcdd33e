/*
 * Drives the app under Robolectric from its splash screen to home's account tab, then through each
 * screen a row opens, checking row texts, layout geometry and the intent each tap starts. Every
 * step goes through a few helpers: open builds an activity from an intent a tap queued, tap and
 * tapLink click a view and return the next started intent, and settle pumps the main looper in
 * half-second steps until a condition holds. The shared state is the application shadow's queue of
 * started intents: tap empties it before clicking, so the intent it returns is the one that click
 * started. Screenshots go to target/screens, and the backend is set up once before the class's
 * tests and unbound after them.
 */
package com.calnovo.baseapplication.account

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calnovo.baseapplication.CatalogueScreensTest
import com.calnovo.baseapplication.StartProgram
import com.calnovo.baseapplication.home.presentation.view.activity.HomeFragmentAdapter
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment
import com.calnovo.baseapplication.home.presentation.view.custom.TitledCalnovoRecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.sew.news.R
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The account tab as a reader reaches it (splash, home's account tab), on CalnovoApplication's graph against the
 * stand-in backend: its lists show their rows and each row opens what it names; sign-up (whose terms link opens
 * the terms page) and sign-in end with the profile showing the reader's e-mail, and signing out brings back the
 * signed-out rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CalnovoApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTabTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the screen [intent] names and runs it until [done] (by default: once its looper has run). */
    private fun open(intent: Intent?, done: () -> Boolean = { true }): Activity {
        // Only the component class name is used; an intent without one fails here with a readable
        // message.
        val cls = Class.forName(intent?.component?.className ?: error("no screen opened"))
        // buildActivity needs a Class of Activity, so the unchecked cast is required; setup runs
        // the activity up to visible, then settle lets its first loads land.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get().also { settle(done) }
    }

    /** Runs the main looper and the app's background calls until [done] (by default: a screen starts). */
    private fun settle(done: () -> Boolean = { shadowOf(app).peekNextStartedActivity() != null }) {
        // At most 150 rounds of 500 ms looper time plus 100 ms of real sleep, so a wait gives up
        // after about 15 s of wall clock without failing; the caller's next assertion reports the
        // miss.
        repeat(150) {
            // idleFor moves the paused main looper's clock forward, running posted and delayed
            // messages due within half a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            // The real sleep gives work on background threads time to finish and post its result
            // back to the main looper.
            Thread.sleep(100)
        }
    }

    /**
     * Depth-first with each parent before its children, so the order follows the view tree; hidden
     * views are included and callers filter them.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Matches the whole text exactly and only shown views, so a hidden copy or a longer text
     * holding the same words is skipped; null when nothing matches.
     */
    private fun shown(activity: Activity, text: String) =
        views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /** The rows a list screen shows, once it shows [first]. */
    private fun rows(activity: Activity, first: String): List<String> {
        settle { shown(activity, first) != null }
        // Reads only the preferences_recycler list, so each row gives its title and, when shown,
        // its subtitle as separate entries in tree order.
        return views(activity.findViewById(R.id.preferences_recycler)).filterIsInstance<TextView>()
            .filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }
    }

    /** Taps the row that shows [text], waits for [done] and returns the screen it starts. */
    private fun tap(activity: Activity, text: String, done: () -> Boolean = { shadowOf(app).peekNextStartedActivity() != null }): Intent? {
        // Waits for the text first, because rows may arrive after the screen has started.
        settle { shown(activity, text) != null }
        // The error lists the rows the screen did show, to tell which text went missing.
        var view: View? = shown(activity, text) ?: error("'$text' not shown: ${rows(activity, text)}")
        // A text inside a list row often has no click listener itself, so the walk climbs to the
        // nearest ancestor that has one; the text view itself when it does.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        // Drains every intent queued before this tap, so the one returned below was started by
        // this click.
        while (shadowOf(app).nextStartedActivity != null) Unit
        view!!.performClick()
        // The default waits until some screen is started; callers waiting for something else pass
        // their own condition and may get null back.
        settle(done)
        // Pops the intent, leaving the queue empty for the next tap.
        return shadowOf(app).nextStartedActivity
    }

    /** Taps the link [text] within a shown text, waits for [done] and returns the screen it starts. */
    private fun tapLink(activity: Activity, text: String, done: () -> Boolean = { shadowOf(app).peekNextStartedActivity() != null }): Intent? {
        // The first shown text that contains the link words anywhere, so the link may sit inside a
        // longer sentence.
        val view = views(activity.window.decorView).filterIsInstance<TextView>().first { it.isShown && text in it.text.toString() }
        // The text must be Spanned with exactly one ClickableSpan over the link words; single
        // fails the test on none or several. onClick is called directly, with no touch event.
        val start = view.text.indexOf(text)
        (view.text as Spanned).getSpans(start, start + text.length, ClickableSpan::class.java).single().onClick(view)
        settle(done)
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Draws the whole window through its decor view.
     */
    private fun save(activity: Activity, name: String) = save(activity.window.decorView, name)

    private fun save(root: View, name: String) {
        // Zero-size views get a 1x1 bitmap, since createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the test's working directory; mkdirs does nothing when the
        // folder exists.
        File("target/screens").mkdirs()
        // PNG is lossless, so the quality argument has no effect; use closes the stream.
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A later start (onboarding seen): the splash screen opens home, here on its account tab. */
    private fun accountTab(): Activity {
        // commit writes before returning, unlike apply, so the flag is stored before the splash
        // screen starts and reads it.
        app.getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE).edit().putBoolean("KEY_HAS_SEEN_ONBOARDING", true).commit()
        // The splash is run until it has started its next screen, which is home.
        open(Intent(Intent.ACTION_MAIN).setComponent(ComponentName(app, StartProgram.SPLASH))) { shadowOf(app).peekNextStartedActivity() != null }
        // The extra opens home on the account tab; taking the intent off the queue leaves it empty
        // for later taps.
        return open(shadowOf(app).nextStartedActivity.putExtra("TAB_MENU_ID_EXTRA", R.id.menu_account))
    }

    private fun string(id: Int) = app.getString(id)

    /**
     * Screen coordinates plus the laid-out size, so rectangles of views in different parents
     * compare directly.
     */
    private fun rect(view: View) = IntArray(2).also(view::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** The shown views [ids] of [activity], each drawn below the one before. */
    private fun stacked(activity: Activity, vararg ids: Int) =
        ids.map { id -> rect(views(activity.window.decorView).first { it.id == id && it.isShown }) }.zipWithNext().all { (a, b) -> a.bottom <= b.top }

    /** The list row that shows [title] reads its title over its subtitle, with its [control] beside them. */
    private fun rowReads(activity: Activity, title: String, control: Int): Boolean {
        settle { shown(activity, title) != null }
        // Climbs from the title text to the direct child of the RecyclerView, so the lookups below
        // stay inside that one row.
        val row = generateSequence<View>(shown(activity, title)) { it.parent as? View }.first { it.parent is RecyclerView }
        val (t, s, c) = listOf(R.id.title, R.id.subtitle, control).map { rect(row.findViewById(it)) }
        // Title above subtitle, control starting right of both texts, and the control's vertical
        // span overlapping the text block. Example: title 0..20, subtitle 20..40 and switch 10..30
        // pass; a switch at 45..65 fails.
        return t.bottom <= s.top && c.left >= maxOf(t.right, s.right) && c.top < s.bottom && c.bottom > t.top
    }

    /**
     * Short class name plus the list screen's EXTRA_PREFS_SCREEN, e.g. "NavigationListActivity
     * READER"; a null intent gives "null", because a null String concatenates as that text.
     */
    private fun Intent?.screen() = this?.component?.className?.substringAfterLast('.') + (this?.getStringExtra("EXTRA_PREFS_SCREEN")?.let { " $it" } ?: "")

    /**
     * Walks every row of the signed-out account tab and of the preferences, support and about
     * screens, checking that each opens the screen or address it names.
     */
    @Test
    fun eachRowOfTheAccountTabsListsOpensWhatItNames() {
        val home = accountTab()
        save(home, "account-tab")
        // The store row's subtitle "Newsstand" is its own entry, because rows collects every shown
        // text in order.
        assertEquals(listOf(R.string.profile_signin, R.string.profile_preferences, R.string.profile_support, R.string.profile_about).map(::string)
            + listOf(string(R.string.profile_store), "Newsstand", string(R.string.profile_restore_purchases)),
            rows(home, string(R.string.profile_signin)))
        // The two texts are found in the list by exact text so their rectangles can be compared.
        val (store, newsstand) = listOf(string(R.string.profile_store), "Newsstand").map { text ->
            rect(views(home.findViewById(R.id.preferences_recycler)).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }) }
        assertTrue("Store over its subtitle", store.bottom <= newsstand.top)
        // The intent is only read, not opened, so the sign-in screen never starts here.
        assertEquals("AuthenticationActivity", tap(home, string(R.string.profile_signin)).screen())

        val preferences = open(tap(home, string(R.string.profile_preferences)))
        save(preferences, "account-preferences")
        assertTrue("the list screen's title", shown(preferences, string(R.string.profile_preferences)) != null)
        val bar = preferences.findViewById<View>(R.id.app_bar)
        // The bar is drawn into its own bitmap; pixel (1,1), near its corner, is taken as the
        // bar's background colour.
        val drawn = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
        // The back button's rectangle is shifted into the bar's own coordinates so it can index
        // the bar bitmap.
        val back = rect(views(bar).filterIsInstance<ImageButton>().single { it.isShown }).apply { offset(-rect(bar).left, -rect(bar).top) }
        // The title needs a contrast of at least 4.5:1 against the bar, and the back icon's centre
        // pixel at least 3:1.
        assertTrue("the title reads on the bar, its back control stands out", ColorUtils.calculateContrast(shown(preferences,
            string(R.string.profile_preferences))!!.currentTextColor, drawn.getPixel(1, 1)) >= 4.5
            && ColorUtils.calculateContrast(drawn.getPixel(back.centerX(), back.centerY()), drawn.getPixel(1, 1)) >= 3)
        // Every tap starts from the same preferences screen; while signed out, the notifications
        // row leads to authentication.
        assertEquals(listOf("NavigationListActivity LIBRARY_STORAGE", "NavigationListActivity DOWNLOAD_OPTIONS", "NavigationListActivity READER",
            "AuthenticationActivity"), listOf(R.string.profile_preferences_library, R.string.profile_preferences_download,
            R.string.profile_preferences_reader, R.string.profile_preferences_notifications).map { tap(preferences, string(it)).screen() })
        // The library storage list is opened to check two row layouts: a switch row and a dropdown
        // row.
        val library = open(tap(preferences, string(R.string.profile_preferences_library)))
        assertTrue(rowReads(library, string(R.string.profile_preferences_library_autodownload_title), R.id.switchBtn))
        assertTrue(rowReads(library, string(R.string.profile_preferences_library_delete_downloads_title), R.id.dropdownLabel))
        save(library, "account-library-storage")

        val support = open(tap(home, string(R.string.profile_support)))
        save(support, "account-support")
        assertEquals("NavigationListActivity HOW_TO_NAVIGATE", tap(support, string(R.string.profile_support_howtonavigate)).screen())
        val helpCenter = open(tap(support, string(R.string.profile_support_faq)))
        // The help-center screen's first content child is read as a TextView; its opening lines
        // name the screen and list category ids.
        assertTrue((helpCenter.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0).let { it as TextView }.text
            .startsWith("Help center\ncategories [1001, 1002, 1003]"))
        val contact = tap(support, string(R.string.profile_support_contactus))
        assertEquals("WebViewActivity", contact.screen())
        // The contact address is the resource address followed by a query that begins with the an
        // parameter.
        assertTrue(contact!!.getStringExtra("EXTRA_URL")!!.startsWith(string(R.string.contact_us_url) + "?an="))
        // each value is encoded once
        assertTrue(contact.getStringExtra("EXTRA_URL"), "&ao=signin%2C+signup&" in contact.getStringExtra("EXTRA_URL")!!)

        val about = open(tap(home, string(R.string.profile_about)))
        save(about, "account-about")
        // settings_version is a format string, so only its text before the first % is matched,
        // alongside "1.0".
        assertTrue(rows(about, string(R.string.profile_about_terms_of_service)).any { it.startsWith(string(R.string.settings_version).substringBefore('%')) && "1.0" in it })
        val version = views(about.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.startsWith("Version") }
        // The subtitle holding the version value is looked up inside the version text's own
        // parent.
        assertTrue("version over its value", rect(version).bottom <= rect((version.parent as View).findViewById(R.id.subtitle)).top)
        val terms = tap(about, string(R.string.profile_about_terms_of_service))
        // Class name and address are joined into one string so a failure shows both.
        assertEquals("WebViewActivity " + string(R.string.terms_and_conditions_url), terms.screen() + " " + terms!!.getStringExtra("EXTRA_URL"))
        val libraries = tap(about, string(R.string.profile_about_third_party_libraries))
        assertEquals("ThirdPartyLibrariesActivity", libraries.screen())
        // each library's name over its licence
        val licences = open(libraries)
        // The licence list fills after the screen starts, so the wait is on its first name view.
        settle { licences.findViewById<View>(R.id.view_third_party_library_item_name_tv) != null }
        save(licences, "third-party-libraries")
        assertTrue(stacked(licences, R.id.view_third_party_library_item_name_tv, R.id.view_third_party_library_item_license_tv))
    }

    /**
     * Home's bottom bar shows five tabs, each with its icon and its own label, and a tap on each opens its page;
     * the download-on-mobile-data dialog's title, message and three buttons read apart.
     */
    @Test
    fun eachTabOfHomesBottomBarShowsItsIconAndLabelAndOpensItsPage() {
        // Every test starts from a fresh home on the account tab.
        val home = accountTab()
        val pager = home.findViewById<ViewPager>(R.id.viewpager)
        // The bottom bar's first child is the menu view; its children are the tab item views, one
        // per tab.
        val menu = home.findViewById<BottomNavigationView>(R.id.bottom_bar).getChildAt(0) as ViewGroup
        val tabs = (0 until menu.childCount).map { menu.getChildAt(it) }
        // single fails when a tab shows no label or two.
        assertEquals(listOf(R.string.tab_title_storefront, R.string.tab_title_explore, R.string.tab_title_search, R.string.tab_title_library,
            R.string.tab_title_profile).map(::string), tabs.map { tab -> views(tab).filterIsInstance<TextView>().single { it.isShown }.text.toString() })
        // Each tab needs a shown icon with a drawable and a positive laid-out width.
        assertTrue(tabs.all { tab -> views(tab).filterIsInstance<ImageView>().any { it.isShown && it.drawable != null && it.width > 0 } })
        // getFragment returns the page the adapter made for the pager's current position after
        // each tap.
        assertEquals(listOf("StorefrontFragment", "FeaturedArticlesFragment", "SearchContainerFragment", "LibraryFragment", "ProfileFragment"),
            tabs.map { tab ->
                tab.performClick()
                // A condition that always holds runs exactly one 500 ms round, enough for the
                // pager to switch.
                settle { true }
                (pager.adapter as HomeFragmentAdapter).getFragment(pager.currentItem)!!.javaClass.simpleName
            })

        // The dialog is shown directly with arguments 1 and 101 instead of being reached through a
        // download.
        ForbiddenDownloadDialogFragment.newInstance(1, 101).show((home as AppCompatActivity).supportFragmentManager, ForbiddenDownloadDialogFragment.TAG)
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        save(dialog.window!!.decorView, "download-using-data-dialog")
        val words = listOf(dialog.findViewById<TextView>(R.id.alertTitle)!!, dialog.findViewById<TextView>(android.R.id.message)!!,
            dialog.getButton(DialogInterface.BUTTON_POSITIVE), dialog.getButton(DialogInterface.BUTTON_NEGATIVE), dialog.getButton(DialogInterface.BUTTON_NEUTRAL))
            .map { it.text.toString() }
        // Five non-blank, distinct texts: a blank button or a text repeated between buttons lowers
        // the count.
        assertEquals(words.toString(), 5, words.filter { it.isNotBlank() }.toSet().size)
    }

    /** Home's pager has no page yet for a tab it has not made, while another tab's page is made. */
    @Test
    fun homesPagerHasNoPageForATabNotMadeYet() {
        // The cast gives access to supportFragmentManager for the adapter built below.
        val home = accountTab() as AppCompatActivity
        val adapter = HomeFragmentAdapter(home.supportFragmentManager,
            listOf(HomeFragmentAdapter.FragmentKey.SearchKey, HomeFragmentAdapter.FragmentKey.MainKey))
        // Only position 1, the main page, is made.
        adapter.getItem(1)
        // Position 0 was never made, so the adapter has no fragment for it.
        assertEquals(null, adapter.getFragment(0))
    }

    /** The hints of the shown fields, top to bottom. */
    private fun hints(activity: Activity) = views(activity.window.decorView).filterIsInstance<TextInputLayout>().filter { it.isShown }.map { it.hint.toString() }


    /** The catalogue has two newsstands: the store row switches to the other, and home's storefront then shows what that one sells. */
    @Test
    fun theStoreRowSwitchesTheNewsstandAndHomeReloadsItsStorefront() {
        val home = accountTab()
        // The intent is kept so it can be handed back to home as the request the result answers.
        val switch = tap(home, string(R.string.profile_store))!!
        val stores = open(switch)
        // The tap counts as done once the newsstand screen sets RESULT_OK, not when a screen
        // starts.
        tap(stores, "Kiosque") { shadowOf(stores).resultCode == Activity.RESULT_OK }
        save(stores, "account-stores")
        // The name's parent is the row, holding the flag, the name and the radio.
        val store = shown(stores, "Kiosque")!!.parent as View
        val (flag, name, radio) = listOf(R.id.iv_country_icon, R.id.tv_newsstand_country_name, R.id.radio).map { rect(store.findViewById(it)) }
        // The radio must not be clickable on its own, so the tap goes to the row.
        assertTrue("flag, name, then the row's radio on one line", flag.right <= name.left && name.right <= radio.left
            && name.centerY() in radio.top..radio.bottom && !store.findViewById<View>(R.id.radio).isClickable)
        // Delivers the newsstand screen's result to home for the request the store row started.
        shadowOf(home).receiveResult(switch, Activity.RESULT_OK, null)
        // Switching to the shop tab shows the storefront.
        home.findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = R.id.menu_shop
        // the storefront's latest issues: those of the publication the other newsstand sells
        val latest = listOf("Latest issues", "View all", "Orbit December", "Orbit Science")
        // Texts of the first shown titled list whose texts include the "Latest issues" heading;
        // null until it shows.
        val shownLatest = { views(home.window.decorView).filterIsInstance<TitledCalnovoRecyclerView>().filter { it.isShown }
            .map { row -> views(row).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } }.firstOrNull { "Latest issues" in it } }
        // Waits up to settle's limit for the storefront to list the other newsstand's issues; the
        // assertion below reports a miss.
        settle { shownLatest() == latest }
        save(home, "account-storefront-switched")
        assertEquals(latest, shownLatest())
    }

    /**
     * True when any view with that id is shown, across the whole window.
     */
    private fun shows(activity: Activity, id: Int) = views(activity.window.decorView).any { it.id == id && it.isShown }

    /** Fills the shown form's fields by id and taps [button]; waits until the authentication screen closes. */
    private fun submit(auth: Activity, button: Int, vararg fields: Pair<Int, String>) {
        // Each field is the first shown EditText with that id, so hidden copies in forms not on
        // screen are skipped.
        for ((id, text) in fields) views(auth.window.decorView).filterIsInstance<EditText>().first { it.id == id && it.isShown }.setText(text)
        views(auth.window.decorView).first { it.id == button && it.isShown }.performClick()
        // The authentication screen finishing marks the submit as done.
        settle { auth.isFinishing }
    }

    /** Home, told that the authentication screen it started is done, shows the reader's e-mail on its account tab. */
    private fun signedIn(home: Activity, auth: Intent, email: String) {
        // Hands home the result for the authentication intent it started.
        shadowOf(home).receiveResult(auth, Activity.RESULT_OK, null)
        // idle runs only messages already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle()
        // Setting selectedItemId switches home to the account tab as a tap would.
        home.findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = R.id.menu_account
        // The first row shows the e-mail instead of the sign-in entry.
        assertEquals(email, rows(home, email).first())
    }

    @Test
    fun signUpAndSignInShowTheReadersEmailAndSigningOutBringsBackTheSignedOutRows() {
        // nanoTime makes each run's address new, so sign-up never meets an account left by an
        // earlier run.
        val email = "reader${System.nanoTime()}@example.com"
        val home = accountTab()
        val signUp = tap(home, string(R.string.profile_signin))!!
        val auth = open(signUp)
        // The sign-up link inside the sign-in form swaps in the sign-up form; it is ready once its
        // create-account button shows.
        tapLink(auth, string(R.string.sign_up_button)) { shows(auth, R.id.create_account_button) }
        save(auth, "account-sign-up")
        assertTrue("its close button shows", views(auth.window.decorView).any { it.id == R.id.close_button && it.isShown && it.height > 0 })
        // The hints are read in tree order, which here is top to bottom.
        assertEquals(listOf(R.string.gigya_email_hint, R.string.gigya_password_hint, R.string.gigya_confirm_password_hint).map(::string), hints(auth))
        assertTrue("title, fields, checkbox, button", stacked(auth, R.id.sign_up_title, R.id.email_tip, R.id.password_tip, R.id.confirm_password_tip,
            R.id.opt_out_marketing_checkbox, R.id.create_account_button))
        // The default wait applies: the terms link starts a screen.
        val terms = tapLink(auth, string(R.string.sign_up_terms_of_service))
        assertEquals("WebViewActivity", terms.screen())
        // The same password goes in both fields so the confirmation matches.
        submit(auth, R.id.create_account_button, R.id.email_field to email, R.id.password_field to "secret12", R.id.confirm_password_field to "secret12")
        // signUp is the intent home started, so home receives the result for it.
        signedIn(home, signUp, email)
        save(home, "account-signed-in")
        val restore = open(tap(home, string(R.string.profile_restore_purchases)))
        save(restore, "account-restore-purchases")
        assertTrue("message, then its button", stacked(restore, R.id.tv_message, R.id.btn_restore_purchases))

        // The e-mail row opens the account screen.
        val account = open(tap(home, email))
        assertEquals(listOf(email, string(R.string.profile_account_userid), string(R.string.profile_account_changepassword),
            string(R.string.profile_account_signout)), rows(account, email))
        val changePassword = open(tap(account, string(R.string.profile_account_changepassword)))
        save(changePassword, "change-password")
        // Cancel, title and confirm rectangles, in that order left to right.
        val bar = listOf(R.id.cancel_button, R.id.change_password_title, R.id.confirm_button).map { rect(changePassword.findViewById(it)) }
        // Each neighbour must sit to the right with its centre within 1 px of the one before, so
        // all three form one row.
        assertTrue("one bar: $bar", bar.zipWithNext().all { (a, b) -> a.right <= b.left && Math.abs(a.centerY() - b.centerY()) <= 1 })
        assertTrue(shown(changePassword, string(R.string.change_password_title)) != null)
        assertEquals(listOf(R.string.change_password_old_hint, R.string.change_password_new_hint, R.string.gigya_confirm_password_hint).map(::string),
            hints(changePassword))
        // Sign-out first asks for confirmation, so the wait is for the dialog, not for a started
        // screen.
        tap(account, string(R.string.profile_account_signout)) { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The default condition waits until confirming starts a screen.
        settle()
        // Confirming sign-out starts home.
        assertEquals("HomeActivity", shadowOf(app).nextStartedActivity.screen())

        // A fresh splash-to-home start, now signed out.
        val signedOut = accountTab()
        assertEquals(string(R.string.profile_signin), rows(signedOut, string(R.string.profile_signin)).first())
        val signIn = tap(signedOut, string(R.string.profile_signin))!!
        val again = open(signIn)
        // The sign-in link swaps in the sign-in form; it is ready once its sign-in button shows.
        tap(again, string(R.string.sign_in_button)) { shows(again, R.id.sign_in_button) }
        save(again, "account-sign-in")
        assertTrue("its close button shows", views(again.window.decorView).any { it.id == R.id.close_button && it.isShown && it.height > 0 })
        assertTrue("title, fields, button, links", stacked(again, R.id.sign_in_title, R.id.email_tip, R.id.password_tip, R.id.sign_in_button,
            R.id.forgot_button, R.id.fragment_signin_form_extra_auth_options_rv))
        // The forgot-password form is ready once its send button shows.
        tap(again, string(R.string.gigya_forgot_password_label)) { shows(again, R.id.send_button) }
        save(again, "forgot-password")
        assertTrue(shown(again, string(R.string.gigya_forgot_password_title)) != null)
        assertEquals(listOf(string(R.string.gigya_email_hint)), hints(again))
        // single fails unless exactly one back button is shown with a height.
        views(again.window.decorView).single { it.id == R.id.back_button && it.isShown && it.height > 0 }.performClick()
        settle { shows(again, R.id.sign_in_button) }
        // The password matches the one used at sign-up.
        submit(again, R.id.sign_in_button, R.id.email_field to email, R.id.password_field to "secret12")
        // signedOut started signIn, so it receives the result for it.
        signedIn(signedOut, signIn, email)
    }

    @Test
    fun theFhSignUpLinkOpensAFormThatSaysWhatEachFieldIs() {
        // Sets the onboarding flag and starts home before the link is opened.
        accountTab()
        // The deep-link screen is run until it starts the next screen, which is opened below.
        open(Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/fhSignUp")).setComponent(ComponentName(app, StartProgram.DEEP_LINK))) {
            shadowOf(app).peekNextStartedActivity() != null
        }
        val form = open(shadowOf(app).nextStartedActivity)
        settle { shows(form, R.id.btn_partial_next) }
        save(form, "fh-sign-up")
        // Each text names the resource it was looked up by, so a failure says which one is
        // missing.
        for (text in listOf(R.string.partial_signup_subtitle, R.string.partial_signup_email_title, R.string.partial_signup_account_id_title, R.string.partial_signup_next)) {
            assertTrue(string(text), shown(form, string(text)) != null)
        }
        assertEquals(string(R.string.gigya_email_hint), form.findViewById<EditText>(R.id.et_partial_email).hint.toString())
    }

    /**
     * Class-level hooks shared with CatalogueScreensTest: the first runs once before any test
     * here, the second after the last.
     */
    companion object {
        /** As the catalogue screens: the backend starts before the app, and a service the app binds hands its binder over. */
        @JvmStatic
        @BeforeClass
        fun backend() = CatalogueScreensTest.backend()

        /**
         * Undoes the binding once all tests have run.
         */
        @JvmStatic
        @AfterClass
        fun unbind() = CatalogueScreensTest.unbind()
    }
}
