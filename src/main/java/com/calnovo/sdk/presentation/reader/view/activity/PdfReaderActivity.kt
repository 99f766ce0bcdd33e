/*
 * Runs the PDF reader for one issue, held in the base class's issueInformation. onCreate inflates
 * the binding, injects repositories and a presenter through Dagger, hands them to PdfReaderView,
 * restores the page from the intent or saved state, and loads the issue in a main-thread coroutine
 * that onDestroy cancels. Taps, page changes and bar, dialog and text-tool callbacks go to the
 * presenter, which answers through the View methods here, for example by choosing which themed
 * dialog variant to show. Download events arrive over EventBus only between onStart and onStop and
 * are matched by publication and issue id. Reading time, brightness, orientation and auto-hide
 * flags are fields shared by these paths and the analytics helpers.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.Toast
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.common.extension.getScreenBrightness
import com.calnovo.sdk.common.extension.setScreenBrightness
import com.calnovo.sdk.databinding.ZsdkPdfActivityReaderBinding
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.presentation.analytics.ReaderTrackerHelper
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerPdfReaderComponent
import com.calnovo.sdk.presentation.dagger.module.ActivityModule
import com.calnovo.sdk.presentation.dagger.module.PdfReaderModule
import com.calnovo.sdk.presentation.download.event.DownloadChangePriorityEvent
import com.calnovo.sdk.presentation.download.event.DownloadErrorEvent
import com.calnovo.sdk.presentation.download.event.DownloadFinishedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStartedEvent
import com.calnovo.sdk.presentation.download.event.DownloadPdfPageCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadProgressEvent
import com.calnovo.sdk.presentation.reader.event.BookmarkEvent
import com.calnovo.sdk.presentation.reader.model.PdfToBookmarkViewItem
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract
import com.calnovo.sdk.presentation.reader.view.custom.BookmarkPdfPageDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.OnClickPdfToBookmarkItemListener
import com.calnovo.sdk.presentation.reader.view.custom.OnClickStoryItemListener
import com.calnovo.sdk.presentation.reader.view.custom.PdfControlListener
import com.calnovo.sdk.presentation.reader.view.custom.PdfReaderView
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.StoriesAvailableOnPageDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.SwitchToTextModeDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsListener
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView
import com.calnovo.sdk.presentation.utils.AnimationUtils
import com.calnovo.sdk.presentation.utils.StringUtils
import app.analytics.Analytics
import f.k.d.c.ui.ViewVisibilityUtils
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Log tag for the warning and error entries written here.
 */
private val TAG = PdfReaderActivity::class.java.simpleName
/**
 * Must equal the literal key written in onSaveInstanceState and read in setPdfReaderCurrentPage,
 * which both use the string directly.
 */
const val EXTRA_LAST_ORIENTATION: String = "extra_last_orientation"

class PdfReaderActivity : BaseReaderActivity(), PdfControlListener, PdfReaderContract.View,
  PdfReaderView.PdfReaderViewListeners, OnClickStoryItemListener, OnClickPdfToBookmarkItemListener,
  ReaderBottomBar.BottomBarListeners, TextToolsListener.PdfModeActions,
  SwitchToTextModeDialogFragment.SwitchToTextModeActionsListener {

    @Inject
    lateinit var fileSystemRepository: FileSystemRepository

    @Inject
    lateinit var pdfPasswordRepository: PdfPasswordRepository

    @Inject
    lateinit var presenter: PdfReaderContract.ViewActions

    private lateinit var pdfReaderActivity: ZsdkPdfActivityReaderBinding

    private lateinit var readerScope: CoroutineScope

    /**
     * Set by onNavBarScrolled and cleared by toggleComponents; while true, hideComponents leaves
     * the toolbar visibility alone.
     */
    @Volatile
    private var autoHideCancelled = false
    /**
     * -1 means no saved brightness; loadScreenBrightness then replaces it with the window's
     * current value. The text tools dialog opens with whatever this field holds.
     */
    private var currentBrightness = 0
    /**
     * Orientation at creation, compared in onSaveInstanceState to detect a rotation.
     */
    private var currentOrientation = 0
    /**
     * True between onPause and onResume; while true, hideComponents does not hide the toolbar.
     */
    private var isPaused = false
    private var recreatedView = false
    /**
     * Start of the current page's reading interval, reset on page change and on resume;
     * calculateReadingTimeValue measures from it.
     */
    private var readingTimeStart: Long = 0
    override var showMenuHowToNavigate = true
    /**
     * Each dialog field is created first and is themed and shown only when the presenter calls the
     * matching show*In*Theme method. Those methods do nothing while the field is null.
     */
    private var storiesAtThisPageDialogFragment: StoriesAvailableOnPageDialogFragment? = null
    private var bookmarkPdfPageDialogFragment: BookmarkPdfPageDialogFragment? = null
    private var switchToTextModeDialogFragment: SwitchToTextModeDialogFragment? = null

    override fun animateBookmarkSet(page: Int) {
        pdfReaderActivity.readerView.animateBookmarkSet(page)
    }

    override fun close() {
        finish()
    }

    /**
     * Reports the reader view's current page as the index.
     */
    override fun getCurrentStoryIndex(): Int {
        return pdfReaderActivity.readerView.currentPage
    }

    override fun getSource(): String {
        return getString(com.calnovo.sdk.R.string.zsdk_an_value_source_reader)
    }

    override fun isShowingError(): Boolean {
        // Copied to a local because errorSnackBar is a mutable property; having no snackbar counts
        // as no error.
        val snackbar = errorSnackBar
        return snackbar?.isShown ?: false
    }

    /**
     * Called by the presenter after loadPreferences; the theme is applied to the view before
     * brightness is restored.
     */
    override fun loadTextToolsPreferences(viewModeFromPreferences: ReaderTheme, currentBrightness: Int) {
        currentReaderTheme = viewModeFromPreferences
        this.currentBrightness = currentBrightness
        pdfReaderActivity.readerView.setCurrentTheme(currentReaderTheme)
        loadScreenBrightness()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Passes -1, the same value loadScreenBrightness treats as no stored brightness, after the
        // back navigation has run.
        presenter.setScreenBrightness(-1)
        ReaderTrackerHelper.trackActionReaderClosing(this, issueInformation, ReadMode.PDF)
    }

    override fun onBeginPageChange() {
        hideComponents()
        // Runs before onPageChanged resets readingTimeStart, so the logged time and folio belong
        // to the page being left.
        trackEventPageRead()
    }

    override fun onBookmarkClicked() {
        onBookmarkSelected()
        // Sticky, so an EventBus subscriber that registers after this post still receives the
        // latest BookmarkEvent.
        EventBus.getDefault().postSticky(BookmarkEvent)
    }

    override fun onBrightnessChanged(value: Int) {
        // Applies brightness live while the value changes; onBrightnessSaved below passes the
        // final value to the presenter.
        setScreenBrightness(value)
    }

    override fun onBrightnessSaved(brightness: Int) {
        presenter.setScreenBrightness(brightness)
    }

    override fun onClickMenuHowToNavigate() {
        super.onClickMenuHowToNavigate()
        val screen = getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_pdf_reader)
        presenter.navigateToHowTo(screen)
    }

    fun onClickOtherStories(storiesAvailableOnPage: List<StoriesAvailableOnPageViewItem>, itemView: View) {
        showStoriesAtThisPageDialog(storiesAvailableOnPage, com.calnovo.sdk.R.string.zsdk_articles_at_this_page)
    }

    /**
     * Logs the switch with the article id and page before the presenter navigates to the HTML
     * reader.
     */
    override fun onClickStoryItem(articleId: Int, itemView: View) {
        trackActionChangePDFtoTextPopUp(articleId)
        presenter.navigateToHtmlReader(articleId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the main dispatcher so loadIssue and its failure handling can touch views; the
        // scope is cancelled in onDestroy.
        readerScope = CoroutineScope(Dispatchers.Main)
        recreatedView = savedInstanceState != null
        currentOrientation = resources.configuration.orientation

        pdfReaderActivity = ZsdkPdfActivityReaderBinding.inflate(layoutInflater)
        setContentView(pdfReaderActivity.root)
        // Injection must run before setupPdfView and initIssue. Both read injected members (the
        // repositories and presenter.getThumbnails()), so moving this call later would hit
        // uninitialised lateinit properties.
        setupComponent()
        setupToolbar()
        setupPdfView()
        setupTocLayout()

        // The thumbnails come from the injected presenter, so this call must follow
        // setupComponent.
        pdfReaderActivity.readerView.initIssue(issueInformation, presenter.getThumbnails())
        // A null last-read page falls back to page 0.
        val lastRead = issueInformation.lastItemRead ?: 0

        // Fresh start: the intent's page extra wins, otherwise the last read page is used.
        // onPageSelected then runs the download priority and the start or finish bookkeeping for
        // that page.
        if (savedInstanceState == null) {
            val currentPage = intent.getIntExtra("EXTRA_CURRENT_RELATIVE_PAGE", lastRead)
            pdfReaderActivity.readerView.currentPage = currentPage
            onPageSelected(currentPage)
        } else {
            val lastPage = savedInstanceState.getInt("EXTRA_CURRENT_RELATIVE_PAGE", lastRead)
            val readerCurrentPage = setPdfReaderCurrentPage(savedInstanceState, lastPage)
            pdfReaderActivity.readerView.currentPage = readerCurrentPage
            onPageSelected(readerCurrentPage)
        }

        // When errorInReader reports an error for this state, the retry snackbar is shown again
        // and no opening event is logged.
        if (errorInReader(savedInstanceState)) {
            showRetrySnackBar()
        } else {
            ReaderTrackerHelper.trackActionReaderOpening(this, issueInformation)
        }

        presenter.isTextModeEnable()
        presenter.loadPreferences()

        // Any exception from loadIssue shows a connection error toast and leaves through
        // onBackPressed, which also resets brightness and logs the closing.
        readerScope.launch {
            try {
                pdfReaderActivity.readerView.loadIssue(issueInformation)
            } catch (e: Exception) {
                Toast.makeText(this@PdfReaderActivity, com.calnovo.sdk.R.string.zsdk_connection_error_message, Toast.LENGTH_LONG).show()
                onBackPressed()
            }
        }
    }

    /**
     * The bottom bar lives inside readerView, so it is found there by id. super applies the shared
     * toolbar and bar colours, and the lines after add the PDF bottom sheet, page background and
     * table of contents. The grey, light and sepia variants below follow the same order with their
     * own colours.
     */
    override fun onDarkThemeSelected() {
        val bottomBar = pdfReaderActivity.readerView.findViewById<ReaderBottomBar>(com.calnovo.sdk.R.id.bottom_bar)

        super.onDarkThemeSelected(bottomBar, pdfReaderActivity.pdfToolbar, pdfReaderActivity.pdfToolbarTitle)
        pdfReaderActivity.readerView.setPdfNavigationBottomSheetColorMode(com.calnovo.sdk.R.color.zsdk_pdf_night_mode_bottom_sheet_bkg)
        pdfReaderActivity.readerView.setPdfBackground(android.R.color.black)
        pdfReaderActivity.tocLayout.onDarkThemeSelected()
    }

    override fun onDestroy() {
        // The reader view is torn down before the coroutine scope is cancelled and the base class
        // is destroyed.
        pdfReaderActivity.readerView.destroy()
        readerScope.cancel()
        super.onDestroy()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadError(event: DownloadErrorEvent) {
        // Events for other issues are ignored; the same publication and issue match guards the
        // page and progress handlers below.
        if (issueInformation.publicationId == event.publicationId && issueInformation.issueId == event.issueId) {
            presenter.onDownloadError(event.exception)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadFinished(event: DownloadFinishedEvent) {
        // Marks both HTML and PDF downloads complete on the held issueInformation, gives the
        // presenter the updated object and clears the progress display to 0.
        issueInformation.setHtmlDownloadCompleted(true)
        issueInformation.setPdfDownloadCompleted(true)
        presenter.setUpdatedIssueInformation(issueInformation)
        pdfReaderActivity.readerView.setDownloadProgress(0)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadPdfPageCompleted(event: DownloadPdfPageCompletedEvent) {
        if (issueInformation.publicationId == event.publicationId && issueInformation.issueId == event.issueId) {
            // The view receives the current issueInformation and the finished page number.
            pdfReaderActivity.readerView.downloaderResponseEvent(issueInformation, event.pageNumber)
            pdfReaderActivity.readerView.onPageDownloaded(event.pageNumber)
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgressEventCompleted(event: DownloadProgressEvent) {
        if (issueInformation.publicationId == event.publicationId && issueInformation.issueId == event.issueId) {
            pdfReaderActivity.readerView.showProgressBar()
            if (event.issueId == issueInformation.issueId && event.publicationId == issueInformation.publicationId) {
                // issuePercent is truncated by toInt, so 42.9 shows as 42.
                pdfReaderActivity.readerView.setDownloadProgress(event.issuePercent.toInt())
            }
        }
    }

    override fun onGreyThemeSelected() {
        val bottomBar = pdfReaderActivity.readerView.findViewById<ReaderBottomBar>(com.calnovo.sdk.R.id.bottom_bar)

        super.onGreyThemeSelected(bottomBar, pdfReaderActivity.pdfToolbar, pdfReaderActivity.pdfToolbarTitle)
        pdfReaderActivity.readerView.setPdfNavigationBottomSheetColorMode(com.calnovo.sdk.R.color.zsdk_pdf_grey_mode_bottom_sheet_bkg)
        pdfReaderActivity.readerView.setPdfBackground(com.calnovo.sdk.R.color.zsdk_grey_mode_bkg)
        pdfReaderActivity.tocLayout.onGreyThemeSelected()
    }

    override fun onHyperLinkClicked(url: String) {
        presenter.navigateToUrl(url)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIssueStarted(event: DownloadIssueStartedEvent) {
        // Acts only when a different issue starts downloading; the error snackbar and any showing
        // error dialog are then dismissed.
        if (event.issueId != issueInformation.issueId) {
            errorSnackBar?.dismiss()

            val dialog = errorDialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    override fun onLightThemeSelected() {
        val bottomBar = pdfReaderActivity.readerView.findViewById<ReaderBottomBar>(com.calnovo.sdk.R.id.bottom_bar)

        super.onLightThemeSelected(bottomBar, pdfReaderActivity.pdfToolbar, pdfReaderActivity.pdfToolbarTitle)
        pdfReaderActivity.readerView.setPdfNavigationBottomSheetColorMode(com.calnovo.sdk.R.color.zsdk_pdf_day_mode_bottom_sheet_bkg)
        pdfReaderActivity.readerView.setPdfBackground(android.R.color.white)
        pdfReaderActivity.tocLayout.onLightThemeSelected()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        pdfReaderActivity.readerView.purgeMemory()
    }

    override fun onMailToLinkClicked(recipient: String) {
        // An ActivityNotFoundException from the presenter is only logged, so a device without a
        // mail app does not crash.
        try {
            presenter.sendEmailToRecipients(recipient)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            Log.w(TAG, "There are no email clients installed")
        }
    }

    override fun onNavBarScrolled() {
        autoHideCancelled = true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Chooses the page the same way as a fresh start, reading the new intent rather than the
        // original one.
        val lastPage = issueInformation.lastItemRead ?: 0
        val currentPage = intent.getIntExtra("EXTRA_CURRENT_RELATIVE_PAGE", lastPage)
        pdfReaderActivity.readerView.currentPage = currentPage
        onPageSelected(currentPage)
    }

    override fun onPageChanged(page: Int) {
        // The presenter works in relative indices, so the PDF index is converted first; restarting
        // the timer begins the next page's interval.
        presenter.onPageSelected(pdfReaderActivity.readerView.convertPdfIndexToRelativeIndex(page))
        readingTimeStart = System.currentTimeMillis()
    }

    override fun onPageClicked() {
        toggleComponents()
    }

    override fun onPageSelected(currentPage: Int) {
        // While parts of the issue are missing, a DownloadChangePriorityEvent carrying this page
        // is posted to the downloader. Once the issue is fully downloaded, the progress bar is
        // reset to 0 instead.
        if (!issueInformation.isFullDownloaded()) {
            EventBus.getDefault().post(DownloadChangePriorityEvent(issueInformation.publicationId, issueInformation.issueId, 0, currentPage))
        } else {
            pdfReaderActivity.readerView.setDownloadProgress(0)
        }
        // Page 0 logs the issue start event and screen, and the page equal to numPdfPages marks
        // the issue finished. In a 40-page issue, selecting page 40 sets the flag; pages in
        // between do neither.
        if (currentPage == 0) {
            trackEventPdfIssueStart(issueInformation)
            trackScreenPdfIssueStart(issueInformation)
        } else if (currentPage == issueInformation.numPdfPages) {
            issueInformation.setFinishedReading(true)
        }
    }

    override fun onPause() {
        // Set before super.onPause. An open text tools dialog is then dismissed and the page read
        // so far is logged.
        isPaused = true
        super.onPause()
        pdfReaderActivity.readerView.pause()
        val dialog = textToolsDialog
        if (dialog != null && dialog.isVisible) {
            dialog.dismiss()
        }
        trackEventPageRead()
    }

    override fun onPdfBookmarkFromDialogClicked(page: Int) {
        presenter.onBookmarkItemSelected(page)
    }

    override fun onReaderModeChanged(oldMode: ReadMode, newMode: ReadMode) {
        // Uses the visible page, not currentPage, for both tracking and the switch.
        val pdfCurrentPage = pdfReaderActivity.readerView.currentVisiblePage

        trackActionChangePDFtoTextToolbar(issueInformation, pdfCurrentPage)
        switchToTextReaderMode(pdfCurrentPage)
    }

    override fun onResume() {
        isPaused = false
        // Restarting the timer keeps the time spent paused out of the next page-read event.
        super.onResume()
        pdfReaderActivity.readerView.resume(issueInformation)
        readingTimeStart = System.currentTimeMillis()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The orientation key is written only when it differs from the one captured in onCreate;
        // its presence tells setPdfReaderCurrentPage to shift the page on restore.
        val configuration = resources.configuration.orientation
        if (currentOrientation != configuration) {
            outState.putInt("extra_last_orientation", currentOrientation)
        }

        // onCreate reads the saved page and error flag back when the activity is recreated.
        outState.putInt("EXTRA_CURRENT_RELATIVE_PAGE", pdfReaderActivity.readerView.currentVisiblePage)
        outState.putBoolean("EXTRA_SHOW_ERROR", isShowingError())
    }

    override fun onSepiaThemeSelected() {
        val bottomBar = pdfReaderActivity.readerView.findViewById<ReaderBottomBar>(com.calnovo.sdk.R.id.bottom_bar)

        super.onSepiaThemeSelected(bottomBar, pdfReaderActivity.pdfToolbar, pdfReaderActivity.pdfToolbarTitle)
        pdfReaderActivity.readerView.setPdfNavigationBottomSheetColorMode(com.calnovo.sdk.R.color.zsdk_pdf_sepia_mode_bottom_sheet_bkg)
        pdfReaderActivity.readerView.setPdfBackground(com.calnovo.sdk.R.color.zsdk_sepia_mode_bkg)
        pdfReaderActivity.tocLayout.onSepiaThemeSelected()
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to the started state, so download events posted while stopped are
        // not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onSwitchToTextModeClicked() {
        val pdfCurrentPage = pdfReaderActivity.readerView.currentVisiblePage
        trackActionChangePdfToTextPopUp(issueInformation, pdfCurrentPage)
        switchToTextReaderMode(pdfCurrentPage)
    }

    override fun onTableOfContentsClicked() {
        pdfReaderActivity.tocLayout.show()
        trackClickOverview()
    }

    override fun onTextToolFeatureNotAvailable() {
        // The dialog is built now but shown only when the presenter picks a themed variant.
        switchToTextModeDialogFragment = SwitchToTextModeDialogFragment.newInstance()
        presenter.checkCurrentThemeToShowSwitchToTextModeDialog()
    }

    override fun onTextToolsClicked() {
        presenter.onTextToolsClicked()
    }

    override fun onThemeModeChanged(oldTheme: ReaderTheme, newTheme: ReaderTheme) {
        // The presenter receives both themes before the local theme and the view are updated.
        presenter.onReaderThemeChanged(oldTheme, newTheme)
        currentReaderTheme = newTheme
        pdfReaderActivity.readerView.setCurrentTheme(newTheme)
    }

    override fun onThumbnailPressed(currentPage: Int) {
        trackClickPageThumbnailBar(issueInformation)
        // Logs the thumbnail tap, then runs the same page bookkeeping as a page selection.
        onPageSelected(currentPage)
    }

    override fun setReadingProgress(page: Float) {
        pdfReaderActivity.readerView.setReadingProgress(page)
    }

    override fun showError(e: Exception) {
        Toast.makeText(this, com.calnovo.sdk.R.string.zsdk_unexpected_error_message, Toast.LENGTH_SHORT).show()
        Log.e(TAG, "Pdf Reader Unexpected Error", e)
    }

    override fun showPdfBookmarkDialog(pagesToBookmark: List<PdfToBookmarkViewItem>) {
        // Follows the same two-step pattern as the other dialogs. The fragment is stored, then the
        // presenter calls one of the showPdfBookmarkDialogIn*Theme methods below.
        bookmarkPdfPageDialogFragment = BookmarkPdfPageDialogFragment.newInstance(pagesToBookmark)
        presenter.checkCurrentThemeToShowPdfBookmarksDialog()
    }

    override fun showPdfBookmarkDialogInDarkTheme() {
        bookmarkPdfPageDialogFragment?.setThemePalette(com.calnovo.sdk.R.color.zsdk_dialog_title_dark_theme, com.calnovo.sdk.R.color.zsdk_bookmarks_page_dialog_background_dark_theme)
        showPdfBookmarksDialog()
    }

    override fun showPdfBookmarkDialogInGreyTheme() {
        bookmarkPdfPageDialogFragment?.setThemePalette(com.calnovo.sdk.R.color.zsdk_dialog_title_grey_theme, com.calnovo.sdk.R.color.zsdk_bookmarks_page_dialog_background_grey_theme)
        showPdfBookmarksDialog()
    }

    override fun showPdfBookmarkDialogInLightTheme() {
        bookmarkPdfPageDialogFragment?.setThemePalette(com.calnovo.sdk.R.color.zsdk_dialog_title_light_theme, com.calnovo.sdk.R.color.zsdk_bookmarks_page_dialog_background_light_theme)
        showPdfBookmarksDialog()
    }

    override fun showPdfBookmarkDialogInSepiaTheme() {
        bookmarkPdfPageDialogFragment?.setThemePalette(com.calnovo.sdk.R.color.zsdk_dialog_title_sepia_theme, com.calnovo.sdk.R.color.zsdk_bookmarks_page_dialog_background_sepia_theme)
        showPdfBookmarksDialog()
    }

    override fun showRetryView() {
        // Hides the progress bar and lets the view show its download error state before offering a
        // retry.
        pdfReaderActivity.readerView.hideProgressBar()
        pdfReaderActivity.readerView.onDownloadError()
        showRetrySnackBar()
    }

    override fun showSelectStoryDialogInDarkTheme() {
        storiesAtThisPageDialogFragment?.setThemePalette(com.calnovo.sdk.R.color.zsdk_dialog_title_dark_theme, com.calnovo.sdk.R.color.zsdk_select_story_dialog_card_item_background_dark_theme, com.calnovo.sdk.R.color.zsdk_select_story_dialog_background_dark_theme)
        showSelectStoryDialog()
    }

    override fun showSelectStoryDialogInGreyTheme() {
        storiesAtThisPageDialogFragment?.setThemePalette(com.calnovo.sdk.R.color.zsdk_dialog_title_grey_theme, com.calnovo.sdk.R.color.zsdk_select_story_dialog_card_item_background_grey_theme, com.calnovo.sdk.R.color.zsdk_select_story_dialog_background_grey_theme)
        showSelectStoryDialog()
    }

    override fun showSelectStoryDialogInLightTheme() {
        storiesAtThisPageDialogFragment?.setThemePalette(com.calnovo.sdk.R.color.zsdk_dialog_title_light_theme, com.calnovo.sdk.R.color.zsdk_select_story_dialog_card_item_background_light_theme, com.calnovo.sdk.R.color.zsdk_select_story_dialog_background_light_theme)
        showSelectStoryDialog()
    }

    override fun showSelectStoryDialogInSepiaTheme() {
        storiesAtThisPageDialogFragment?.setThemePalette(com.calnovo.sdk.R.color.zsdk_dialog_title_sepia_theme, com.calnovo.sdk.R.color.zsdk_select_story_dialog_card_item_background_sepia_theme, com.calnovo.sdk.R.color.zsdk_select_story_dialog_background_sepia_theme)
        showSelectStoryDialog()
    }

    override fun showStoriesAtThisPageDialog(storiesAtThisPage: List<StoriesAvailableOnPageViewItem>, titleRes: Int) {
        storiesAtThisPageDialogFragment = StoriesAvailableOnPageDialogFragment.newInstance(storiesAtThisPage, com.calnovo.sdk.R.layout.zsdk_stories_available_on_page_dialog, getString(titleRes))
        // The listener is attached before the presenter decides the theme and shows the dialog.
        storiesAtThisPageDialogFragment?.initializeOnClickStoryItemListener(this)
        presenter.checkCurrentThemeToShowSelectStoryDialog()
    }

    override fun showSwitchToTextModeDialogInDarkTheme() {
        switchToTextModeDialogFragment?.setThemePalette(com.calnovo.sdk.R.color.zsdk_dialog_title_dark_theme, com.calnovo.sdk.R.color.zsdk_select_story_dialog_background_dark_theme)
        showSwitchToTextModeDialog()
    }

    override fun showSwitchToTextModeDialogInGreyTheme() {
        switchToTextModeDialogFragment?.setThemePalette(com.calnovo.sdk.R.color.zsdk_dialog_title_grey_theme, com.calnovo.sdk.R.color.zsdk_select_story_dialog_background_grey_theme)
        showSwitchToTextModeDialog()
    }

    override fun showSwitchToTextModeDialogInLightTheme() {
        switchToTextModeDialogFragment?.setThemePalette(com.calnovo.sdk.R.color.zsdk_dialog_title_light_theme, com.calnovo.sdk.R.color.zsdk_select_story_dialog_background_light_theme)
        showSwitchToTextModeDialog()
    }

    override fun showSwitchToTextModeDialogInSepiaTheme() {
        switchToTextModeDialogFragment?.setThemePalette(com.calnovo.sdk.R.color.zsdk_dialog_title_sepia_theme, com.calnovo.sdk.R.color.zsdk_select_story_dialog_background_sepia_theme)
        showSwitchToTextModeDialog()
    }

    override fun showTextTools() {
        val dialog = textToolsDialog

        // A new dialog is created only if none exists or the existing one is not added, so
        // repeated taps do not stack copies.
        if (dialog == null) {
            showTextToolsDialog()
        } else if (!dialog.isAdded) {
            showTextToolsDialog()
        }
    }

    override fun toggleBookmarks(hasBookmarks: Boolean) {
        // The flag is always stored; the view's bookmark status changes only when bookmarks are
        // enabled in the SDK preferences.
        currentPageHasBookmarks = hasBookmarks
        if (CalnovoPro.sdk().preferences.isBookmarkEnabled) {
            pdfReaderActivity.readerView.setBookmarkStatus(currentPageHasBookmarks)
        }
    }

    override fun trackAddPdfBookmark(page: Int) {
        Analytics.logEvent(getString(com.calnovo.sdk.R.string.zsdk_an_action_add_pdf_bookmark), getTrackingParamsForPdfBookmarks(issueInformation, page))
    }

    override fun trackChangesScreenBrightness() {
        trackActionChangeScreenBrightness()
    }

    override fun trackClickReaderHyperlink(issueInformation: IssueInformation?, currentPage: Int, storyId: Int, url: String?, readingMode: ReadMode, adPage: Boolean?) {
        // Keys are string resource ids rather than resolved strings. Kotlin's toString on a null
        // issueInformation or adPage gives the text "null", and a null url is stored as null.
        val metadata = SparseArray<String>()
        metadata.put(com.calnovo.sdk.R.string.zsdk_an_param_issue_id, issueInformation?.issueId.toString())
        metadata.put(com.calnovo.sdk.R.string.zsdk_an_param_publication_id, issueInformation?.publicationId.toString())
        metadata.put(com.calnovo.sdk.R.string.zsdk_an_param_article_id, storyId.toString())
        metadata.put(com.calnovo.sdk.R.string.zsdk_an_param_page, currentPage.toString())
        metadata.put(com.calnovo.sdk.R.string.zsdk_an_param_url, url)
        metadata.put(com.calnovo.sdk.R.string.zsdk_an_param_reading_mode, readingMode.toString())
        metadata.put(com.calnovo.sdk.R.string.zsdk_an_param_AdPage, adPage.toString())

        presenter.trackClickHyperlink(metadata)
    }

    override fun trackDeletePdfBookmark(page: Int) {
        // Starts from the shared bookmark parameters and adds the source screen, which the add
        // event does not carry.
        val metadata = getTrackingParamsForPdfBookmarks(issueInformation, page)
        metadata.put(getString(com.calnovo.sdk.R.string.zsdk_an_param_sourcescreen), getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_reader))
        Analytics.logEvent(getString(com.calnovo.sdk.R.string.zsdk_an_action_delete_pdf_bookmark), metadata)
    }

    override fun trackOnTextToolsClicked() {
        // The parameters are collected here but not sent anywhere.
        val metadata = mutableMapOf(
          Pair(getString(com.calnovo.sdk.R.string.zsdk_an_param_reading_mode_origin), getString(com.calnovo.sdk.R.string.zsdk_an_click_text_tools)),
          Pair(getString(com.calnovo.sdk.R.string.zsdk_an_param_issue_id), issueInformation.issueId.toString()),
          Pair(getString(com.calnovo.sdk.R.string.zsdk_an_param_publication_id), issueInformation.publicationId.toString()),
          Pair(getString(com.calnovo.sdk.R.string.zsdk_an_param_reading_mode), ReadMode.PDF.toString()),
          Pair(getString(com.calnovo.sdk.R.string.zsdk_an_param_page_number), pdfReaderActivity.readerView.currentVisiblePage.toString())
        )
    }

    override fun updateIssueInformation(issueInformation: IssueInformation) {
        // Replaces the object that every later id match, download flag and tracking call reads.
        this.issueInformation = issueInformation
    }

    /**
     * These overrides, through showPage below, have empty bodies, so the calls have no effect in
     * this activity.
     */
    override fun lockOrientationOnPhone() {}

    override fun onPageDownloaded(page: Int) {}

    override fun onScale(x: Float, y: Float, scale: Double) {}

    override fun onScaleEnd() {}

    override fun onSomeContentLoaded() {}

    override fun onSwipeUp() {}

    override fun showForbiddenDownloadError(e: CalnovoErrorType.MobileDataDownloadNotAllowed) {}

    override fun showPage(pageIndex: Int, pageCount: Int) {}

    /**
     * Landscape shows a two-page spread: the folio of index currentPage-1 followed by the folio of
     * currentPage, joined by a comma unless the spread is a cover. For example, currentPage 5
     * gives folio(4),folio(5). Portrait uses only index currentPage-1.
     */
    private fun calculateFolioNumbers(): String {
        val url = StringBuilder()

        if (UIUtilsSDK.isLandscape(baseContext)) {
            url.append(
              presenter.getFolioNumberFromPageIndex(
                issueInformation.issueId,
                pdfReaderActivity.readerView.currentPage - 1
              )
            )
            if (!isFrontOrBackCover) {
                url.append(",")
            }
            url.append(
              presenter.getFolioNumberFromPageIndex(
                issueInformation.issueId,
                pdfReaderActivity.readerView.currentPage)
            )
        } else {
            url.append(
              presenter.getFolioNumberFromPageIndex(
                issueInformation.issueId,
                pdfReaderActivity.readerView.currentPage - 1
              )
            )
        }
        return url.toString()
    }

    private fun calculateReadingTimeValue(): String {
        // Elapsed milliseconds are truncated to whole seconds, so 12,750 ms becomes "12".
        var timeElapsed = System.currentTimeMillis() - readingTimeStart
        timeElapsed = TimeUnit.MILLISECONDS.toSeconds(timeElapsed)
        return java.lang.Long.toString(timeElapsed)
    }

    private fun getTrackingParamsForPdfBookmarks(information: IssueInformation, page: Int): MutableMap<String, String> {
        // Returned as a mutable map so callers such as trackDeletePdfBookmark can add entries.
        val data = mutableMapOf(
          Pair(getString(com.calnovo.sdk.R.string.zsdk_an_param_reading_mode_origin), getString(com.calnovo.sdk.R.string.zsdk_an_value_pdf_mode)),
          Pair(getString(com.calnovo.sdk.R.string.zsdk_an_param_issue_id), information.issueId.toString()),
          Pair(getString(com.calnovo.sdk.R.string.zsdk_an_param_publication_id), information.publicationId.toString()),
          Pair(getString(com.calnovo.sdk.R.string.zsdk_an_param_page_number), page.toString())
        )
        return data
    }

    private fun hideComponents(hideTopAndBottomBars: Boolean = true) {
        // false forces the toolbar visible. Otherwise the toolbar is hidden only when auto-hide is
        // not cancelled, the activity is not paused and the toolbar is showing. In every case the
        // top slide-up animation runs and the bottom navigation and page sheet are hidden.
        if (!hideTopAndBottomBars) {
            ViewVisibilityUtils.show(pdfReaderActivity.pdfToolbar)
        } else if (!autoHideCancelled && !isPaused && pdfReaderActivity.pdfToolbar.isShown()) {
            ViewVisibilityUtils.hide(pdfReaderActivity.pdfToolbar)
            autoHideCancelled = false
        }
        AnimationUtils.slideUpTop(pdfReaderActivity.pdfToolbar)
        pdfReaderActivity.readerView.hideBottomNavigation()
        AnimationUtils.slideDownBottom(pdfReaderActivity.readerView.pdfReaderView.pdfPagesBottomSheet.root)
    }

    /**
     * True only on the first page (0) and on the page equal to numPdfPages; in a 32-page issue
     * those are 0 and 32.
     */
    private val isFrontOrBackCover: Boolean
        get() = !(pdfReaderActivity.readerView.currentPage != 0
          && pdfReaderActivity.readerView.currentPage != issueInformation.numPdfPages)

    private fun loadScreenBrightness() {
        // With nothing stored, the window's current brightness is read so later dialogs start from
        // it; otherwise the stored value is applied.
        if (currentBrightness == -1) {
            currentBrightness = getScreenBrightness()
        } else {
            setScreenBrightness(currentBrightness)
        }
    }

    private fun onBookmarkSelected() {
        val pdfCurrentPage = pdfReaderActivity.readerView.currentVisiblePage

        // In landscape the visible page stands for a spread, and page 0 bookmarks index 1.
        // Otherwise the presenter lists the candidate pages: two or more open a choice dialog,
        // exactly one bookmarks the page before the visible one, and none does nothing. Portrait
        // bookmarks the visible page itself.
        if (UIUtilsSDK.isLandscape(applicationContext)) {
            if (pdfCurrentPage == 0) {
                presenter.onBookmarkItemSelected(pdfCurrentPage + 1)
            } else {
                val pageIndexToBookmark = presenter.getPdfThumbnailToBookmark(pdfCurrentPage)
                if (pageIndexToBookmark.size > 1) {
                    showPdfBookmarkDialog(pageIndexToBookmark)
                } else if (pageIndexToBookmark.size == 1) {
                    presenter.onBookmarkItemSelected(pdfCurrentPage - 1)
                }
            }
        } else {
            presenter.onBookmarkItemSelected(pdfCurrentPage)
        }
    }

    // Adjusts the restored page when the orientation changed since the state was saved.
    private fun setPdfReaderCurrentPage(savedInstanceState: Bundle?, readerCurrentPage: Int): Int {
        var currentPage = readerCurrentPage
        if (savedInstanceState != null && savedInstanceState.containsKey("extra_last_orientation")) {
            when (savedInstanceState.getInt("extra_last_orientation")) {
                // Saved in portrait: an even page moves to the next odd one, so 4 becomes 5 and 5
                // stays 5.
                ORIENTATION_PORTRAIT -> {
                    if (currentPage % 2 == 0) {
                        currentPage++
                    }
                }
                // Saved in landscape: the page moves back one, so 7 becomes 6.
                ORIENTATION_LANDSCAPE -> currentPage--
            }
        }
        // The page is written to the view here as well as returned to onCreate.
        pdfReaderActivity.readerView.currentPage = currentPage
        return currentPage
    }

    private fun setupComponent() {
        // PdfReaderModule receives issueInformation, so it must already be set when onCreate calls
        // this.
        DaggerPdfReaderComponent.builder()
          .applicationComponent(ApplicationComponentSingleton.getApplicationComponent())
          .activityModule(ActivityModule(this))
          .pdfReaderModule(PdfReaderModule(this, issueInformation))
          .build()
          .inject(this)
    }

    private fun setupPdfView() {
        // Wires this activity into the view's listeners and passes the injected repositories, so
        // it runs after setupComponent; the bottom navigation starts out shown.
        pdfReaderActivity.readerView.setPdfCtrlListeners(this)
        pdfReaderActivity.readerView.pdfReaderViewListeners = this
        pdfReaderActivity.readerView.setFileSystemRepository(fileSystemRepository)
        pdfReaderActivity.readerView.setPdfPasswordRepository(pdfPasswordRepository)
        pdfReaderActivity.readerView.showBottomNavigation()
        pdfReaderActivity.readerView.setBottomBarListeners(this)
    }

    private fun setupTocLayout() {
        pdfReaderActivity.tocLayout.setup(issueInformation, currentReaderTheme, object : TocLayout.OnClickTocItemListener {
            override fun onClicked(selectedStory: TocStoryView) {
                // A story's firstPage is shifted by one for the reader, so firstPage 3 opens page
                // 4. A story without a first page just closes the list.
                if (selectedStory.firstPage != null) {
                    pdfReaderActivity.readerView.currentPage = (selectedStory.firstPage?.toInt() ?: 0) + 1
                    onPageSelected((selectedStory.firstPage?.toInt() ?: 0) + 1)
                }
                pdfReaderActivity.tocLayout.hide()
            }
        })
    }

    private fun setupToolbar() {
        // The publication name is shown only when the issue has a non-empty issue name; otherwise
        // the title stays blank. The action bar's own title is turned off because pdfToolbarTitle
        // holds the title.
        val publicationName = if (!StringUtils.isEmptyOrNull(issueInformation.issueName)) issueInformation.publicationName else ""
        pdfReaderActivity.pdfToolbarTitle.text = publicationName
        setSupportActionBar(pdfReaderActivity.pdfToolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
    }

    private fun showPdfBookmarksDialog() {
        // The listener is set after show, on the same fragment instance.
        bookmarkPdfPageDialogFragment?.show(supportFragmentManager, BookmarkPdfPageDialogFragment.TAG)
        bookmarkPdfPageDialogFragment?.setOnClickPdfToBookmarkItemListener(this)
    }

    private fun showRetrySnackBar() {
        // Retry re-runs page selection, which reposts the download priority for the current page,
        // then restarts the downloader and hides the view's error state.
        showRetrySnackbar(pdfReaderActivity.coordinatorLayout) {
            onPageSelected(pdfReaderActivity.readerView.currentPage)
            presenter.startDownloader()
            pdfReaderActivity.readerView.hideErrorView()
        }
    }

    private fun showSelectStoryDialog() {
        storiesAtThisPageDialogFragment?.show(supportFragmentManager, StoriesAvailableOnPageDialogFragment.TAG)
    }

    private fun showSwitchToTextModeDialog() {
        // The listener is attached before the dialog is shown.
        switchToTextModeDialogFragment?.setSwitchToTextModeActionsListener(this)
        switchToTextModeDialogFragment?.show(supportFragmentManager, SwitchToTextModeDialogFragment.TAG)
    }

    private fun showTextToolsDialog() {
        // Stored in textToolsDialog so showTextTools and onPause can find it; the fifth argument
        // is true when the issue does not allow HTML.
        textToolsDialog = TextToolsDialogFragment.newInstance(
          currentReaderTheme,
          null,
          ReadMode.PDF,
          currentBrightness,
          !issueInformation.isAllowHtml,
          CalnovoPro.sdk().preferences.isTTSEnabled
        )
        textToolsDialog?.setTextToolsDialogListener(this)
        textToolsDialog?.show(supportFragmentManager, TextToolsDialogFragment.TAG)
    }

    private fun switchToTextReaderMode(pdfCurrentPage: Int) {
        // In landscape the page before the visible one is passed, so visible page 8 sends 7.
        presenter.onTextModeClicked(if (UIUtilsSDK.isLandscape(this)) pdfCurrentPage - 1 else pdfCurrentPage)
    }

    private fun toggleComponents() {
        // A tap clears the nav-bar cancel so the next hide can proceed, then hides or shows both
        // bars depending on whether the toolbar is showing.
        autoHideCancelled = false
        if (pdfReaderActivity.pdfToolbar.isShown) {
            hideComponents()
        } else {
            AnimationUtils.slideDownFromTop(pdfReaderActivity.pdfToolbar)

            pdfReaderActivity.readerView.showBottomNavigation()
            AnimationUtils.slideUpFromBottom(pdfReaderActivity.readerView.pdfReaderView.pdfPagesBottomSheet.root)
        }
    }

    /**
     * Used for a story tap in the page dialog: adds the article id and currentPage.
     */
    private fun trackActionChangePDFtoTextPopUp(articleId: Int) {
        val metadata = ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issueInformation)
        metadata.put(getString(com.calnovo.sdk.R.string.zsdk_an_param_article_id), articleId.toString())
        metadata.put(getString(com.calnovo.sdk.R.string.zsdk_an_param_page), pdfReaderActivity.readerView.currentPage.toString())
        Analytics.logEvent(getString(com.calnovo.sdk.R.string.zsdk_an_action_change_pdf_to_text_popup), metadata)
    }

    /**
     * Used for the mode switch from the toolbar: adds only the visible page.
     */
    private fun trackActionChangePDFtoTextToolbar(issueInformation: IssueInformation, pdfCurrentPage: Int) {
        val metadata = ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issueInformation)
        metadata.put(getString(com.calnovo.sdk.R.string.zsdk_an_param_page), pdfCurrentPage.toString())
        Analytics.logEvent(getString(com.calnovo.sdk.R.string.zsdk_an_action_change_pdf_to_text_toolbar), metadata)
    }

    /**
     * Used for the switch from the switch-to-text dialog: adds the visible page and the dialog
     * source screen, under the same event name as the story tap.
     */
    private fun trackActionChangePdfToTextPopUp(issueInformation: IssueInformation, pdfCurrentPage: Int) {
        val metadata = ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issueInformation)

        metadata.put(getString(com.calnovo.sdk.R.string.zsdk_an_param_page), pdfCurrentPage.toString())
        metadata.put(getString(com.calnovo.sdk.R.string.zsdk_an_param_sourcescreen), getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_dialog))
        Analytics.logEvent(getString(com.calnovo.sdk.R.string.zsdk_an_action_change_pdf_to_text_popup), metadata)
    }

    private fun trackActionChangeScreenBrightness() {
        Analytics.logEvent(getString(com.calnovo.sdk.R.string.zsdk_an_action_change_screen_brightness))
    }

    private fun trackClickPageThumbnailBar(issueInformation: IssueInformation) {
        Analytics.logEvent(getString(com.calnovo.sdk.R.string.zsdk_an_click_page_thumbnail_bar), ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issueInformation))
    }

    /**
     * Combines the issue parameters with the folio numbers of the current page and the seconds
     * since readingTimeStart.
     */
    private fun trackEventPageRead() {
        val metadata = ReaderTrackerHelper.getIssueCompleteInformationRelatedTrackParams(this, issueInformation)
        metadata.put(getString(com.calnovo.sdk.R.string.zsdk_an_param_page_number), calculateFolioNumbers())
        metadata.put(getString(com.calnovo.sdk.R.string.zsdk_an_param_reading_time), calculateReadingTimeValue())
        Analytics.logEvent(getString(com.calnovo.sdk.R.string.zsdk_an_event_page_read), metadata)
    }

    private fun trackEventPdfIssueStart(issueInformation: IssueInformation) {
        val metadata = ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issueInformation)
        Analytics.logEvent(getString(com.calnovo.sdk.R.string.zsdk_an_event_pdf_issue_start), metadata)
    }

    /**
     * Logged together with the event above whenever page 0 is selected.
     */
    private fun trackScreenPdfIssueStart(issueInformation: IssueInformation) {
        val metadata = ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issueInformation)
        Analytics.logScreen(getString(com.calnovo.sdk.R.string.zsdk_an_screen_group_reader), getString(com.calnovo.sdk.R.string.zsdk_an_screen_reader_pdf_issue_start), metadata)
    }
}
