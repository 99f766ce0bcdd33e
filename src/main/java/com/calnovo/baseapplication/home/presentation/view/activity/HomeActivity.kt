/*
 * Runs the home screen: a view pager of tab fragments driven by a bottom navigation bar, plus a
 * toolbar, a sign-in overlay over the library tab, and deep-link handling from intent extras. A
 * tap on the bar goes through onNavigationItemSelected to onTabClicked, which waits until the
 * adapter has every page before switching, and then refreshToolbar updates the title and menu.
 * Deep-link extras are read in onNewIntent, in onResume and in the adapter's fragment-ready
 * callback, and most handlers remove the extras they use so a later resume does not repeat them.
 * defaultTabMenuId is shared state written by startup, saved state, deep links and navigation
 * calls, and back presses return to it. Order matters at startup: injection must come before
 * fragmentKeys is first read, because the Explore key asks the presenter, and the binding must
 * exist because the keys come from the bottom bar.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

import android.app.Activity
import android.app.SearchManager
import android.content.Intent
import android.database.DataSetObserver
import android.os.Bundle
import android.os.Parcelable
import android.provider.SearchRecentSuggestions
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.ui.util.FragmentTransactions
import com.calnovo.baseapplication.binding.HomeActivityBinding as ActivityHomeBinding
import com.calnovo.baseapplication.home.domain.service.NetworkChangeListener
import com.calnovo.baseapplication.home.presentation.view.activity.HomeFragmentAdapter.FragmentKey
import com.calnovo.baseapplication.injection.component.HomeActivityComponentImpl
import com.calnovo.baseapplication.injection.factory.AccessModule
import com.calnovo.baseapplication.filter.IssueDetailChangedStickyEvent
import com.calnovo.baseapplication.library.presentation.view.library.LibraryFragment
import com.calnovo.baseapplication.login.LoginDoneListener
import com.calnovo.baseapplication.search.domain.SearchHistory
import com.calnovo.baseapplication.search.view.SearchContainerFragment
import com.calnovo.baseapplication.search.listener.SearchFragmentListener
import com.calnovo.baseapplication.detail.injection.StorefrontFragment
import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedArticlesFragment
import com.calnovo.baseapplication.navigationlist.NavigationListFragment
import com.calnovo.baseapplication.authentication.forgotpassword.SignInFragment
import com.calnovo.baseapplication.authentication.forgotpassword.newInstanceOfSignInFragment
import com.calnovo.core.presentation.view.ViewMarker
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.domain.model.external.ArticleInformation
import javax.inject.Inject
import app.analytics.Analytics
import f.k.d.c.ui.DialogUtils
import app.core.billing.factories.BillingModule
import org.greenrobot.eventbus.EventBus

/**
 * HomeActivity class. This class is responsible for managing loading the display view and setting
 * up all the needed logic
 */
class HomeActivity : ErrorViewActivity(), BottomNavigationView.OnNavigationItemSelectedListener,
    HomeNavigator, ViewMarker, LoginDoneListener, SearchFragmentListener {

    /**
     * Filled by initializeInjector; it must be set before fragmentKeys or
     * getFragmentKeyForMenuItem run, since the Explore key queries isLatestNewsIncluded().
     */
    @Inject
    override lateinit var presenter: HomeView

    /**
     * Supplies the authority and mode given to SearchRecentSuggestions in both search paths.
     */
    @Inject
    lateinit var recentSearchRepository: SearchHistory

    /**
     * Assigned in setToolbar by a view lookup on the inflated content, so any toolbar call before
     * getViews throws UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: CalnovoToolbar
    /**
     * Set in getViews; the source of the pager, the bottom bar and the coordinator layout.
     */
    internal lateinit var homeActivity: ActivityHomeBinding
    /**
     * Set in setViewPager and cleared in onDestroy, so every later adapter?. call becomes a no-op.
     */
    internal var adapter: HomeFragmentAdapter? = null
    /**
     * Holds the one observer registered by doOnAdapterCompletedRenderingFragments; each new call
     * unregisters and replaces it.
     */
    private var adapterDataSetObserver: DataSetObserver? = null
    /**
     * Menu id of the tab treated as home and as the deep-link target; onBackPressed returns to it
     * and refreshFragment selects it.
     */
    private var defaultTabMenuId = R.id.menu_shop
    private var currentItem = 0
    /**
     * Cached sign-in overlay; null until addSignInFragment runs and again after
     * removeSignInFragment.
     */
    private var signInFragment: SignInFragment? = null
    /**
     * Read by onCreateOptionsMenu and saved in onSaveInstanceState, so the search menu survives
     * recreation.
     */
    private var enableOptionsMenu = false

    /**
     * Uses the pager's live position and the pager's own adapter, so it yields null when the
     * adapter is not a HomeFragmentAdapter or that page's fragment does not exist yet.
     */
    private val currentFragment: Fragment?
        get() {
            val currentItem = homeActivity.viewpager.currentItem
            val adapter = homeActivity.viewpager.adapter as? HomeFragmentAdapter
            return adapter?.getFragment(currentItem)
        }

    private val libraryFragment: LibraryFragment?
        get() = getFragment(FragmentKey.LibraryKey) as? LibraryFragment

    /**
     * One entry per bottom-bar tab in tab order, with null for fragments not yet created; callers
     * use ?. on each.
     */
    private val fragments: List<Fragment?>
        get() = fragmentKeys.map { getFragment(it) }

    /**
     * Computed once, on first access in setViewPager, from the bar's tab ids; the Explore key
     * keeps the latest-news flag of that moment. For example, tabs menu_shop and menu_read give
     * [StorefrontKey, LibraryKey].
     */
    private val fragmentKeys: List<FragmentKey> by lazy {
        homeActivity.bottomBar.getTabIds().map {
            getFragmentKeyForMenuItem(it)
        }
    }

    private fun isActivityInForeground(): Boolean {
        // Lifecycle states are ordered, so this is true in CREATED, STARTED and RESUMED.
        return (this.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
    }

    /**
     * Checks the deep link that was used to open the HomeActivity and navigate to the given screen,
     * last cases are used to avoid navigation when it's not needed and refresh instead
     *
     * @param intent the intent with the navigation information
     */
    private fun checkDeepLinkNavigation(
        intent: Intent?,
        lastFragmentKey: FragmentKey? = null
    ) {
        // Called from onNewIntent with no key and from the adapter's ready callback with the tab
        // just made ready. Example: an extra of menu_read refreshes when LibraryKey is ready,
        // while a ready StorefrontKey does nothing, so only the target tab's callback acts.
        if (intent != null && intent.hasExtra("TAB_MENU_ID_EXTRA")) {

            // Overwrites the shared default, so later back presses and refreshes use the linked
            // tab.
            defaultTabMenuId = intent.getIntExtra("TAB_MENU_ID_EXTRA", defaultTabMenuId)

            if (lastFragmentKey != null) {
                // Each pair matches the linked tab with the fragment that just became ready; any
                // other pair falls through without action.
                if ((defaultTabMenuId == R.id.menu_shop && lastFragmentKey is FragmentKey.StorefrontKey) ||
                    (defaultTabMenuId == R.id.menu_read && lastFragmentKey is FragmentKey.LibraryKey) ||
                    (defaultTabMenuId == R.id.menu_search && lastFragmentKey is FragmentKey.SearchKey) ||
                    (defaultTabMenuId == R.id.menu_account && lastFragmentKey is FragmentKey.MainKey)
                ) {
                    refreshFragment(intent)
                } else if (defaultTabMenuId == R.id.menu_explore && lastFragmentKey is FragmentKey.Explore) {
                    // Refreshes only when the link's LATEST_NEWS flag equals the presenter's
                    // setting. Otherwise EXPLORE_TAB goes to openFeaturedArticlesList, and nothing
                    // happens without it. Example: LATEST_NEWS true while the presenter reports
                    // false opens the list.
                    if (intent.getBooleanExtra("LATEST_NEWS", false) == presenter.isLatestNewsIncluded()) {
                        refreshFragment(intent)
                    } else {
                        if (intent.hasExtra("EXPLORE_TAB")) {
                            val exploreTabExtra = intent.getStringExtra("EXPLORE_TAB")
                            presenter.openFeaturedArticlesList(exploreTabExtra)
                        }
                    }
                }
            } else {
                // With no ready fragment to match, explore links get the same LATEST_NEWS check
                // and every other tab id refreshes directly.
                if (defaultTabMenuId == R.id.menu_explore) {
                    if (intent.getBooleanExtra("LATEST_NEWS", false) == presenter.isLatestNewsIncluded()) {
                        refreshFragment(intent)
                    } else {
                        if (intent.hasExtra("EXPLORE_TAB")) {
                            val exploreTabExtra = intent.getStringExtra("EXPLORE_TAB")
                            presenter.openFeaturedArticlesList(exploreTabExtra)
                        }
                    }
                } else {
                    refreshFragment(intent)
                }
            }
        }
    }

    private fun checkRestoringState(bundle: Bundle?) {
        // On recreation the saved values replace what initDefaults set; absent keys read as false
        // and 0, and setBottomBar later turns 0 into menu_shop.
        if (bundle != null) {
            enableOptionsMenu = bundle.getBoolean("ACTION_MENU_EXTRA")
            defaultTabMenuId = bundle.getInt("TAB_MENU_ID_EXTRA")
        }
    }

    private fun checkToOpenFeaturedArticle(intent: Intent?) {
        // Both ids are required; getIntExtra yields -1 when a value is not an int, and the check
        // below then skips opening.
        if (intent?.extras != null &&
            intent.extras!!.containsKey("ISSUE_ID") &&
            intent.extras!!.containsKey("FEATURED_ARTICLE_ID")
        ) {
            val publicationId = intent.getIntExtra("ISSUE_ID", -1)
            val featuredArticleId = intent.getIntExtra("FEATURED_ARTICLE_ID", -1)
            val exploreTab = intent.getStringExtra("EXPLORE_TAB")
            if (-1 != publicationId && -1 != featuredArticleId) {
                presenter.openFeaturedArticle(
                    publicationId,
                    featuredArticleId,
                    exploreTab ?: ""
                )
                // Removing ISSUE_ID also stops checkToOpenMagazineProfileOrReader, which onResume
                // runs next, from acting on the same intent.
                intent.removeExtra("ISSUE_ID")
                intent.removeExtra("FEATURED_ARTICLE_ID")
            }
        }
    }

    private fun checkToOpenMagazineProfileOrReader(intent: Intent?) {
        // Requires ISSUE_ID and publication_id together; optional extras below become null rather
        // than -1 when absent.
        if (intent != null &&
            intent.hasExtra("ISSUE_ID") &&
            intent.hasExtra("publication_id")
        ) {
            val publicationId = intent.getIntExtra("ISSUE_ID", -1)
            val issueId =
                intent.getIntExtra("publication_id", -1)
            var pageIndex: Int? = null
            if (intent.hasExtra("PAGE_INDEX")) {
                pageIndex = intent.getIntExtra("PAGE_INDEX", -1)
            }
            var articleId: Int? = null
            if (intent.hasExtra("ARTICLE_ID")) {
                articleId = intent.getIntExtra("ARTICLE_ID", -1)
            }
            var sourceScreen: String? = null
            if (intent.hasExtra("SOURCE_SCREEN")) {
                sourceScreen = intent.getStringExtra("SOURCE_SCREEN")
            }
            // Consumed here so the next onResume with the same intent does not reopen the reader.
            intent.removeExtra("ISSUE_ID")
            intent.removeExtra("publication_id")
            intent.removeExtra("PAGE_INDEX")
            intent.removeExtra("ARTICLE_ID")
            presenter.openMagazineProfileOrReader(
                issueId,
                publicationId,
                pageIndex,
                articleId,
                sourceScreen
            )
        }
    }

    private fun checkToOpenSubscriptionDialog(intent: Intent?) {
        // A subscription link is publication_id with none of ISSUE_ID, PAGE_INDEX or ARTICLE_ID;
        // this separates it from the reader link.
        if (intent?.extras != null && intent.extras!!.containsKey("publication_id")) {
            if (!intent.extras!!.containsKey("ISSUE_ID") &&
                !intent.extras!!.containsKey("PAGE_INDEX") &&
                !intent.extras!!.containsKey("ARTICLE_ID")
            ) {
                val pubId = intent.getIntExtra(
                    "publication_id",
                    -1
                )
                if (-1 != pubId) {
                    (getFragment(FragmentKey.StorefrontKey) as? StorefrontFragment)
                        ?.onSubscriptionDeeplinkOpened(pubId)
                    // Removed whenever the id is valid, whether or not a storefront fragment was
                    // found.
                    intent.removeExtra("publication_id")
                }
            }
        }
    }

    private fun checkToRefreshFragments(intent: Intent) {
        // Passes REQUEST_CODE to every created tab fragment as RESULT_OK with null data, unless
        // publication_id is present. Example: REQUEST_CODE 1001 gives each fragment
        // onActivityResult(1001, RESULT_OK, null).
        if (intent.hasExtra("REQUEST_CODE") &&
            (intent.extras == null || !intent.extras!!.containsKey("publication_id"))
        ) {
            val requestCode = intent.getIntExtra("REQUEST_CODE", -1)
            for (fragment in fragments) {
                fragment?.onActivityResult(requestCode, Activity.RESULT_OK, null)
            }
        }
    }

    /**
     * Runs onCompleted now if the adapter reports completion; otherwise it waits for a data change
     * with a full page count. Nothing runs while the adapter is null.
     */
    private fun doOnAdapterCompletedRenderingFragments(onCompleted: () -> Unit) {
        adapter?.let { currentAdapter ->
            if (!currentAdapter.isCompleted()) {
                // Only the latest pending action is kept, because the previous observer is dropped
                // first.
                adapterDataSetObserver?.let { currentDataSetObserver ->
                    currentAdapter.unregisterDataSetObserver(currentDataSetObserver)
                }
                adapterDataSetObserver = object : DataSetObserver() {
                    override fun onChanged() {
                        super.onChanged()
                        adapter?.let { vadapter ->
                            if (vadapter.count == fragmentKeys.size) {
                                onCompleted()
                            }
                        }
                    }
                }
                adapterDataSetObserver?.let { currentDataSetObserver ->
                    currentAdapter.registerDataSetObserver(currentDataSetObserver)
                }
            } else { // adapter is already set up and completed
                onCompleted()
            }
        }
    }

    /**
     * Goes through the pager's adapter, so it yields null before setViewPager or when that
     * fragment is not yet created.
     */
    private fun getFragment(fragmentKey: FragmentKey) =
        (homeActivity.viewpager.adapter as? HomeFragmentAdapter)?.getFragment(fragmentKey)

    /**
     * Null after onDestroy or for an unknown key; showFragment then skips the switch.
     */
    private fun getPosition(fragmentKey: FragmentKey) = adapter?.getPosition(fragmentKey)

    /**
     * Unrecognised ids fall back to StorefrontKey; the Explore key carries the presenter's current
     * latest-news flag.
     */
    private fun getFragmentKeyForMenuItem(menuItemId: Int): FragmentKey {
        return when (menuItemId) {
            R.id.menu_account -> FragmentKey.MainKey
            R.id.menu_search -> FragmentKey.SearchKey
            R.id.menu_shop -> FragmentKey.StorefrontKey
            R.id.menu_read -> FragmentKey.LibraryKey
            R.id.menu_explore -> FragmentKey.Explore(isLatestNews = presenter.isLatestNewsIncluded())
            else -> FragmentKey.StorefrontKey
        }
    }

    private fun getViews() {
        // Must come first: setToolbar looks views up in this content, and setViewPager reads the
        // bar through the binding.
        homeActivity =
            ActivityHomeBinding.inflate(layoutInflater).apply {
                setContentView(root)
            }

        // setBottomBar may reset defaultTabMenuId, and setViewPager's first read of fragmentKeys
        // needs the configured bar.
        setToolbar()
        setBottomBar()
        setViewPager()
    }

    /**
     * Hide magazine options menu from library
     */
    private fun hideLibraryMenuOptions() {
        // No-op when the library fragment is not created.
        libraryFragment?.setToolbarMenuVisibility(false)
    }

    /**
     * Hide options menu
     */
    private fun hideOptionsMenu() {
        // Clearing the flag and invalidating makes onCreateOptionsMenu rebuild the menu without
        // menu_home.
        toolbar.setSearchMode(false)
        enableOptionsMenu = false
        invalidateOptionsMenu()
    }

    /**
     * Hide sign in fragment
     */
    private fun hideSignInFragment() {
        // Hides whatever fragment the manager holds under this tag.
        FragmentTransactions.hide(supportFragmentManager, "SIGN_IN_TAG")
    }

    /**
     * Hide toolbar title
     */
    private fun hideToolbarTitle() {
        toolbar.setTitleVisible(false)
    }

    /**
     * Initialize the default landing tab
     */
    private fun initDefaults() {
        // The resource holds a menu id name resolved at runtime, e.g. "menu_read" resolves to
        // R.id.menu_read. getIdentifier returns 0 when no id matches, and setBottomBar then
        // substitutes menu_shop.
        val tabName = resources.getString(R.string.defaultHomeTab)
        defaultTabMenuId =
            resources.getIdentifier(tabName, "id", applicationContext.packageName)
    }

    /**
     * Initialize all needed dependency injection for HomeActivity
     */
    fun initializeInjector() {
        // Relies on applicationComponent and activityModule from the base class and fills the
        // @Inject fields; it runs before any presenter use in onCreate.
        HomeActivityComponentImpl.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .homeModule(AccessModule(this))
            .giapActivityModule(BillingModule(this))
            .build()
            .inject(this)
    }

    private fun onTabClicked(item: MenuItem) {
        // The analytics event is logged even when the adapter is null and no switch follows.
        trackEventOnTabClicked(item)
        adapter?.let {
            val key = getFragmentKeyForMenuItem(item.itemId)
            // The switch runs through ShowFragmentAction only once the adapter has a page for
            // every key.
            doOnAdapterCompletedRenderingFragments(
                ShowFragmentAction(key, this, item)
            )
        }
    }

    /**
     * Select correct tab after a deep link
     *
     * @param intent optional intent carrying the explore tab to select
     */
    private fun refreshFragment(intent: Intent? = null) {
        // Only storefront and explore reload content; other ids just select their tab. Explore
        // selects EXPLORE_TAB when given and "free" otherwise, and an extra holding null selects
        // nothing.
        when (defaultTabMenuId) {
            R.id.menu_shop -> (getFragment(FragmentKey.StorefrontKey) as? StorefrontFragment)?.refresh()
            R.id.menu_explore -> {
                val fragment = getFragment(
                    FragmentKey.Explore(
                        isLatestNews = presenter.isLatestNewsIncluded()
                    )
                )
                fragment?.let { currentFragment ->
                    if (null != intent && intent.hasExtra("EXPLORE_TAB")) {
                        intent.getStringExtra("EXPLORE_TAB")?.let { currentTab ->
                            (currentFragment as? FeaturedArticlesFragment)?.selectTabFromDeeplink(
                                currentTab
                            )
                        }
                    } else {
                        (currentFragment as? FeaturedArticlesFragment)?.selectTabFromDeeplink(
                            "free"
                        )
                    }
                }
            }
        }
        // The bar selection and toolbar follow defaultTabMenuId whichever branch ran.
        selectActionOnBottomBar(defaultTabMenuId)
        refreshToolbar(homeActivity.bottomBar.menu.findItem(defaultTabMenuId))
    }

    /**
     * Resolves the id to the bar's menu item and delegates to the MenuItem overload.
     */
    private fun refreshToolbar(menuItemId: Int) {
        refreshToolbar(homeActivity.bottomBar.menu.findItem(menuItemId))
    }

    private fun refreshToolbar(menuItem: MenuItem) {
        // Only the search tab gets the options menu. Bars are re-expanded on each change, and the
        // title is hidden when getToolbarTitle returns null, as for the shop tab.
        if (menuItem.itemId == R.id.menu_search) {
            showOptionsMenu()
        } else {
            hideOptionsMenu()
        }
        showBars()
        val title = getToolbarTitle(menuItem)

        title?.let {
            setToolbarTitle(it)
        } ?: hideToolbarTitle()
    }

    private fun removeExtraPaddingFromNavigationMenuItems() {
        // Relies on the bar's first child being the material menu view and zeroes each item's
        // large label padding; the as? casts make it a no-op if the structure differs.
        val menuView = homeActivity.bottomBar.getChildAt(0) as? BottomNavigationMenuView
        menuView?.let {
            for (index in 0 until it.childCount) {
                val item = it.getChildAt(index)
                val largeTextView = item.findViewById<TextView>(R.id.largeLabel)
                largeTextView?.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Add sign in fragment
     */
    private fun addSignInFragment() {
        // Reuses the fragment the manager restored under the tag after recreation instead of
        // adding a second one; anything under that tag must be a SignInFragment for the cast.
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag("SIGN_IN_TAG")
        if (fragment != null) {
            signInFragment = fragment as SignInFragment
        } else {
            val circulationSource = getString(R.string.start_reading)
            val sourceScreen = getString(R.string.zsdk_an_value_sourcescreen_library)
            signInFragment = newInstanceOfSignInFragment(
                circulationSource,
                sourceScreen,
                true
            )
            FragmentTransactions.add(
                supportFragmentManager,
                R.id.fragment_container,
                signInFragment,
                "SIGN_IN_TAG",
                false
            )
        }
    }

    private fun removeSignInFragment() {
        // Dropped entirely after login, so a later showSignInFragment builds a fresh one.
        FragmentTransactions.remove(supportFragmentManager, signInFragment)
        signInFragment = null
    }

    /**
     * Select bottom action on tab
     *
     * @param itemId of the bottom action
     */
    private fun selectActionOnBottomBar(itemId: Int) {
        // Ids absent from the bar fall back to the shop tab. Example: a default of 0 selects
        // menu_shop.
        if (homeActivity.bottomBar.actionIsShownInBottomBar(itemId)) {
            homeActivity.bottomBar.selectTabByMenuId(itemId)
        } else {
            homeActivity.bottomBar.selectTabByMenuId(R.id.menu_shop)
        }
    }

    /**
     * Sets the content for the bottom tab bar.
     */
    private fun setBottomBar() {
        // Registers this activity for taps and normalises the default before setViewPager and
        // onCreate select it.
        removeExtraPaddingFromNavigationMenuItems()
        homeActivity.bottomBar.setOnNavigationItemSelectedListener(this)
        if (!homeActivity.bottomBar.actionIsShownInBottomBar(defaultTabMenuId)) {
            defaultTabMenuId = R.id.menu_shop
        }
    }

    /**
     * Change the displayed screen
     *
     * @param position of the new screen
     */
    private fun setCurrentItem(position: Int) {
        // false switches pages without the scroll animation.
        homeActivity.viewpager.setCurrentItem(position, false)
        currentItem = position
    }

    /**
     * Setup toolbar
     */
    private fun setToolbar() {
        // Found by id in the activity content, not through the binding.
        toolbar = findViewById(R.id.toolbar)
        toolbar.attachToActivity(this)
        toolbar.setImageVisible(true)
        toolbar.setToolbarImage(R.drawable.ic_toolbar_logo)
    }

    /**
     * Set title in toolbar
     */
    private fun setToolbarTitle(titleResId: Int) {
        toolbar.setTitle(getString(titleResId))
    }

    private fun setViewPager() {
        // Adding an override to facilitate navigation from a deeplink
        val fragmentReadyListener = object : FragmentReadyListener {
            override fun onFragmentReady(tab: FragmentKey) {
                checkDeepLinkNavigation(intent, tab)
            }
        }
        adapter = HomeFragmentAdapter(supportFragmentManager, fragmentKeys, fragmentReadyListener)
        // A limit equal to the tab count keeps every tab fragment alive, which lets getFragment
        // reach hidden tabs such as storefront or library for deep links and results.
        homeActivity.viewpager.offscreenPageLimit = fragmentKeys.size
        homeActivity.viewpager.adapter = adapter
    }

    /**
     * Check the current fragment and determines whether to show or hide sign in fragment
     */
    private fun shouldShowSignIn() {
        // The overlay appears only on the library tab for a logged-out user; every other tab hides
        // it. This runs after tab switches, in onResume and after login.
        if (currentFragment is LibraryFragment) {
            if (presenter.isUserLogged()) {
                hideSignInFragment()
                showLibraryMenuOptions()
            } else {
                showSignInFragment()
                hideLibraryMenuOptions()
            }
        } else {
            hideSignInFragment()
        }
    }

    /**
     * Null data does nothing; otherwise the data must carry an ArticleInformation under this key
     * for the cast.
     */
    private fun showFeaturedArticle(bundle: Intent?) {
        bundle?.let {
            val articleInformation = it.getParcelableExtra<Parcelable>(
                "EXTRA_FEATURED_ARTICLE_BUNDLE_KEY"
            ) as ArticleInformation

            presenter.openIssueDetail(
                articleInformation,
                getString(R.string.an_value_open_issue_profile_source_screen_conversion_box)
            )
        }
    }

    /**
     * Show and hide needed fragment.
     *
     * @param fragmentKey key of the fragment to be shown in HomeActivity viewpager
     */
    internal fun showFragment(fragmentKey: FragmentKey) {
        // The presenter is told first, even if the position lookup then yields null and nothing
        // else happens.
        presenter.onFragmentShown(fragmentKey)
        // Get position of the intended new fragment to replace
        getPosition(fragmentKey)?.let {
            setCurrentItem(it)
            shouldShowSignIn()
        }
    }

    /**
     * Show library menu options in toolbar
     */
    private fun showLibraryMenuOptions() {
        this.libraryFragment?.setToolbarMenuVisibility(true)
    }

    /**
     * Show options menu
     */
    private fun showOptionsMenu() {
        toolbar.setSearchMode(true)
        enableOptionsMenu = true
        invalidateOptionsMenu()
    }

    /**
     * Show sign in fragment
     */
    private fun showSignInFragment() {
        // Adds the overlay only when it is not cached or not attached, then shows it.
        if (signInFragment == null || !signInFragment!!.isAdded) {
            addSignInFragment()
        }
        FragmentTransactions.show(supportFragmentManager, signInFragment)
    }

    private fun trackEventAppStart() {
        // Logged on every onCreate, recreations included.
        Analytics.logEvent(getString(R.string.an_event_app_start))
    }

    private fun trackEventOnTabClicked(item: MenuItem) {
        getTabClickEventTitle(item)?.let {
            Analytics.logEvent(
                getString(it)
            )
        }
    }

    @StringRes
    private fun getToolbarTitle(menuItem: MenuItem): Int? {
        // Explore and latest news share one menu id, told apart by comparing the item's shown
        // title with the explore string; any other title counts as latest news.
        return when (menuItem.itemId) {
            R.id.menu_account -> R.string.tab_title_profile
            R.id.menu_explore ->
                if (menuItem.title == getString(R.string.tab_title_explore)) {
                    R.string.tab_title_explore
                } else {
                    R.string.tab_title_latest_news
                }
            R.id.menu_search -> R.string.search
            R.id.menu_read -> R.string.my_library_title
            else -> null
        }
    }

    @StringRes
    private fun getTabClickEventTitle(menuItem: MenuItem): Int? {
        // Uses the same title comparison; unlike getToolbarTitle, the shop tab has an event here.
        return when (menuItem.itemId) {
            R.id.menu_account -> R.string.an_click_menu_more
            R.id.menu_explore ->
                if (menuItem.title == getString(R.string.tab_title_explore)) {
                    R.string.an_click_menu_explore
                } else {
                    R.string.an_click_latest_news_icon
                }
            R.id.menu_search -> R.string.an_click_search
            R.id.menu_read -> R.string.an_click_menu_read
            R.id.menu_shop -> R.string.an_click_menu_shop
            else -> null
        }
    }

    fun getCoordinatorLayout(): CoordinatorLayout = homeActivity.coordinatorLayout

    override fun goToLibrary() {
        // No-op when already on the library; otherwise the library also becomes the back-press
        // target.
        if (currentFragment !is LibraryFragment) {
            defaultTabMenuId = R.id.menu_read
            refreshFragment()
        }
    }

    fun hideBars() {
        // The app bar is looked up inside the toolbar view; null leaves the bars unchanged.
        toolbar.findViewById<AppBarLayout>(R.id.app_bar)?.setExpanded(false)
    }

    override fun hideBlockingProgress() {
        DialogUtils.dismissProgress(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fixedRequestCode: Int = requestCode
        // The result reaches the base class, every created tab fragment and the sign-in overlay
        // before the handling below.
        super.onActivityResult(fixedRequestCode, resultCode, data)
        for (fragment in fragments) {
            fragment?.onActivityResult(fixedRequestCode, resultCode, data)
        }

        signInFragment?.onActivityResult(fixedRequestCode, resultCode, data)

        if (Activity.RESULT_OK == resultCode) {
            // An EXTRA_SPECIFIC_LOGIN_REQUEST_CODE replaces the routing code. Example: request
            // 1002 whose data holds 1001 goes to onLoginDone.
            var mutableRequestCode = fixedRequestCode
            data?.let {
                if (it.hasExtra("EXTRA_SPECIFIC_LOGIN_REQUEST_CODE")) {
                    mutableRequestCode = it.getIntExtra(
                        "EXTRA_SPECIFIC_LOGIN_REQUEST_CODE", -1
                    )
                }
                if (it.hasExtra("EXTRA_ACTION_DELETE_ISSUE")) {
                    val pubId = it.getIntExtra("EXTRA_ACTION_DELETE_ISSUE", -1)
                    // Excludes the -1 default, so only a real id triggers the delete.
                    if (pubId > -1) {
                        libraryFragment?.onDeleteEntitlementViewClicked(pubId)
                    }
                }
            }
            // Reached only for RESULT_OK; codes not listed are ignored.
            when (mutableRequestCode) {
                1001, 64206, 1005, 1006 -> {
                    onLoginDone()
                }
                1002 -> showFeaturedArticle(data)
                1004 -> {
                    data?.let {
                        val isDiscoverNewMagazine =
                            it.getBooleanExtra("EXTRA_IS_DISCOVER_NEW_MAGAZINES", false)
                        if (isDiscoverNewMagazine) {
                            selectActionOnBottomBar(defaultTabMenuId)
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back first returns to the default tab, and only from the default tab does it reach the
        // system.
        if (homeActivity.bottomBar.getCurrentTabMenuId() != defaultTabMenuId) {
            selectActionOnBottomBar(defaultTabMenuId)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initDefaults runs before restoring so a saved tab wins, and getViews runs after both so
        // setBottomBar normalises the final default.
        super.onCreate(savedInstanceState)
        initializeInjector()
        initDefaults()
        checkRestoringState(savedInstanceState)

        getViews()

        trackEventAppStart()
        selectActionOnBottomBar(defaultTabMenuId)

        // Syncs the title and options menu with the selected default tab.
        refreshToolbar(defaultTabMenuId)

        presenter.registerSessionStart()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // menu_home is inflated only when the flag is set; returning true still lets the menu
        // show.
        if (enableOptionsMenu) {
            menuInflater.inflate(R.menu.menu_home, menu)
            toolbar.setSearchMode(true)
        }
        return true
    }

    override fun onDestroy() {
        // Clearing the adapter makes later adapter?. calls no-ops; the session's reading time is
        // logged before the base teardown.
        adapter = null
        val readingTimeInSeconds = Analytics.getSessionSeconds()
        val map: Map<String, String> = hashMapOf(Pair(getString(R.string.an_param_reading_time),
            readingTimeInSeconds.toString()))
        Analytics.logEvent(getString(R.string.an_event_reading_time), map)
        super.onDestroy()
    }

    override fun onLoginDone() {
        // The overlay goes first, then shouldShowSignIn reruns for the new login state, library
        // and storefront reload through onActivityResult(1001, RESULT_OK, null), the library is
        // selected and the navigation list refreshes.
        removeSignInFragment()
        shouldShowSignIn()
        getFragment(FragmentKey.LibraryKey)?.onActivityResult(
            1001,
            Activity.RESULT_OK,
            null
        )
        getFragment(FragmentKey.StorefrontKey)?.onActivityResult(
            1001,
            Activity.RESULT_OK,
            null
        )
        goToLibrary()
        (getFragment(FragmentKey.MainKey) as? NavigationListFragment)?.injectedPresenter?.onRefresh()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returning true marks the tapped item as selected.
        onTabClicked(item)
        refreshToolbar(item)
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // The query is saved to recent suggestions and run in the search fragment if it
            // exists; when it does not, onSearchFragmentLoaded handles it later from the stored
            // intent.
            if (Intent.ACTION_SEARCH == intent.action) {
                val searchQuery = intent.getStringExtra(SearchManager.QUERY)
                val suggestions =
                    SearchRecentSuggestions(
                        this,
                        recentSearchRepository.getRecentSearchAuthority(),
                        recentSearchRepository.getRecentSearchMode()
                    )
                suggestions.saveRecentQuery(searchQuery, null)
                (getFragment(FragmentKey.SearchKey) as? SearchContainerFragment)?.performSearch(
                    searchQuery
                )
            }
        }
        // Deep links are checked with no ready key, REQUEST_CODE is broadcast, and setIntent comes
        // last so onResume and onSearchFragmentLoaded read the new extras.
        checkDeepLinkNavigation(intent)
        if (intent != null) checkToRefreshFragments(intent = intent)
        setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with registerServices in onResume.
        presenter.unregisterServices()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Lets the adapter restore its state after the system restores the views.
        adapter?.restore()
    }

    override fun onResume() {
        super.onResume()
        // clear the pending sticky issue detail event
        EventBus.getDefault().removeStickyEvent(IssueDetailChangedStickyEvent::class.java)
        adapter?.restore()
        // Order matters: the featured handler removes ISSUE_ID before the reader handler checks
        // for it.
        checkToOpenFeaturedArticle(intent)
        // The pager makes its tab fragments on its first layout, after onResume: the storefront is
        // looked for once that layout has run.
        homeActivity.viewpager.post { checkToOpenSubscriptionDialog(intent) }
        checkToOpenMagazineProfileOrReader(intent)
        // The overlay is rechecked on each resume, since login may have changed while away.
        shouldShowSignIn()
        presenter.registerServices()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the visible tab, not the default, so recreation returns to it through
        // checkRestoringState.
        outState.putInt("TAB_MENU_ID_EXTRA", homeActivity.bottomBar.getCurrentTabMenuId())
        outState.putBoolean("ACTION_MENU_EXTRA", enableOptionsMenu)
    }

    override fun onSearchFragmentLoaded() {
        // Reads the activity's stored intent, which lets a search delivered before the fragment
        // existed still run.
        if (Intent.ACTION_SEARCH == intent?.action) {
            val searchQuery = intent?.getStringExtra(SearchManager.QUERY)
            val suggestions =
                SearchRecentSuggestions(
                    applicationContext,
                    recentSearchRepository.getRecentSearchAuthority(),
                    recentSearchRepository.getRecentSearchMode()
                )
            suggestions.saveRecentQuery(searchQuery, null)
            (getFragment(FragmentKey.SearchKey) as? SearchContainerFragment)?.performSearch(
                searchQuery
            )
        }
    }

    override fun openReader(
        publicationId: Int,
        issueId: Int,
        pageIndex: Int?,
        articleId: Int?
    ) {
        // Nothing happens while the library fragment is not created.
        libraryFragment?.openReader(publicationId, issueId, pageIndex, articleId)
    }

    override fun openStorefront() {
        // Mirrors goToLibrary: no-op on the storefront, otherwise it becomes the default and is
        // selected.
        if (currentFragment !is StorefrontFragment) {
            defaultTabMenuId = R.id.menu_shop
            refreshFragment()
        }
    }

    override fun reloadAllTabs() {
        (homeActivity.viewpager.adapter as? HomeFragmentAdapter)?.let { adapter ->
            for (itemIndex in 0 until adapter.count) {
                adapter.getFragment(itemIndex)?.let { fragment ->
                    if (fragment is NetworkChangeListener && isActivityInForeground()) {
                        fragment.onConnectionAvailable()
                    }
                }
            }
        }
    }

    fun showBars() {
        // refreshToolbar calls this on every tab change to re-expand the bars.
        toolbar.findViewById<AppBarLayout>(R.id.app_bar)?.setExpanded(true)
    }

    override fun showBlockingProgress() {
        // The dialog stays up until hideBlockingProgress dismisses it.
        DialogUtils.showProgress(
            this,
            false,
            null,
            null
        )
    }

    override fun showUnexpectedError() {
        // Shown as a long toast with the generic error string.
        Toast.makeText(this, R.string.unexpected_error, Toast.LENGTH_LONG)
            .show()
    }
}
