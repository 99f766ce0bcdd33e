/*
 * Drives the sdk's reader screens in Robolectric. Each test prepares issue 101 with
 * TestSdk.downloadedIssue, asks CalnovoPro.sdk().reader to open it, takes the Intent the sdk
 * started from TestSdk.openedScreen, builds the activity from that Intent and runs the main
 * looper. Helpers send touches through the window, draw frames so the drawer slides, check that
 * shown texts do not overlap, record analytics events and poll with a deadline. The tests check
 * page and article movement, the reading position stored back in the sdk, bookmarks, thumbnails,
 * the contents drawer and dialogs, tracked events, the image gallery and the article player's
 * speech and playback.
 */
package com.calnovo.sdk.presentation.reader

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity
import com.calnovo.sdk.presentation.reader.view.custom.SwitchToTextModeDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import java.time.Duration
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.analytics.port.EventTracker
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.R
import com.calnovo.sdk.TestSdk
import com.calnovo.sdk.domain.model.external.ArticleInformation
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.model.GalleryImage
import com.calnovo.sdk.presentation.reader.view.activity.ArticleReaderActivity
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity
import com.calnovo.sdk.presentation.reader.view.custom.PdfReaderView
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity
import com.google.android.exoplayer2.ui.PlayerView
import com.pdftron.pdf.PDFViewCtrl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * An issue downloaded from the stand-in backend, opened through the sdk's reader entry points in
 * the screens its navigator starts: the PDF reader, the article reader, its table of contents and
 * the article player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderScreensTest {

    /**
     * Runs the tasks due on the main looper, so that posted UI work finishes before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The events the sdk's analytics hand to a tracker from here on, by name. */
    private fun events(): MutableList<Pair<String, Map<String, String>>> = mutableListOf<Pair<String, Map<String, String>>>().also { events ->
        Analytics.initialize(RuntimeEnvironment.getApplication())
        // The tracker appends each event name with its custom data to the returned list. Only
        // events fired after this call are recorded, which is why the PDF test calls it after
        // opening the reader and the article test calls it before building its activity.
        Analytics.addTracker(object : EventTracker { override fun trackEvent(eventName: String, customData: Map<String, String>) { events += eventName to customData } })
    }

    /**
     * Asserts that the sdk chose HtmlReaderActivity for the story, then waits until the activity
     * has loaded a story, so callers can read getStory() at once.
     */
    private fun openArticleReader(storyId: Int): HtmlReaderActivity {
        TestSdk.downloadedIssue(101)
        runBlocking { CalnovoPro.sdk().reader.openReaderByStory(101, storyId) }
        val intent = TestSdk.openedScreen()
        assertEquals(HtmlReaderActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(HtmlReaderActivity::class.java, intent).setup().get().also { activity -> waitFor<Any> { activity.getStory() } }
    }

    /**
     * PDFViewCtrl numbers pages from 1. Page index 0 opens page 1, and setCurrentPage(2) moves to
     * the second and last of the issue's two pages. The sdk must then report story index 2,
     * lastItemRead 2 and PDF as the last reader mode.
     */
    @Test
    fun aDownloadedIssueOpensInThePdfReaderAndItsPagesMove() {
        val issue = TestSdk.downloadedIssue(101)
        runBlocking { CalnovoPro.sdk().reader.openReaderByPage(101, 0) }
        val intent = TestSdk.openedScreen()
        assertEquals(PdfReaderActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(PdfReaderActivity::class.java, intent).setup().get()
        idle()
        val pages = activity.findViewById<PdfReaderView>(R.id.reader_view).findViewById<PDFViewCtrl>(R.id.pdf_reader_controller)
        assertEquals(issue.numPdfPages, pages.pageCount)

        pages.setCurrentPage(2)
        idle()
        assertEquals(2, activity.getCurrentStoryIndex())
        assertEquals(2, runBlocking { CalnovoPro.sdk().content.getIssueInfo(101)!!.lastItemRead })
        assertEquals(ReadMode.PDF, runBlocking { CalnovoPro.sdk().content.getIssueInfo(101)!!.lastReaderMode })
    }

    /** Opened at its last page (index 1 of two), a downloaded issue shows that page. */
    @Test
    fun aDownloadedIssueOpensInThePdfReaderAtItsLastPage() {
        val issue = TestSdk.downloadedIssue(101)
        runBlocking { CalnovoPro.sdk().reader.openReaderByPage(101, 1) }
        val activity = Robolectric.buildActivity(PdfReaderActivity::class.java, TestSdk.openedScreen()).setup().get()
        idle()
        val pages = activity.findViewById<PDFViewCtrl>(R.id.pdf_reader_controller)
        // Page index 1 given to openReaderByPage shows as currentPage 2, because the control
        // counts from 1; pairing the values lets one assertion report both.
        assertEquals(issue.numPdfPages to 2, pages.pageCount to pages.currentPage)
    }

    /**
     * Opens issue 101 at page index 0, so the control starts on page 1.
     */
    private fun openPdfReader(): PdfReaderActivity {
        TestSdk.downloadedIssue(101)
        runBlocking { CalnovoPro.sdk().reader.openReaderByPage(101, 0) }
        return Robolectric.buildActivity(PdfReaderActivity::class.java, TestSdk.openedScreen()).setup().get().also { idle() }
    }

    /** A finger put on the middle of [view] and lifted there, or [dx] further along, through the window that holds it. */
    private fun touch(view: View, dx: Float = 0f) {
        // The touch point is the view's position in the window plus half its size; a 600 by 400
        // view at (0, 200) is touched at (300, 400).
        val at = IntArray(2).also(view::getLocationInWindow)
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        // Events go to the root view so the window's own dispatch decides which view receives
        // them, as it would for a real finger, instead of the test calling the view directly.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // A swipe passes halfway at 50 ms and lifts at 100 ms; with dx = -120 the finger moves
        // from x to x - 60 to x - 120.
        if (dx != 0f) view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x + dx, y, 0))
        // One second of looper time lets click and gesture handling and short animations finish
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** A second of frames, drawn as the screen does, so that a sliding view (the drawer) moves. */
    private fun frames(root: View) = repeat(10) {
        // Ten steps of 100 ms each make up the second. Each step draws the whole tree into a fresh
        // bitmap the size of root, so views that advance while drawn move once per step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    /** The words shown under [root], none drawn over another. */
    private fun wordsApart(root: View): List<String> {
        // isShown drops hidden subtrees, blank texts are skipped, and a view that is neither a
        // TextView nor a ViewGroup yields nothing.
        fun texts(view: View): List<TextView> = if (!view.isShown) emptyList() else if (view is TextView) listOf(view).filter { it.text.isNotBlank() }
            else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { texts((view as ViewGroup).getChildAt(it)) }
        // Each box is taken in screen coordinates, so texts under different parents are compared
        // on one grid.
        val boxes = texts(root).map { text -> IntArray(2).also(text::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + text.width, it[1] + text.height) } to text.text.toString() }
        // Every pair is checked once, so four texts make six checks. Rect.intersects needs an
        // overlap of positive area, so texts that only share an edge pass.
        boxes.forEachIndexed { i, (box, word) -> boxes.drop(i + 1).forEach { (other, otherWord) -> assertFalse("$word over $otherWord", Rect.intersects(box, other)) } }
        // Returns the texts in tree order, which the dialog test compares against an exact list.
        return boxes.map { it.second }
    }

    /** The page takes a tap (the bars show over it) and a swipe (the next page), and the bars and thumbnails over it take theirs. */
    @Test
    fun thePdfReadersPageTakesTapsAndSwipesAndItsBarsAndThumbnailsTakeTheirs() {
        // Removes any bookmarks left in the sdk, so the one made by the bookmarks tap is the only
        // one found.
        runBlocking { TestSdk.start().content.run { deletePdfBookmarks(getAllPdfBookmarks()) } }
        val activity = openPdfReader()
        val pages = activity.findViewById<PDFViewCtrl>(R.id.pdf_reader_controller)
        // The toolbar starts hidden and appears only after a tap on the page.
        assertFalse(activity.findViewById<View>(R.id.pdf_toolbar).isShown)
        touch(pages)
        assertTrue(activity.findViewById<View>(R.id.pdf_toolbar).isShown)

        touch(activity.findViewById(R.id.bookmarks))
        // ifEmpty turns an empty list into null, so waitFor polls until the bookmark is saved; it
        // must be for issue 101 at page index 0.
        assertEquals(listOf(101 to 0), waitFor { runBlocking { CalnovoPro.sdk().content.getAllPdfBookmarks() }.map { it.issueId to it.pdfIndex }.ifEmpty { null } })
        runBlocking { CalnovoPro.sdk().content.run { deletePdfBookmarks(getAllPdfBookmarks()) } }

        // The English issue reads left to right: a finger swept leftwards brings the next page, and the thumbnails run 1 | 2.
        assertFalse(pages.isRightToLeftLanguage)
        // The leftward swipe moves from page 1 to page 2.
        touch(pages, dx = -120f)
        assertEquals(2, pages.currentPage)
        touch(pages)
        val thumbnails = activity.findViewById<RecyclerView>(R.id.navigation_recycler_view)
        // Thumbnail 0 lies to the left of thumbnail 1, which is the left-to-right order of this
        // issue.
        assertTrue(thumbnails.findViewHolderForAdapterPosition(0)!!.itemView.left < thumbnails.findViewHolderForAdapterPosition(1)!!.itemView.left)
        // Tapping the first thumbnail goes back to page 1.
        touch(activity.findViewById<RecyclerView>(R.id.navigation_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(1, pages.currentPage)
    }

    /**
     * Opened at page index 0, the first thumbnail belongs to the current page, and its folio text
     * must be drawn in the accent colour.
     */
    @Test
    fun theCurrentPagesThumbnailShowsItsFolioInTheAccent() {
        val activity = openPdfReader()
        touch(activity.findViewById(R.id.pdf_reader_controller))
        val first = activity.findViewById<RecyclerView>(R.id.navigation_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(activity.getColor(R.color.common_colorAccent), first.findViewById<TextView>(R.id.tv_folio_number).currentTextColor)
    }

    /** The contents drawer, the dialog that Listen opens in the PDF reader and the how-to-navigate screen draw their words apart. */
    @Test
    fun theContentsTheSwitchToTextDialogAndHowToNavigateShowTheirWordsApart() {
        val activity = openPdfReader()
        // The first tap shows the bars, so the contents button is on screen for the second tap.
        touch(activity.findViewById(R.id.pdf_reader_controller))
        touch(activity.findViewById(R.id.contents))
        // The drawer opens over a second of drawn frames before its texts are checked for the
        // contents title and both article titles, none overlapping.
        frames(activity.window.decorView)
        val contents = activity.findViewById<View>(R.id.nav_view_toc_list_id)
        assertTrue(wordsApart(contents).containsAll(listOf(activity.getString(R.string.zsdk_bottom_bar_contents), "A quiet week in the markets", "Rain returns to the valley")))
        (contents.parent as DrawerLayout).closeDrawers()
        // After closeDrawers the same frames let the drawer slide shut before the text tools
        // button is touched.
        frames(activity.window.decorView)

        touch(activity.findViewById(R.id.text_tools))
        // Each cast throws if the tag finds no fragment, so the casts also check that each dialog
        // opened.
        val textTools = activity.supportFragmentManager.findFragmentByTag(TextToolsDialogFragment.TAG) as DialogFragment
        touch(textTools.dialog!!.findViewById(R.id.v_tts_area))
        val switch = activity.supportFragmentManager.findFragmentByTag(SwitchToTextModeDialogFragment.TAG) as DialogFragment
        // The exact list checks both which texts are shown and their order in the tree.
        assertEquals(listOf(R.string.zsdk_switch_to_text_mode_message, R.string.cancel, R.string.zsdk_bottom_bar_switch_to_text, R.string.text_reading_mode).map(activity::getString),
            wordsApart(switch.dialog!!.window!!.decorView))

        // Built directly by Robolectric without an intent, not through the sdk.
        val howTo = Robolectric.buildActivity(HowToNavigateActivity::class.java).setup().get()
        assertTrue(wordsApart(howTo.window.decorView).containsAll(listOf(R.string.title_activity_howto, R.string.tap_on_title, R.string.tap_on_description).map(activity::getString)))
        val tapOn = howTo.findViewById<RecyclerView>(R.id.activity_how_to_navigate_items_rv).getChildAt(0)
        // The first row's icon must end at or before the point where its title starts.
        assertTrue(tapOn.findViewById<View>(R.id.view_how_to_navigate_item_icon_iv).right <= tapOn.findViewById<View>(R.id.view_how_to_navigate_item_title_tv).left)
    }

    @Test
    fun leavingThePdfReaderIsTrackedAsItsClosing() {
        val activity = openPdfReader()
        // Recording starts only after the reader has opened, so the single expected event is the
        // closing one, with reading_mode PDF.
        val events = events()
        activity.onBackPressed()
        assertEquals(listOf("reader_closing" to "PDF"), events.map { it.first to it.second["reading_mode"] })
    }

    @Test
    fun aPageOfAnIssueWithoutADateIsBookmarked() {
        val issue = TestSdk.downloadedIssue(101)
        runBlocking { CalnovoPro.sdk().reader.openReaderByPage(101, 0) }
        // The issue as the sdk keeps one whose details came without a publish date.
        val intent = TestSdk.openedScreen().putExtra("EXTRA_ISSUE_INFORMATION", with(issue) {
            // Copies issue's fields into a new IssueInformation with null in the seventh place and
            // several other arguments fixed; putExtra replaces the extra that the sdk put under
            // the same key.
            IssueInformation(publicationId, issueId, issueLegacyId, numPdfPages, numStories, publicationName, null, issueName,
                issueCover, true, true, isAllowHtml, isAllowPdf, 1, false, ReadMode.PDF, contentPathFile, isRightToLeft)
        })
        val activity = Robolectric.buildActivity(PdfReaderActivity::class.java, intent).setup().get()
        idle()

        // performClick calls the button's listener directly, without any touch dispatch.
        activity.findViewById<View>(R.id.bookmarks).performClick()
        idle()
        assertEquals(listOf(101 to 0), runBlocking { CalnovoPro.sdk().content.getAllPdfBookmarks() }.map { it.issueId to it.pdfIndex })
    }

    @Test
    fun aDownloadedIssueOpensInTheArticleReaderAndItsArticlesMove() {
        val activity = openArticleReader(1001)
        val articles = activity.findViewById<ViewPager>(R.id.viewpager)
        assertEquals("A quiet week in the markets", activity.getStory()!!.storyName)

        // Moving the pager on by one must show the issue's next story.
        articles.currentItem = articles.currentItem + 1
        idle()
        assertEquals("Rain returns to the valley", activity.getStory()!!.storyName)
    }

    @Test
    fun anArticleOpensInTheArticleReader() {
        TestSdk.downloadedIssue(101)
        runBlocking { CalnovoPro.sdk().reader.openArticle(101, 1001, null) }
        val intent = TestSdk.openedScreen()
        assertEquals(ArticleReaderActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ArticleReaderActivity::class.java, intent).setup().get()
        idle()
        assertEquals("A quiet week in the markets",
            intent.getParcelableExtra<ArticleInformation>("EXTRA_ARTICLE_INFORMATION")!!.title)
        assertEquals(1, activity.findViewById<ViewPager>(R.id.viewpager).adapter!!.count)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anArticleReaderTracksItsOpeningWithTheArticle() {
        TestSdk.downloadedIssue(101)
        runBlocking { CalnovoPro.sdk().reader.openArticle(101, 1001, null) }
        val intent = TestSdk.openedScreen()
        // Recording starts before the activity is built, so its opening event is caught, and it
        // must be the only event, with article_id 1001.
        val events = events()
        Robolectric.buildActivity(ArticleReaderActivity::class.java, intent).setup()
        idle()
        assertEquals(listOf("open_explore_article" to "1001"), events.map { it.first to it.second["article_id"] })
    }

    @Test
    fun aTapOnAnArticlesImageOpensTheGalleryOnIt() {
        val activity = openArticleReader(1001)
        val articles = activity.findViewById<ViewPager>(R.id.viewpager)
        // instantiateItem gives the Fragment for the current page, whose view holds the web view.
        val article = articles.adapter!!.instantiateItem(articles, articles.currentItem) as Fragment
        val page = article.requireView().findViewById<ReaderWebView>(R.id.reader_webview)
        // The reader's script hands a tapped image to the page's client under the reader's image scheme.
        page.webViewClient.shouldOverrideUrlLoading(page, "calnovo-reader://imageClicked/markets.png")
        // openedScreen throws until the sdk has started a screen; runCatching turns that into
        // null, so waitFor keeps polling.
        val gallery = waitFor { runCatching { TestSdk.openedScreen() }.getOrNull() }
        assertEquals(GalleryActivity::class.java.name, gallery.component!!.className)
        assertEquals("markets.png", gallery.getStringExtra("EXTRA_IMAGE_NAME"))
        // The gallery receives a single image whose url ends with the tapped image's path.
        assertTrue(gallery.getParcelableArrayListExtra<GalleryImage>("EXTRA_GALLERY_IMAGE_LIST")!!.single().imageUrl.endsWith("/images/markets.png"))
    }

    @Test
    fun theTableOfContentsOpensAnArticle() {
        val activity = openArticleReader(1001)
        activity.findViewById<View>(R.id.contents).performClick()
        idle()
        val contents = activity.findViewById<RecyclerView>(R.id.nav_drawer_recycler_view)
        // Measuring with unspecified specs and laying out at 600 by 2000 gives the list room to
        // bind rows, so position 1 has a view holder to click.
        contents.measure(0, 0)
        contents.layout(0, 0, 600, 2000)
        contents.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals("Rain returns to the valley", activity.getStory()!!.storyName)
    }

    @Test
    fun theArticlePlayerStartsOnAnArticle() {
        val activity = openArticleReader(1002)
        activity.onTextToSpeechClicked()
        val intent = TestSdk.openedScreen()
        assertEquals(ArticlePlayerActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(ArticlePlayerActivity::class.java, intent).setup().get()
        assertEquals("Rain returns to the valley", player.findViewById<TextView>(R.id.tv_story_title).text)
        val (play, pause) = player.findViewById<View>(R.id.exo_play) to player.findViewById<View>(R.id.exo_pause)

        // The device's speech engine: it reports that it is ready, writes the article out as a
        // sound file of a second and, once the request has returned, says that the file is done.
        System.setProperty("robolectric.enableShadowTtsSynthesisToFileCallbackSuppression", "true")
        // Waits until the player has created its TextToSpeech and set an utterance listener, so
        // the callbacks below have a receiver.
        val speech = waitFor { ShadowTextToSpeech.getLastTextToSpeechInstance()?.takeIf { shadowOf(it).utteranceProgressListener != null } }
        shadowOf(speech).onInitListener.onInit(TextToSpeech.SUCCESS)
        val sound = waitFor { shadowOf(speech).lastSynthesizeToFile }
        // The half-second wait lets the synthesis request return before the property is cleared
        // and the listener is called.
        Thread.sleep(500)
        System.clearProperty("robolectric.enableShadowTtsSynthesisToFileCallbackSuppression")
        // Gives the written file a duration of 1000 ms, the one second of sound that the player
        // then reads.
        ShadowMediaMetadataRetriever.addMetadata(sound.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        // The file's base name is passed to onDone as the utterance id.
        shadowOf(speech).utteranceProgressListener.onDone(sound.nameWithoutExtension)

        val playback = player.findViewById<PlayerView>(R.id.player_view).player!!
        // takeIf turns false into null, so waitFor polls until playback is running.
        waitFor { playback.isPlaying.takeIf { it } }
        assertEquals("Forecasters expect rain.", shadowOf(speech).lastSynthesizeToFileText)
        // One of play and pause at a time, the one that fits; a tap on it plays or pauses and brings the other.
        assertEquals(false to true, play.isShown to pause.isShown)
        // Each touch toggles playback and swaps which of the two buttons is shown.
        touch(pause)
        assertEquals(Triple(false, true, false), Triple(playback.isPlaying, play.isShown, pause.isShown))
        touch(play)
        assertEquals(Triple(true, false, true), Triple(playback.isPlaying, play.isShown, pause.isShown))
    }

    /**
     * Returns the first non-null value, idling the main looper before each try and polling every
     * 50 ms; after 30 seconds check throws an IllegalStateException saying "timed out".
     */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(50)
        }
    }
}
