package com.calnovo.baseapplication.library

import android.app.Activity
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheet
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.viewpager.widget.ViewPager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.NewsstandBackend
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.home.domain.service.HomeRefreshService
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService
import com.calnovo.baseapplication.library.presentation.view.activity.PublicationLibraryItemsActivity
import com.calnovo.baseapplication.library.presentation.view.activity.SyncLibraryActivity
import com.calnovo.baseapplication.library.presentation.view.custom.LibrarySortBottomSheet
import com.calnovo.core.data.model.validate
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.TestSdk
import com.calnovo.sdk.presentation.download.view.service.DownloaderService
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity
import com.calnovo.services.api.CommerceApi
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.model.request.OrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.request.SignUpRequestDto
import com.pdftron.pdf.PDFViewCtrl
import com.sew.news.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration

/**
 * The library as the app opens it (sync library from the account screen, home's library tab): the
 * library sync service fetches the reader's entitled issues from the stand-in backend into the
 * library database, and the library lists, sorts and opens them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CalnovoApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SyncLibraryScreenTest {
    private val baseUrl = NewsstandBackend.start()
    private val app = RuntimeEnvironment.getApplication()
    private val graph = (app as ComponentApplication).applicationComponent
    private val retrofit = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()

    /** A new reader, signed in to the app, with the newsstand the app keeps after its start. */
    private fun signedInReader(): Long {
        val userId = runBlocking {
            retrofit.create(NewsstandsApi::class.java)
                .signUpUser(SignUpRequestDto(1, 1, "sync${System.nanoTime()}@example.com", "secret", false, 1)).validate().user.id
        }
        graph.userManagerRepository().setUserId(userId)
        runBlocking { graph.newsstandsDatabaseRepository().saveNewsstandInfo(NewsstandInfoDdo(1, 1, 1, "Newsstand", "newsstand", 1, "USD", "en_US", "en")) }
        return userId
    }

    private fun buy(userId: Long, productId: Int) = runBlocking {
        val order = retrofit.create(CommerceApi::class.java).postOrder(
            RegularOrderRequestDto(OrderRequestDto().apply { this.userId = userId; countryCode = "US"; newsstandId = 1 })
                .apply { items = listOf(OrderRequestDto.Items().apply { this.productId = productId }) }).validate()
        NewsstandBackend.get().markPaid(order.id)
    }

    /** The system's part: binding the sync service creates it and hands its binder to the app. */
    private fun syncServiceBound(): ServiceController<LibrarySyncService> = Robolectric.buildService(LibrarySyncService::class.java).also {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, LibrarySyncService::class.java),
            ComponentName(app, LibrarySyncService::class.java), it.get().onBind(Intent()))
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
    }

    /** A reader with issue 101, who has since bought issue 102, taps "Sync now" on the sync library screen. */
    @Test
    fun syncNowFetchesTheNewlyBoughtIssueIntoTheLibrary() {
        val userId = signedInReader()
        buy(userId, 1102)
        val service = syncServiceBound()
        // and so does binding the reader sdk's download service, which the app's sdk does as it starts.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloaderService::class.java),
            Robolectric.buildService(DownloaderService::class.java).create().get().onBind(Intent()))
        val screen = Robolectric.buildActivity(SyncLibraryActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.progress_button).performClick()
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
        service.create()
        waitFor { graph.syncLibraryServiceRepository().isLibrarySynced() }
        // both English, read left to right
        assertEquals(setOf(101 to false, 102 to false), runBlocking { graph.newsstandsDatabaseRepository().getPendingIssues().map { it.issueId to it.isRightToLeft }.toSet() })
    }

    /** A reader taps "Sync now" a second time while the first sync still runs. */
    @Test
    fun aSecondTapWhileSyncingStartsNoSecondSync() {
        signedInReader()
        syncServiceBound()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloaderService::class.java),
            Robolectric.buildService(DownloaderService::class.java).create().get().onBind(Intent()))
        val screen = Robolectric.buildActivity(SyncLibraryActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.progress_button).performClick()
        screen.findViewById<View>(R.id.progress_button).performClick()
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The views of the library's current tab (the tabs beside it in its pager hold issues too). */
    private fun page(activity: Activity): List<View> =
        activity.findViewById<ViewPager>(R.id.library_view_pager).let { pager -> (0 until pager.childCount).map(pager::getChildAt).filter { it.left == pager.currentItem * pager.width } }
            .flatMap(::views)

    /** The texts of [id] that the library's current tab draws, in the order shown. */
    private fun shown(activity: Activity, id: Int = R.id.tv_issue_name): List<String> =
        page(activity).filter { it.id == id && it.isShown && it.height > 0 }.map { (it as TextView).text.toString() }

    private fun save(root: View, name: String) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The library card of the issue called [name]. */
    private fun card(activity: Activity, name: String): View =
        generateSequence(page(activity).first { it.id == R.id.tv_issue_name && (it as TextView).text == name }) { it.parent as? View }.first { it is CardView }

    /** Taps the options button of [name]'s card and gives the sheet it opens. */
    private fun openOptions(home: FragmentActivity, name: String): DialogFragment {
        tap(card(home, name).findViewById(R.id.iv_options))
        waitFor { home.supportFragmentManager.findFragmentByTag(IssueOptionsBottomSheet.TAG)?.view?.height ?: 0 > 0 }
        return home.supportFragmentManager.findFragmentByTag(IssueOptionsBottomSheet.TAG) as DialogFragment
    }

    /** A finger's tap at the middle of what the screen shows of [view], through the window that holds it. */
    private fun tap(view: View) {
        val seen = Rect().also { view.getGlobalVisibleRect(it) }
        val down = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0))
    }

    /**
     * A reader who owns the free issue 101 (downloaded), bought issue 201 and then issue 102 opens home's library
     * tab: it lists them newest issue first, the two others wait for Wi-Fi and then download with their covers and names
     * shown, by date added once that sort is chosen, and a tap opens one in the reader
     * on its first page, with a thumbnail for each page; its last page is bookmarked.
     */
    @Test
    fun theLibraryListsTheReadersIssuesSortsThemAndOpensOneInTheReader() {
        // The sdk's download service: issue 101 is downloaded over Robolectric's mobile network.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloaderService::class.java),
            Robolectric.buildService(DownloaderService::class.java).create().get().onBind(Intent()))
        CalnovoPro.sdk().preferences.downloadUsingMobileData = true
        val issue = TestSdk.downloadedIssue(101)
        // the download notices: the completed one counts the issues; the progress one's title, text and bar beside the cover
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notices.getNotification(2) != null } // posted once the download's end is told, after the issue is stored
        assertEquals("Issues downloaded: 1", shadowOf(notices.getNotification(2)).contentText)
        ApplicationComponentSingleton.getApplicationComponent()!!.notificationRepository().showProgressNotification(issue.issueName, issue.publicationName, issue.issueCover, 0, 1)
        val notice = notices.getNotification(1).contentView.apply(app, FrameLayout(app)).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); layout(0, 0, measuredWidth, measuredHeight) }
        save(notice, "download-notice")
        assertEquals(app.getString(R.string.zsdk_download_in_progress), notice.findViewById<TextView>(R.id.tv_text).text.toString())
        assertTrue(listOf(R.id.tv_title, R.id.tv_text, R.id.progress_bar).map { notice.findViewById<View>(it) }.zipWithNext().all { (a, b) -> a.bottom <= b.top }
            && notice.findViewById<View>(R.id.tv_title).left >= notice.findViewById<View>(R.id.iv_cover_image).right)
        val userId = signedInReader()
        buy(userId, 1201)
        Thread.sleep(1100) // the backend dates an entitlement to the second
        buy(userId, 1102)
        val sync = syncServiceBound()
        val refresh = Robolectric.buildService(HomeRefreshService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, HomeRefreshService::class.java),
            ComponentName(app, HomeRefreshService::class.java), refresh.onBind(Intent()))

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent().putExtra("TAB_MENU_ID_EXTRA", R.id.menu_read)).setup().get()
        sync.create()
        waitFor { shown(home).size == 3 }
        save(home.window.decorView, "library")
        assertEquals(listOf("Orbit December", "Ledger No. 2", "Ledger No. 1"), shown(home))
        // only the downloaded issue's card carries the downloaded mark, and no card tells of a download under way
        assertEquals(listOf("Ledger No. 1"), page(home).filter { it.id == R.id.v_issue_downloaded_indicator && it.isShown && it.height > 0 }
            .map { (it.parent as View).findViewById<TextView>(R.id.tv_issue_name).text.toString() })
        assertEquals(emptyList<String>(), shown(home, R.id.progress_description))

        // a card's options button opens its sheet, the issue's name above its actions and the downloaded issue's size in whole MB
        val options = openOptions(home, "Ledger No. 1")
        save(options.requireView(), "library-issue-options")
        assertTrue(options.requireView().run { findViewById<View>(R.id.zbsh_header).bottom <= findViewById<View>(R.id.bottom_sheet_item_archive).top })
        assertEquals("Size: 0 MB", options.requireView().findViewById<TextView>(R.id.bs_size_value).text.toString())
        options.dismiss()
        waitFor { home.supportFragmentManager.findFragmentByTag(IssueOptionsBottomSheet.TAG) == null }

        // downloads over mobile data off, Download on the two other issues and "Wait for Wi-Fi": every card keeps its cover and name, the waiting ones under their bar and words
        CalnovoPro.sdk().preferences.downloadUsingMobileData = false
        CalnovoPro.sdk().auth.signIn(userId) // the reader sdk fetches the issues as this reader, as the app's sign-in has it
        for (name in listOf("Orbit December", "Ledger No. 2")) {
            tap(openOptions(home, name).requireView().findViewById(R.id.bottom_sheet_item_download))
            waitFor { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
            tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE))
            waitFor { !ShadowDialog.getLatestDialog().isShowing && home.supportFragmentManager.findFragmentByTag(IssueOptionsBottomSheet.TAG) == null }
        }
        waitFor { shown(home, R.id.progress_description).size == 2 }
        save(home.window.decorView, "library-waiting")
        assertEquals(List(2) { app.getString(R.string.zsdk_download_paused) }, shown(home, R.id.progress_description))
        val names = listOf("Orbit December", "Ledger No. 2", "Ledger No. 1")
        fun covered(name: String) = with(card(home, name)) { listOf(R.id.iv_cover, R.id.tv_issue_name).all { findViewById<View>(it).run { isShown && height > 0 } } }
        for (name in names) assertTrue(name, covered(name) && (name == "Ledger No. 1") != card(home, name).findViewById<View>(R.id.download_issue_progress_btn).isShown)
        // mobile downloads back on: the two download, and every card shows its cover and name with the downloaded mark
        CalnovoPro.sdk().preferences.downloadUsingMobileData = true
        waitFor { page(home).count { it.id == R.id.v_issue_downloaded_indicator && it.isShown } == 3 }
        save(home.window.decorView, "library-downloaded")
        for (name in names) assertTrue(name, covered(name) && card(home, name).findViewById<View>(R.id.v_issue_downloaded_indicator).isShown)

        shadowOf(home).clickMenuItem(R.id.filter_action)
        waitFor { home.supportFragmentManager.findFragmentByTag(LibrarySortBottomSheet.TAG) != null }
        val sheet = home.supportFragmentManager.findFragmentByTag(LibrarySortBottomSheet.TAG)!!.requireView().apply { waitFor { height > 0 } }
        save(sheet, "library-sort")
        // the "Sort" heading on top, each label beside its button, and a tap on the button sorts and closes the sheet
        assertTrue(sheet.findViewById<View>(R.id.zbsh_header).bottom <= sheet.findViewById<View>(R.id.alphabetical_sort_type).top)
        val added = sheet.findViewById<View>(R.id.date_added_sort_type)
        added.findViewById<View>(R.id.sort_radiobutton).let { assertTrue(it.right <= added.findViewById<View>(R.id.sort_title).left) }
        tap(added.findViewById(R.id.sort_radiobutton))
        waitFor { shown(home).firstOrNull() == "Ledger No. 2" && home.supportFragmentManager.findFragmentByTag(LibrarySortBottomSheet.TAG) == null }
        assertEquals(listOf("Ledger No. 2", "Orbit December", "Ledger No. 1"), shown(home))
        assertNull(home.supportFragmentManager.findFragmentByTag(LibrarySortBottomSheet.TAG))

        val ledgerNo1 = views(home.window.decorView).filter { it.id == R.id.clickable_area && it.isShown }[2]
        while (shadowOf(app).nextStartedActivity != null) {}
        tap(ledgerNo1.parent as View)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = TestSdk.openedScreen()
        assertEquals(PdfReaderActivity::class.java.name, intent.component?.className)

        val reader = Robolectric.buildActivity(PdfReaderActivity::class.java, intent).setup().get()
        val pages = reader.findViewById<PDFViewCtrl>(R.id.pdf_reader_controller)
        waitFor { pages.isShown }
        assertEquals(1, pages.currentPage)
        assertEquals(2, reader.findViewById<RecyclerView>(R.id.navigation_recycler_view).adapter!!.itemCount)
        pages.setCurrentPage(2)
        reader.findViewById<View>(R.id.bookmarks).performClick()
        waitFor { runBlocking { CalnovoPro.sdk().content.getAllPdfBookmarks() }.isNotEmpty() }
        assertEquals(listOf(101 to 1), runBlocking { CalnovoPro.sdk().content.getAllPdfBookmarks() }.map { it.issueId to it.pdfIndex })
    }

    /** With downloads over mobile data off, an issue's download on Robolectric's mobile network pauses; a tap on its notice opens home on the account tab. */
    @Test
    fun thePausedOnMobileDataNoticeOpensHomeOnTheAccountTab() {
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloaderService::class.java),
            Robolectric.buildService(DownloaderService::class.java).create().get().onBind(Intent()))
        CalnovoPro.sdk().preferences.downloadUsingMobileData = false
        CalnovoPro.sdk().auth.signIn(signedInReader())
        // the sdk queues the download and tells the app that mobile data is not allowed, which the library asks the reader about
        runCatching { runBlocking { CalnovoPro.sdk().content.downloadIssue(101) } }
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notices.getNotification(4) != null }
        val opened = shadowOf(notices.getNotification(4).contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, opened.component?.className)
        syncServiceBound()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, HomeRefreshService::class.java),
            ComponentName(app, HomeRefreshService::class.java), Robolectric.buildService(HomeRefreshService::class.java).create().get().onBind(Intent()))
        val home = Robolectric.buildActivity(HomeActivity::class.java, opened).setup().get()
        assertEquals(R.id.menu_account, home.findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId)
    }

    /** The library sync fails, as with no connection: the service no longer reports a running sync and takes its progress notice down. */
    @Test
    fun aFailedSyncEndsTheRunningSyncAndItsNotice() {
        signedInReader()
        val service = syncServiceBound()
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        NewsstandBackend.get().online(false)
        try {
            service.create()
            waitFor { !service.get().isRunning }
            assertEquals(false, service.get().isRunning)
            assertNull(notices.getNotification(10))
        } finally {
            NewsstandBackend.get().online(true)
        }
    }

    /** A reader whose library holds issue 101 finds the bookmarks tab empty, and then searches the issues for a word none has. */
    @Test
    fun anEmptyTabAndASearchThatMatchesNothingShowTheirMessages() {
        signedInReader()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloaderService::class.java),
            Robolectric.buildService(DownloaderService::class.java).create().get().onBind(Intent()))
        val sync = syncServiceBound()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, HomeRefreshService::class.java),
            ComponentName(app, HomeRefreshService::class.java), Robolectric.buildService(HomeRefreshService::class.java).create().get().onBind(Intent()))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent().putExtra("TAB_MENU_ID_EXTRA", R.id.menu_read)).setup().get()
        sync.create()
        waitFor { shown(home).isNotEmpty() }
        val tabs = home.findViewById<TabLayout>(R.id.library_tab_layout)
        // a pull on the Issues tab: the layout calls its listener as its spinner settles (an animation Robolectric does not run); the listener fetches the library anew and stops the spinner
        val pull = page(home).first { it.id == R.id.swipe_refresh_layout } as SwipeRefreshLayout
        val before = NewsstandBackend.get().received().size
        pull.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { !pull.isRefreshing }
        assertTrue(!pull.isRefreshing && NewsstandBackend.get().received().drop(before).any { "/library" in it })

        tabs.getTabAt(1)!!.select()
        waitFor { shown(home, R.id.tv_title).isNotEmpty() }
        assertEquals(listOf(app.getString(R.string.no_articles_bookmarked_title)), shown(home, R.id.tv_title))
        val title = page(home).first { it.id == R.id.tv_title && it.isShown }
        assertTrue("title over message", title.bottom <= (title.parent as View).findViewById<View>(R.id.tv_message).top)

        tabs.getTabAt(0)!!.select()
        val search = home.findViewById<View>(R.id.search_action)
        search.findViewById<View>(R.id.search_button).performClick()
        val query = search.findViewById<EditText>(R.id.search_src_text)
        "Atlantis".forEach { query.append(it.toString()) }
        waitFor { shown(home, R.id.tv_title).isNotEmpty() }
        assertEquals(listOf(app.getString(R.string.no_entitlements_found_title)), shown(home, R.id.tv_title))

        // the library of a publication none of whose issues the reader has: its empty Issues tab's button says where it goes
        val orbit = Robolectric.buildActivity(PublicationLibraryItemsActivity::class.java,
            Intent().putExtra("EXTRA_PUBLICATION_ID", 20).putExtra("EXTRA_PUBLICATION_TITLE", "Orbit Science")).setup().get()
        waitFor { orbit.findViewById<View>(R.id.button_cta_empty_library).let { it.isShown && it.height > 0 } }
        save(orbit.window.decorView, "library-empty")
        assertEquals(app.getString(R.string.back_to_shop), orbit.findViewById<TextView>(R.id.button_cta_empty_library).text.toString())
    }

    companion object {
        /** The app reads the backend's host when it starts, so the backend starts before it. */
        @JvmStatic
        @BeforeClass
        fun backend() { NewsstandBackend.start() }
    }
}
