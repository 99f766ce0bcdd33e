package com.calnovo.sdk.presentation.reader

import android.app.Application
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openArticleReader(storyId: Int): HtmlReaderActivity {
        TestSdk.downloadedIssue(101)
        runBlocking { CalnovoPro.sdk().reader.openReaderByStory(101, storyId) }
        val intent = TestSdk.openedScreen()
        assertEquals(HtmlReaderActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(HtmlReaderActivity::class.java, intent).setup().get().also { activity -> waitFor<Any> { activity.getStory() } }
    }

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

    @Test
    fun aPageOfAnIssueWithoutADateIsBookmarked() {
        val issue = TestSdk.downloadedIssue(101)
        runBlocking { CalnovoPro.sdk().reader.openReaderByPage(101, 0) }
        // The issue as the sdk keeps one whose details came without a publish date.
        val intent = TestSdk.openedScreen().putExtra("EXTRA_ISSUE_INFORMATION", with(issue) {
            IssueInformation(publicationId, issueId, issueLegacyId, numPdfPages, numStories, publicationName, null, issueName,
                issueCover, true, true, isAllowHtml, isAllowPdf, 1, false, ReadMode.PDF, contentPathFile, isRightToLeft)
        })
        val activity = Robolectric.buildActivity(PdfReaderActivity::class.java, intent).setup().get()
        idle()

        activity.findViewById<View>(R.id.bookmarks).performClick()
        idle()
        assertEquals(listOf(101 to 0), runBlocking { CalnovoPro.sdk().content.getAllPdfBookmarks() }.map { it.issueId to it.pdfIndex })
    }

    @Test
    fun aDownloadedIssueOpensInTheArticleReaderAndItsArticlesMove() {
        val activity = openArticleReader(1001)
        val articles = activity.findViewById<ViewPager>(R.id.viewpager)
        assertEquals("A quiet week in the markets", activity.getStory()!!.storyName)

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
    fun aTapOnAnArticlesImageOpensTheGalleryOnIt() {
        val activity = openArticleReader(1001)
        val articles = activity.findViewById<ViewPager>(R.id.viewpager)
        val article = articles.adapter!!.instantiateItem(articles, articles.currentItem) as Fragment
        val page = article.requireView().findViewById<ReaderWebView>(R.id.reader_webview)
        // The reader's script hands a tapped image to the page's client under the reader's image scheme.
        page.webViewClient.shouldOverrideUrlLoading(page, "calnovo-reader://imageClicked/markets.png")
        val gallery = waitFor { runCatching { TestSdk.openedScreen() }.getOrNull() }
        assertEquals(GalleryActivity::class.java.name, gallery.component!!.className)
        assertEquals("markets.png", gallery.getStringExtra("EXTRA_IMAGE_NAME"))
        assertTrue(gallery.getParcelableArrayListExtra<GalleryImage>("EXTRA_GALLERY_IMAGE_LIST")!!.single().imageUrl.endsWith("/images/markets.png"))
    }

    @Test
    fun theTableOfContentsOpensAnArticle() {
        val activity = openArticleReader(1001)
        activity.findViewById<View>(R.id.contents).performClick()
        idle()
        val contents = activity.findViewById<RecyclerView>(R.id.nav_drawer_recycler_view)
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

        // The device's speech engine: it reports that it is ready, writes the article out as a
        // sound file of a second and, once the request has returned, says that the file is done.
        System.setProperty("robolectric.enableShadowTtsSynthesisToFileCallbackSuppression", "true")
        val speech = waitFor { ShadowTextToSpeech.getLastTextToSpeechInstance()?.takeIf { shadowOf(it).utteranceProgressListener != null } }
        shadowOf(speech).onInitListener.onInit(TextToSpeech.SUCCESS)
        val sound = waitFor { shadowOf(speech).lastSynthesizeToFile }
        Thread.sleep(500)
        System.clearProperty("robolectric.enableShadowTtsSynthesisToFileCallbackSuppression")
        ShadowMediaMetadataRetriever.addMetadata(sound.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        shadowOf(speech).utteranceProgressListener.onDone(sound.nameWithoutExtension)

        val playback = player.findViewById<PlayerView>(R.id.player_view).player!!
        waitFor { playback.isPlaying.takeIf { it } }
        assertEquals("Forecasters expect rain.", shadowOf(speech).lastSynthesizeToFileText)
    }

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
