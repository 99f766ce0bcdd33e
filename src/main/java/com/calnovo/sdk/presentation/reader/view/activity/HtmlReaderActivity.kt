/*
 * Runs the text (HTML) reader for one issue: a ViewPager pages through the issue's story, ad,
 * cover and thank-you items, with a bottom bar, a table of contents and an ad badge around it. A
 * Dagger-injected presenter holds the reading logic and calls back into this view through
 * navigateToStory, navigateToAd, navigateToCoverImage and toggleStoryDependantFeatures, while
 * pager callbacks and bottom-bar clicks flow the other way into the presenter. Shared state is the
 * stories list, storyId and issueInformation.lastItemRead. Download events are received only
 * between onStart and onStop, and reading time is timed from readingTimeStart.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import app.analytics.Analytics
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.analytics.ReaderTrackerHelper
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerHtmlReaderComponent
import com.calnovo.sdk.presentation.dagger.module.HtmlReaderModule
import com.calnovo.sdk.presentation.download.event.DownloadChangePriorityEvent
import com.calnovo.sdk.presentation.download.event.DownloadErrorEvent
import com.calnovo.sdk.presentation.download.event.DownloadFinishedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStartedEvent
import com.calnovo.sdk.presentation.download.event.DownloadProgressEvent
import com.calnovo.sdk.presentation.download.event.DownloadStoryAdCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadStoryCompletedEvent
import com.calnovo.sdk.presentation.reader.event.AdAvailableEvent
import com.calnovo.sdk.presentation.reader.event.BookmarkEvent
import com.calnovo.sdk.presentation.reader.event.StoryAvailableEvent
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.model.ThankYouViewItem
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.adapter.HtmlReaderFragmentPagerAdapter
import com.calnovo.sdk.presentation.reader.view.custom.AdvertisementBadge
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView
import f.k.d.c.ui.ImageLoader
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the pager, bottom-bar and ad-badge listener interfaces itself, so it registers itself
 * wherever a listener is needed.
 */
class HtmlReaderActivity : BaseHtmlReaderActivity(), HtmlReaderContract.View, ReaderBottomBar.BottomBarListeners, ViewPager.OnPageChangeListener, AdvertisementBadge.OnAdClickedListener {

    /**
     * Set only by setupComponent; any use before that throws, because the property is lateinit.
     */
    @Inject override lateinit var mainPresenter: HtmlReaderContract.Presenter

    /**
     * Null until loadStories runs; indexed by pager position, the same positions the adapter
     * shows.
     */
    private var stories: ArrayList<BaseStoryViewItem>? = null
    /**
     * Current story id, not a pager position; set from the intent or lastItemRead, then changed by
     * TOC clicks, toggleStoryDependantFeatures and state restore, and read by every tracking
     * method.
     */
    private var storyId: Int = 0
    override var showMenuHowToNavigate = true
    /**
     * Wall-clock start, in milliseconds, of the reading time that trackEventArticleRead reports.
     */
    private var readingTimeStart: Long = 0
    /**
     * -1 means no page change has been handled for the current scroll; otherwise it holds the page
     * that onPageScrolled already reported.
     */
    private var previousCurrentPage = -1

    /**
     * With no error snackbar, this counts as not showing an error.
     */
    override fun isShowingError() = errorSnackBar?.isShown() ?: false

    /**
     * setupComponent has to run before mainPresenter.loadStories, because the presenter is
     * lateinit until injection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupComponent()

        mainPresenter.loadStories()

        // The saved bundle carries the "EXTRA_SHOW_ERROR" flag written by onSaveInstanceState. If
        // an error was showing, the retry snackbar comes back and the opening is not tracked
        // again.
        if (errorInReader(savedInstanceState)) {
            showRetrySnackbar()
        }
        else {
            ReaderTrackerHelper.trackActionReaderOpening(this, issueInformation)
        }

        setupBottomBar()
        setupViewPager()
        setupTocLayout()
    }

    /**
     * The fallback chain resolves storyId. With no "EXTRA_STORY_ID" extra it uses lastItemRead,
     * with a null intent it uses the same value, and when lastItemRead is null as well it becomes
     * -1.
     */
    override fun getExtras(intent: Intent?) {
        super.getExtras(intent)
        val lastPageRead = issueInformation.lastItemRead ?: -1
        storyId = intent?.getIntExtra("EXTRA_STORY_ID", lastPageRead) ?: lastPageRead
    }

    /**
     * The dialog reference is dropped before super runs, so the activity no longer holds it while
     * being torn down.
     */
    override fun onDestroy() {
        textToolsDialog = null
        super.onDestroy()
    }

    /**
     * Returns null when the pager has no adapter or one of another type; otherwise it asks the
     * adapter for the item at the current position.
     */
    override fun getStory(): StoryViewItem? {
        return (baseHtmlReaderActivity.viewpager.adapter as? HtmlReaderFragmentPagerAdapter)?.getStory(baseHtmlReaderActivity.viewpager.currentItem)
    }

    /**
     * Passes the current storyId into HtmlReaderModule, so the module gets whatever value storyId
     * has when this runs.
     */
    override fun setupComponent() {
        DaggerHtmlReaderComponent.builder()
                .applicationComponent(ApplicationComponentSingleton.getApplicationComponent())
                .htmlReaderModule(HtmlReaderModule(this, issueInformation, storyId))
                .build().inject(this)
    }

    /**
     * The retry action re-navigates to the current page, using currentItem both as position and as
     * story index with no bookmarks, and then restarts the downloader.
     */
    private fun showRetrySnackbar() {
        showRetrySnackbar(baseHtmlReaderActivity.coordinatorLayout) {
            navigateToStory(baseHtmlReaderActivity.viewpager.currentItem, getCurrentStoryIndex(), false)
            mainPresenter.startDownloader()
        }
    }

    override fun onClickMenuHowToNavigate() {
        super.onClickMenuHowToNavigate()
        mainPresenter.navigateToHowTo(getString(R.string.zsdk_an_value_sourcescreen_html_reader))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        mainPresenter.setScreenBrightness(-1)
        // The closing is always tracked as text mode, since this activity is the text reader.
        ReaderTrackerHelper.trackActionReaderClosing(this, issueInformation, ReadMode.TEXT)
    }

    override fun closeReader() {
        finish()
    }

    override fun close() {
        finish()
    }

    /**
     * The second flag of setElements follows the SDK's bookmark preference, and the view-mode
     * toggle appears only when the issue allows PDF.
     */
    private fun setupBottomBar() {
        with(baseHtmlReaderActivity.bottomBar) {
            setElementsListeners(this@HtmlReaderActivity)
            setReadingMode(ReadMode.TEXT)
            setElements(true, CalnovoPro.sdk().preferences.isBookmarkEnabled,
                    true, true)
            setViewModeVisibility(issueInformation.isAllowPdf)
        }
    }

    /**
     * A TOC tap records the chosen story id first, so the presenter navigation and later tracking
     * see it, then closes the TOC.
     */
    private fun setupTocLayout() {
        baseHtmlReaderActivity.tocLayout.setup(issueInformation, currentReaderTheme, object : TocLayout.OnClickTocItemListener {
            override fun onClicked(tocStoryView: TocStoryView) {
                storyId = tocStoryView.storyId
                mainPresenter.navigateToStory(storyId)
                baseHtmlReaderActivity.tocLayout.hide()
            }
        })
    }

    private fun setupViewPager() {
        baseHtmlReaderActivity.viewpager.addOnPageChangeListener(this)
    }

    /**
     * The adapter must be installed before navigateToStory, because the presenter's navigation
     * ends in setCurrentItem on this pager.
     */
    override fun loadStories(stories: ArrayList<BaseStoryViewItem>) {
        this.stories = stories
        baseHtmlReaderActivity.viewpager.adapter = HtmlReaderFragmentPagerAdapter(fm = supportFragmentManager, stories = stories)
        mainPresenter.navigateToStory(storyId)
    }

    /**
     * Returns false while stories is null or empty; otherwise it checks the item at the pager's
     * current position.
     */
    private fun currentPageIsThankYou(): Boolean {
        if (stories.isNullOrEmpty()) return false
        val item = stories!![baseHtmlReaderActivity.viewpager.currentItem]
        return item is ThankYouViewItem
    }

    /**
     * setCurrentItem(position, false) jumps without animation. When the page actually changes,
     * onPageSelected also forwards the position to onStorySelected.
     */
    override fun navigateToStory(position: Int, storyIndex: Int, hasBookmarks: Boolean) {
        currentPageHasBookmarks = hasBookmarks

        mainPresenter.onStorySelected(position)
        baseHtmlReaderActivity.viewpager.setCurrentItem(position, false)
        baseHtmlReaderActivity.bottomBar.setBookmarkStatus(hasBookmarks)
        baseHtmlReaderActivity.bottomBar.setReadingProgress(mainPresenter.getReadingProgress(position))
        setDownloadStatus(storyIndex)
    }

    /**
     * A cover page has no bookmarks, and its download priority defaults to 0.
     */
    override fun navigateToCoverImage(position: Int) {
        baseHtmlReaderActivity.viewpager.setCurrentItem(position, false)
        baseHtmlReaderActivity.bottomBar.disableBookmark()
        setDownloadStatus()
    }

    /**
     * Ad pages update progress like stories but always disable bookmarking; priority is passed
     * straight into the download priority event.
     */
    override fun navigateToAd(position: Int, priority: Int) {
        baseHtmlReaderActivity.viewpager.setCurrentItem(position, false)
        baseHtmlReaderActivity.bottomBar.setReadingProgress(mainPresenter.getReadingProgress(position))
        baseHtmlReaderActivity.bottomBar.disableBookmark()
        setDownloadStatus(priority)
    }

    /**
     * While the issue is not fully downloaded, it asks the downloader through EventBus to
     * reprioritize around this page. Once complete, it zeroes the bottom-bar download progress
     * instead.
     */
    private fun setDownloadStatus(priority: Int = 0) {
        if (!issueInformation.isFullDownloaded()) {
            EventBus.getDefault().post(DownloadChangePriorityEvent(issueInformation.publicationId, issueInformation.issueId, 1, priority))
        }
        else {
            baseHtmlReaderActivity.bottomBar.setDownloadProgress(0)
        }
    }

    /**
     * Returns a pager position, not a story id.
     */
    override fun getCurrentStoryIndex(): Int {
        return baseHtmlReaderActivity.viewpager.currentItem
    }

    override fun onTextToolsClicked() {
        mainPresenter.onTextToolsClicked()
    }

    /**
     * Bars are shown before the dialog opens, and the dialog reports back to this activity as its
     * listener.
     */
    override fun showTextTools() {
        showBars()
        textToolsDialog = TextToolsDialogFragment.newInstance(currentReaderTheme, readerFontSize, ReadMode.TEXT, currentBrightness,
                isTTSEnabled = CalnovoPro.sdk().preferences.isTTSEnabled)
        textToolsDialog?.setTextToolsDialogListener(this)
        textToolsDialog?.show(supportFragmentManager, TextToolsDialogFragment.TAG)
    }

    /**
     * Fires once per page change. Example: dragging forward from page 3, the callbacks report
     * position 3 while currentItem is 3, which resets the marker to -1. When the pager switches
     * currentItem to 4 with position still 3, the presenter is told and the marker becomes 4, so
     * later callbacks with position 3 do nothing. Once position reaches 4, the marker is reset
     * again.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val currentPage = baseHtmlReaderActivity.viewpager.currentItem

        if (currentPage != position && currentPage != previousCurrentPage) {
            mainPresenter.onPageScrolled(position)
            setLastStoryRead()
            previousCurrentPage = currentPage
        }

        if (currentPage == position) previousCurrentPage = -1

        // Simply reaching the thank-you page during any scroll callback marks the issue as
        // finished.
        if (currentPageIsThankYou()) {
            issueInformation.isFinishedReading = true
        }
    }

    override fun onPageSelected(position: Int) {
        mainPresenter.onStorySelected(position)
    }

    /**
     * A drag start closes the current reading interval and logs it, and the return to idle starts
     * the next interval.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> trackEventArticleRead()
            ViewPager.SCROLL_STATE_IDLE -> readingTimeStart = System.currentTimeMillis()
        }
    }

    /**
     * BookmarkEvent is posted sticky, so EventBus keeps it for subscribers that register later.
     */
    override fun onBookmarkClicked() {
        showBars()
        mainPresenter.onBookmarkSelected()
        EventBus.getDefault().postSticky(BookmarkEvent)
    }

    override fun onTableOfContentsClicked() {
        baseHtmlReaderActivity.tocLayout.show()
        trackClickOverview()
    }

    /**
     * Both modes are ignored: any change is treated as a switch to PDF. The current storyId is
     * stored as lastItemRead so the other reader can resume there.
     */
    override fun onReaderModeChanged(oldMode: ReadMode, newMode: ReadMode) {
        showBars()
        trackChangeToPdfAction()
        mainPresenter.onPdfReaderModeClicked()
        issueInformation.lastItemRead = storyId
    }

    override fun setReadingProgress(progress: Float) {
        baseHtmlReaderActivity.bottomBar.setReadingProgress(progress)
    }

    /**
     * Updates the shared bookmark flag before the bar, and tracks an add or a removal depending on
     * the new state.
     */
    override fun toggleBookmarkMenu(hasBookmarks: Boolean) {
        currentPageHasBookmarks = hasBookmarks
        trackingToogleBookmark(hasBookmarks)
        baseHtmlReaderActivity.bottomBar.setBookmarkStatus(currentPageHasBookmarks)
    }

    /**
     * Disables PDF switching, text tools and view mode together.
     */
    override fun disableBottomBarButtons() {
        disableSwitchToPdfOption()
        baseHtmlReaderActivity.bottomBar.isTextToolsActionEnabled(false)
        baseHtmlReaderActivity.bottomBar.isViewModeActionEnabled(false)
    }

    override fun disableSwitchToPdfOption() {
        baseHtmlReaderActivity.bottomBar.isPdfModeActionEnabled(false)
    }

    override fun showSwitchToPdfOption() {
        baseHtmlReaderActivity.bottomBar.isPdfModeActionEnabled(true)
        baseHtmlReaderActivity.bottomBar.enableReadMode()
    }

    override fun hideAdvertBadge() {
        setAdvertBadgeVisibility(false)
    }

    private fun setAdvertBadgeVisibility(visible: Boolean) {
        baseHtmlReaderActivity.advertBadge.setAdvertBadgeVisibility(visible)
    }

    /**
     * storyId is replaced here, so later tracking and setLastStoryRead use the story the presenter
     * just selected.
     */
    override fun toggleStoryDependantFeatures(storyId: Int, hasBookmarks: Boolean, showAdvert: Boolean, isReadModeDisabled: Boolean, isAdLinkEnabled: Boolean) {
        this.storyId = storyId
        currentPageHasBookmarks = hasBookmarks

        // The bottom bar's read mode is disabled here, and the branches below call
        // enableReadMode only when it is not disabled.
        if (isReadModeDisabled) baseHtmlReaderActivity.bottomBar.disableReadMode()

        // Ad pages disable the bookmark button; story pages show the current bookmark state
        // instead.
        if (showAdvert) {
            baseHtmlReaderActivity.bottomBar.disableBookmark()
            if (!isReadModeDisabled) baseHtmlReaderActivity.bottomBar.enableReadMode()
        }
        else {
            baseHtmlReaderActivity.bottomBar.setBookmarkStatus(currentPageHasBookmarks)
            if (!isReadModeDisabled) baseHtmlReaderActivity.bottomBar.enableReadMode()
        }

        setAdvertBadgeVisibility(showAdvert)
        baseHtmlReaderActivity.advertBadge.setAdLinkActionEnabled(this, isAdLinkEnabled)
    }

    /**
     * The running animation is stopped before its bitmap and size are replaced. A screenshot of
     * the root view is then cropped to the pager area.
     */
    override fun animateBookmarkSet() {
        baseHtmlReaderActivity.bookmarkAnimation.stop()
        val view = findViewById<View>(R.id.viewpager)
        val v = view.rootView

        val bitmap = ImageLoader.takeScreenshot(v)

        // crop bitmap to match only viewpager size:
        val top = baseHtmlReaderActivity.toolbar.height
        val width = v.width
        val height = v.height
        val bottomBarHeight = baseHtmlReaderActivity.bottomBar.height
        val actionBarHeight = baseHtmlReaderActivity.toolbar.height
        val bottomMargin = bottomBarHeight + actionBarHeight

        val croppedBitmap = Bitmap.createBitmap(bitmap, 0, top, width, height - bottomMargin)

        baseHtmlReaderActivity.bookmarkAnimation.setImageBitmap(croppedBitmap)
        baseHtmlReaderActivity.bookmarkAnimation.scaleType = ImageView.ScaleType.FIT_XY

        // The final size comes from orientation-specific dimension resources; FIT_XY stretches the
        // crop to fill it.
        if (Configuration.ORIENTATION_LANDSCAPE == resources.configuration.orientation) {
            baseHtmlReaderActivity.bookmarkAnimation.layoutParams.width = resources.getDimension(R.dimen.zsdk_bookmark_animation_landscape_width).toInt()
            baseHtmlReaderActivity.bookmarkAnimation.layoutParams.height = resources.getDimension(R.dimen.zsdk_bookmark_animation_landscape_height).toInt()
        }
        else {
            baseHtmlReaderActivity.bookmarkAnimation.layoutParams.width = resources.getDimension(R.dimen.zsdk_bookmark_animation_portrait_width).toInt()
            baseHtmlReaderActivity.bookmarkAnimation.layoutParams.height = resources.getDimension(R.dimen.zsdk_bookmark_animation_portrait_height).toInt()
        }
        baseHtmlReaderActivity.bookmarkAnimation.play()
    }

    override fun getSource(): String {
        return getString(R.string.zsdk_an_value_source_reader)
    }

    /**
     * Truncates to whole seconds: 12,900 ms gives "12".
     */
    private fun calculateReadingTimeValue(): String {
        val diffInMs = System.currentTimeMillis() - readingTimeStart
        return TimeUnit.MILLISECONDS.toSeconds(diffInMs).toString()
    }

    /**
     * Returns false while stories is null or empty; only StoryViewItem pages count as articles.
     */
    private fun currentStoryIsArticle(): Boolean {
        if (stories.isNullOrEmpty()) return false
        val item = stories!![baseHtmlReaderActivity.viewpager.currentItem]
        return item is StoryViewItem
    }

    override fun onAdClickedListener() {
        mainPresenter.onAdLinkClicked()
    }

    /**
     * Ads, cover and thank-you pages log nothing. The article is identified by storyId at the
     * moment of logging.
     */
    private fun trackEventArticleRead() {
        if (currentStoryIsArticle()) {
            val params = ReaderTrackerHelper.getIssueCompleteInformationRelatedTrackParams(this, issueInformation).apply {
                this[getString(R.string.zsdk_an_param_article_id)] = storyId.toString()
                this[getString(R.string.zsdk_an_param_article_name)] = getArticleName(storyId)
                this[getString(R.string.zsdk_an_param_reading_time)] = calculateReadingTimeValue()
            }
            Analytics.logEvent(getString(R.string.zsdk_an_event_article_read), params)
        }
    }

    private fun getArticleName(articleId: Int): String {
        return mainPresenter.getArticleNameByStoryId(articleId)
    }

    /**
     * Ad pages store their adId and other pages store storyId. It does nothing when stories is
     * null or the pager position is past the list's end.
     */
    private fun setLastStoryRead() {
        if (stories != null && stories!!.size > getCurrentStoryIndex()) {
            val story: BaseStoryViewItem = stories!![getCurrentStoryIndex()]
            if (story is StoryAdViewItem) {
                issueInformation.lastItemRead = story.adId
            }
            else {
                issueInformation.lastItemRead = storyId
            }
        }
    }

    /**
     * The progress bar is shown for every progress event, but the percentage is applied only for
     * this issue's publication and issue ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgressEventCompleted(event: DownloadProgressEvent) {
        baseHtmlReaderActivity.bottomBar.showProgressBar()
        if (event.issueId == issueInformation.issueId && event.publicationId == issueInformation.publicationId) {
            baseHtmlReaderActivity.bottomBar.setDownloadProgress(event.issuePercent.toInt())
        }
    }

    /**
     * A download starting for a different issue dismisses this reader's error snackbar and any
     * showing error dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIssueStarted(event: DownloadIssueStartedEvent) {
        if (event.issueId != issueInformation.issueId) {
            errorSnackBar?.dismiss()
            errorDialog?.let { dialog ->
                if (dialog.isShowing) dialog.dismiss()
            }
        }
    }

    /**
     * Only errors matching both publication and issue ids reach the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadError(event: DownloadErrorEvent) {
        if (event.issueId == issueInformation.issueId && event.publicationId == issueInformation.publicationId) {
            mainPresenter.onDownloadError(event.exception)
        }
    }

    /**
     * No id check: any finished download marks both HTML and PDF as complete and gives the
     * presenter the updated information.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadFinished(event: DownloadFinishedEvent) {
        issueInformation.isHtmlDownloadCompleted = true
        issueInformation.isPdfDownloadCompleted = true
        mainPresenter.setUpdatedIssueInformation(issueInformation)
        baseHtmlReaderActivity.bottomBar.setDownloadProgress(0)
    }

    /**
     * POSTING runs this on the poster's thread, not necessarily the main thread. event.index
     * indexes the stories list directly. StoryAvailableEvent is posted whenever the presenter
     * accepts the completion, even if that item is not a StoryViewItem.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDownloadStoryCompleted(event: DownloadStoryCompletedEvent) {
        if (mainPresenter.setStoryCompleted(event.publicationId, event.issueId, event.index)) {
            stories?.let {
                val story = it[event.index]
                if (story is StoryViewItem) story.isCompleted = true
                EventBus.getDefault().post(StoryAvailableEvent(event.publicationId, event.issueId, event.storyId, event.index))
            }
        }
    }

    /**
     * AdAvailableEvent is forwarded only when the presenter accepts the ad completion.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDownloadStoryAdCompleted(event: DownloadStoryAdCompletedEvent) {
        if (mainPresenter.setAdCompleted(event.publicationId, event.issueId, event.storyId, event.adId, event.index)) {
            EventBus.getDefault().post(AdAvailableEvent(event.publicationId, event.issueId, event.storyId, event.adId, event.index))
        }
    }

    /**
     * Each return to the foreground starts a new reading interval.
     */
    override fun onResume() {
        super.onResume()
        readingTimeStart = System.currentTimeMillis()
    }

    /**
     * Registering here and unregistering in onStop limits download events to the visible period.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Leaving the screen logs the reading interval for the current article.
     */
    override fun onPause() {
        super.onPause()
        trackEventArticleRead()
    }

    /**
     * Each theme change is passed on to the TOC after the base class applies it.
     */
    override fun onSepiaThemeSelected() {
        super.onSepiaThemeSelected()
        baseHtmlReaderActivity.tocLayout.onSepiaThemeSelected()
    }

    override fun onDarkThemeSelected() {
        super.onDarkThemeSelected()
        baseHtmlReaderActivity.tocLayout.onDarkThemeSelected()
    }

    override fun onGreyThemeSelected() {
        super.onGreyThemeSelected()
        baseHtmlReaderActivity.tocLayout.onGreyThemeSelected()
    }

    override fun onLightThemeSelected() {
        super.onLightThemeSelected()
        baseHtmlReaderActivity.tocLayout.onLightThemeSelected()
    }

    override fun showUnexpectedError() {
        Toast.makeText(this, R.string.zsdk_unexpected_error_message, Toast.LENGTH_LONG).show()
    }

    /**
     * The progress bar is hidden before the retry snackbar appears.
     */
    override fun showRetryView() {
        baseHtmlReaderActivity.bottomBar.hideProgressBar()
        showRetrySnackbar()
    }

    /**
     * The keys are string resource ids, not resolved strings; the presenter receives the raw
     * SparseArray.
     */
    private fun trackChangeToPdfAction() {
        val params = SparseArray<String>().apply {
            put(R.string.zsdk_an_param_issue_id, issueInformation.issueId.toString())
            put(R.string.zsdk_an_param_publication_id, issueInformation.publicationId.toString())
            put(R.string.zsdk_an_param_page, baseHtmlReaderActivity.viewpager.currentItem.toString())
            put(R.string.zsdk_an_param_article_id, storyId.toString())
        }

        mainPresenter.trackChangeToPdfAction(params)
    }

    override fun trackChangeArticle(publicationId: Int, issueId: Int, articleId: Int) {
        val params = SparseArray<String>().apply {
            put(R.string.zsdk_an_param_publication_id, publicationId.toString())
            put(R.string.zsdk_an_param_issue_id, issueId.toString())
            put(R.string.zsdk_an_param_article_id, articleId.toString())
        }

        mainPresenter.trackChangeArticle(params)
    }

    override fun trackActionAdIsShown(issueInformation: IssueInformation) {
        val params = SparseArray<String>().apply {
            put(R.string.zsdk_an_param_publication_id, issueInformation.publicationId.toString())
            put(R.string.zsdk_an_param_issue_id, issueInformation.issueId.toString())
        }

        mainPresenter.trackActionAdIsShown(params)
    }

    /**
     * When information is null, the issue and publication values become the string "null", because
     * toString on a null receiver gives that text.
     */
    override fun trackClickReaderHyperlink(information: IssueInformation?, page: Int, articleId: Int, url: String?, readingMode: ReadMode, isAd: Boolean?) {
        val params = SparseArray<String>().apply {
            put(R.string.zsdk_an_param_issue_id, information?.issueId.toString())
            put(R.string.zsdk_an_param_publication_id, information?.publicationId.toString())
            put(R.string.zsdk_an_param_article_id, articleId.toString())
            put(R.string.zsdk_an_param_page, page.toString())
            put(R.string.zsdk_an_param_url, url)
            put(R.string.zsdk_an_param_reading_mode, readingMode.toString())
            put(R.string.zsdk_an_param_AdPage, page.toString())
        }

        mainPresenter.trackClickHyperlink(params)
    }

    /**
     * Removals carry an extra source-screen parameter; additions do not.
     */
    private fun trackingToogleBookmark(bookmarked: Boolean) {
        val params = SparseArray<String>().apply {
            put(R.string.zsdk_an_param_issue_id, issueInformation.issueId.toString())
            put(R.string.zsdk_an_param_publication_id, issueInformation.publicationId.toString())
            put(R.string.zsdk_an_param_article_id, storyId.toString())
        }

        if (bookmarked) {
            mainPresenter.trackArticleBookmarkAdded(params)
        }
        else {
            params.put(R.string.zsdk_an_param_sourcescreen, getString(R.string.zsdk_an_value_sourcescreen_reader))
            mainPresenter.trackArticleBookmarkRemoved(params)
        }
    }

    /**
     * storyId is read before super. A missing key gives 0. This runs after onCreate, so
     * setupComponent has already passed the earlier storyId to the module.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        storyId = savedInstanceState.getInt("EXTRA_STORY_ID")
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * setLastStoryRead refreshes lastItemRead first; on an ad page that is the adId, which restore
     * later reads back as storyId. Nothing is saved when lastItemRead is null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("EXTRA_SHOW_ERROR", isShowingError())
        setLastStoryRead()
        issueInformation.lastItemRead?.let { lastItemRead ->
            outState.putInt("EXTRA_STORY_ID", lastItemRead)
        }
    }

    /**
     * Unlike the other tracking methods, this resolves the keys to strings itself and logs
     * directly through Analytics, not through the presenter.
     */
    override fun trackOnTextToolsClicked() {
        val params = HashMap<String, String>().apply {
            put(getString(R.string.zsdk_an_param_issue_id), issueInformation.issueId.toString())
            put(getString(R.string.zsdk_an_param_publication_id), issueInformation.publicationId.toString())
            put(getString(R.string.zsdk_an_param_page), baseHtmlReaderActivity.viewpager.currentItem.toString())
            put(getString(R.string.zsdk_an_param_article_id), storyId.toString())
            put(getString(R.string.zsdk_an_param_reading_mode), ReadMode.TEXT.toString())
        }

        Analytics.logEvent(getString(R.string.zsdk_an_click_text_tools), params)
    }

}
