/*
 * Hosts the PDF reader control together with a bottom bar and a bottom sheet of page thumbnails,
 * and keeps them in step. initIssue prepares the thumbnail list and shows the loading state, and
 * loadIssue opens the document. The control reports back through PdfControlListener: the first
 * loaded content hides the loading state, and each page change scrolls and highlights the matching
 * thumbnail before being passed on. Thumbnail taps go the other way, turning a list position into
 * a PDF page. When no first page could be shown, waitForFirstPage makes resume and
 * downloaderResponseEvent retry the open. An upward drag on the bottom bar reveals the sheet, and
 * expanding or collapsing it rebuilds the thumbnail adapter.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pdftron.common.PDFNetException
import com.pdftron.pdf.PDFViewCtrl
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.databinding.ZsdkPdfReaderViewBinding
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.common.view.LinearLayoutManagerRTLSupport
import com.calnovo.sdk.presentation.reader.view.adapter.PagesBaseOverviewAdapter
import com.calnovo.sdk.presentation.reader.view.adapter.PagesLandscapeOverviewAdapter
import com.calnovo.sdk.presentation.reader.view.adapter.PagesPortraitOverviewAdapter
import com.calnovo.sdk.presentation.reader.view.util.ItemOffsetDecoration
import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.ViewVisibilityUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private val TAG = PdfReaderView::class.java.simpleName


internal class PdfReaderView : RelativeLayout, PagesLandscapeOverviewAdapter.OnClickThumbnailItemListener,
    PagesPortraitOverviewAdapter.OnClickThumbnailItemListener, PdfControlListener {

    /**
     * Binding of the inflated layout. Every constructor creates it and attaches it to this view.
     */
    var pdfReaderView: ZsdkPdfReaderViewBinding
    private var ctx: Context? = null
    /**
     * Created only by the two-argument constructor, on the Looper of the thread that builds the
     * view. downloaderResponseEvent posts through it and does nothing while it is null.
     */
    private var issueHandler: Handler? = null
    /**
     * Held weakly, so the caller must keep its own reference to the listener or events stop
     * arriving.
     */
    private var pdfCtrlListeners: WeakReference<PdfControlListener>? = null
    /**
     * True after an open attempt returned false because no placeholder could be built; the next
     * completed open sets it from its own result.
     */
    private var waitForFirstPage = false
    private var layoutManager: LinearLayoutManager? = null
    private var navigationAdapter: PagesBaseOverviewAdapter<*>? = null
    private var enableThumbnailsNavigation: Boolean = false
    private var recyclerScrollListener: RecyclerView.OnScrollListener? = null
    var currentReaderTheme: ReaderTheme? = null
        private set
    private var isRightToLeft: Boolean = false
    private var bottomPullDetector: GestureDetectorCompat? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var listThumbnailItems: List<ThumbnailItem>? = null
    /**
     * Both point at this view and are passed to adapters rebuilt by refreshNavigationRecyclerView;
     * they stay null in the constructors that only inflate.
     */
    private var landscapeOverviewListener: PagesLandscapeOverviewAdapter.OnClickThumbnailItemListener? = null
    private var portraitOverviewListener: PagesPortraitOverviewAdapter.OnClickThumbnailItemListener? = null
    private var isExpanded: Boolean = false
    private var isSettling: Boolean = false
    private var STATE_UNDEFINED: Int = 0
    private var HALF_SCREEN_OFFSET: Float = 0.toFloat()

    /**
     * Only the two-argument constructor, the one layout inflation uses, sets up the handler, the
     * thumbnail bar, the gesture detector and the bottom bar. The other two constructors only
     * inflate the layout.
     */
    constructor(context: Context) : super(context) {
        pdfReaderView = ZsdkPdfReaderViewBinding.inflate(LayoutInflater.from(this.context), this, true)
        ctx = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        pdfReaderView = ZsdkPdfReaderViewBinding.inflate(LayoutInflater.from(this.context), this, true)
        ctx = context
        issueHandler = Handler()
        enableThumbnailsNavigation = CalnovoPro.sdk().preferences.showThumbnailsBar
        if (enableThumbnailsNavigation) {
            // Reports the first scroll-state change of the thumbnail bar and then removes itself,
            // so onNavBarScrolled fires once.
            recyclerScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    pdfReaderViewListeners?.onNavBarScrolled()
                    pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.removeOnScrollListener(this)
                }
            }
            pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.addOnScrollListener(recyclerScrollListener!!)
        } else {
            ViewVisibilityUtils.hide(pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView)
        }
        isRightToLeft = false
        bottomPullDetector = GestureDetectorCompat(context, BottomSheetGestureListener())
        pdfReaderView.bottomBar.setReadingMode(ReadMode.PDF)
        pdfReaderView.bottomBar.setElements(true, CalnovoPro.sdk().preferences.isBookmarkEnabled, true, true)
        // Every touch on the bottom bar goes to the gesture detector. Returning true keeps the
        // rest of the gesture coming to it.
        pdfReaderView.bottomBar.setOnTouchListener { _, event ->
            bottomPullDetector!!.onTouchEvent(event)
            true
        }
        landscapeOverviewListener = this
        portraitOverviewListener = this
        isExpanded = false
        isSettling = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        pdfReaderView = ZsdkPdfReaderViewBinding.inflate(LayoutInflater.from(this.context), this, true)
        ctx = context
    }

    /**
     * The layout manager honors the issue's reading direction. The adapter type follows the
     * current configuration, and only the landscape adapter takes the direction. Each call adds
     * one more item decoration.
     */
    private fun initRecycler(list: List<ThumbnailItem>, isRightToLeft: Boolean) {
        layoutManager = LinearLayoutManagerRTLSupport(context, LinearLayoutManager.HORIZONTAL, isRightToLeft)
        pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.layoutManager = layoutManager
        this.isRightToLeft = isRightToLeft
        if (enableThumbnailsNavigation) {
            pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.addItemDecoration(
                ItemOffsetDecoration(
                    context,
                    R.dimen.zsdk_item_margin
                )
            )
            pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.itemAnimator?.changeDuration = 0
            navigationAdapter = if (Configuration.ORIENTATION_LANDSCAPE == resources.configuration.orientation) {
                PagesLandscapeOverviewAdapter(
                    context,
                    list,
                    R.layout.zsdk_bottom_navigation_thumbnail_item_landscape,
                    currentReaderTheme,
                    true,
                    this,
                    isRightToLeft,
                    4
                )
            } else {
                PagesPortraitOverviewAdapter(
                    context,
                    list,
                    R.layout.zsdk_bottom_navigation_thumbnail_item_portrait,
                    currentReaderTheme,
                    true,
                    this,
                    4
                )
            }
            pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.setHasFixedSize(false)
            pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.adapter = navigationAdapter
        }
        // This view becomes the control's listener even with thumbnails off, so loading and page
        // events always reach it.
        pdfReaderView.pdfReaderController.setPdfCtrlListeners(this)
    }

    /**
     * Called on every resume. A one-shot layout listener sets the peek height to the sheet's
     * measured height and lines the bookmark animation up with the bookmarks button. Each call
     * registers one more state callback.
     */
    private fun initializeBottomSheet() {
        val vto = pdfReaderView.transitionsContainer.viewTreeObserver
        vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                pdfReaderView.transitionsContainer.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val height = pdfReaderView.pdfPagesBottomSheet.pdfPagesBottomSheetId.measuredHeight
                bottomSheetBehavior?.peekHeight = height
                pdfReaderView.bookmarkAnimation.x =
                        pdfReaderView.bottomBar.findViewById<View>(R.id.bookmarks).x
            }
        })
        bottomSheetBehavior = BottomSheetBehavior.from(pdfReaderView.pdfPagesBottomSheet.pdfPagesBottomSheetId)
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // isExpanded tracks whether the expanded thumbnail layout is showing. Collapsing
                // from expanded rebuilds the adapter with argument 4, while isSettling mutes
                // onSlide while the sheet animates to rest.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        if (isExpanded) {
                            refreshNavigationRecyclerView(4)
                        }
                        isExpanded = false
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> isSettling = false
                    BottomSheetBehavior.STATE_EXPANDED -> isExpanded = true
                    BottomSheetBehavior.STATE_HIDDEN -> isExpanded = false
                    BottomSheetBehavior.STATE_SETTLING -> isSettling = true
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float
            ) {
                // While the user drags, an expanded sheet pulled below HALF_SCREEN_OFFSET (0, the
                // offset BottomSheetBehavior reports at the collapsed height) switches to the
                // argument-4 adapter. A NaN offset flips the sheet to whichever state it is not
                // in.
                if (!isSettling) {
                    if (isExpanded && (slideOffset < HALF_SCREEN_OFFSET || slideOffset.isNaN())) {
                        refreshNavigationRecyclerView(4)
                        isExpanded = false
                    } else if (!isExpanded && slideOffset.isNaN()) {
                        refreshNavigationRecyclerView(3)
                        isExpanded = true
                    }
                }
            }
        })
    }

    /**
     * Rebuilds the adapter from the stored list and theme with the given argument, but only in
     * portrait or on a tablet in landscape; other cases return unchanged. Assigning currentPage to
     * itself runs its setter, so the new adapter highlights the current page.
     */
    private fun refreshNavigationRecyclerView(orientation: Int) {
        if (Configuration.ORIENTATION_PORTRAIT == resources.configuration.orientation) {
            navigationAdapter = PagesPortraitOverviewAdapter(
                context, listThumbnailItems,
                R.layout.zsdk_bottom_navigation_thumbnail_item_portrait,
                currentReaderTheme,
                true,
                portraitOverviewListener,
                orientation
            )
        } else if (Configuration.ORIENTATION_LANDSCAPE == resources.configuration.orientation &&
            resources.getBoolean(R.bool.zsdk_isTablet)
        ) {
            navigationAdapter = PagesLandscapeOverviewAdapter(
                context, listThumbnailItems,
                R.layout.zsdk_bottom_navigation_thumbnail_item_landscape,
                currentReaderTheme,
                true,
                landscapeOverviewListener,
                isRightToLeft,
                orientation
            )
        } else {
            return
        }

        pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.adapter = navigationAdapter
        currentPage = currentPage
    }

    /**
     * Runs on a new main-thread scope that is not tied to this view's lifecycle. A false result
     * from the control sets waitForFirstPage so later events retry.
     */
    private fun openCurrentIssue(information: IssueInformation) {
        CoroutineScope(Dispatchers.Main).launch {
            waitForFirstPage = !pdfReaderView.pdfReaderController.openCurrentIssue(information)
        }
    }

    /**
     * A completed download suspends until openIssue finishes. Otherwise the open is launched and
     * this returns at once.
     */
    suspend fun loadIssue(information: IssueInformation) {
        if (information.isPdfDownloadCompleted) {
            pdfReaderView.pdfReaderController.openIssue(information)
        } else {
            openCurrentIssue(information)
        }
    }

    fun setFileSystemRepository(fileSystemRepository: FileSystemRepository?) {
        pdfReaderView.pdfReaderController.fileSystemRepository = fileSystemRepository
    }

    fun setPdfPasswordRepository(pdfPasswordRepository: PdfPasswordRepository) {
        pdfReaderView.pdfReaderController.pdfPasswordRepository = pdfPasswordRepository
    }

    /**
     * Repositories must already be set on the control. The open is retried only while waiting for
     * the first page and once a page file exists.
     */
    fun resume(issueInformation: IssueInformation) {
        initializeBottomSheet()
        pdfReaderView.pdfReaderController.resume()
        if (waitForFirstPage && pdfReaderView.pdfReaderController.existAtLeastOnePage()) {
            openCurrentIssue(issueInformation)
        }
    }

    fun pause() {
        pdfReaderView.pdfReaderController.pause()
    }

    fun destroy() {
        pdfReaderView.pdfReaderController.destroy()
    }

    /**
     * Call before loadIssue. It hides any error, builds the thumbnail list, shows the view-mode
     * and contents buttons only for issues that allow HTML, shows the loading state, and applies
     * right-to-left page order when a document loads.
     */
    fun initIssue(issueInformation: IssueInformation, thumbnailItems: List<ThumbnailItem>) {
        pdfReaderView.zsdkErrorViewId.errorView.visibility = View.GONE
        initRecycler(thumbnailItems, issueInformation.isRightToLeft)
        listThumbnailItems = thumbnailItems
        pdfReaderView.bottomBar.setViewModeVisibility(issueInformation.isAllowHtml)
        pdfReaderView.bottomBar.setTableOfContentVisibility(issueInformation.isAllowHtml)
        showLoading()
        pdfReaderView.pdfReaderController.addDocumentLoadListener {
            try {
                pdfReaderView.pdfReaderController.setRightToLeftLanguage(issueInformation.isRightToLeft)
            } catch (e: PDFNetException) {
                Log.e(TAG, "Error with right to left config: ${e.message}")
            }
        }
    }

    fun setBookmarkStatus(isBookmarked: Boolean) {
        pdfReaderView.bottomBar.setBookmarkStatus(isBookmarked)
    }

    /**
     * Method to display loading screen.
     */
    private fun showLoading() {
        pdfReaderView.pbLoading.visibility = View.VISIBLE
        pdfReaderView.pdfReaderController.visibility = View.INVISIBLE
        pdfReaderView.bottomBar.visibility = View.INVISIBLE
    }

    fun hideLoading() {
        pdfReaderView.pbLoading.visibility = View.GONE
        pdfReaderView.pdfReaderController.visibility = View.VISIBLE
        pdfReaderView.bottomBar.visibility = View.VISIBLE
    }

    fun hideErrorView() {
        pdfReaderView.zsdkErrorViewId.errorView.visibility = View.GONE
    }

    /**
     * The theme must not be null, since it is dereferenced with !!.
     */
    fun setCurrentTheme(currentReaderTheme: ReaderTheme?) {
        this.currentReaderTheme = currentReaderTheme
        pdfReaderView.bottomBar.setCurrentTheme(currentReaderTheme!!)
        if (enableThumbnailsNavigation) {
            this.navigationAdapter?.updateCurrentTheme(currentReaderTheme)
        }
    }

    fun setPdfNavigationBottomSheetColorMode(pdfPagesBottomSheetColorId: Int) {
        pdfReaderView.pdfPagesBottomSheet.pdfPagesBottomSheetId
            .setBackgroundColor(ContextCompat.getColor(context, pdfPagesBottomSheetColorId))
    }

    fun setBottomBarListeners(bottomBarListeners: ReaderBottomBar.BottomBarListeners) {
        pdfReaderView.bottomBar.setElementsListeners(bottomBarListeners)
    }

    /** Callback methods for PagesOverviewAdapter  */

    override fun onClickThumbnailItem(position: Int, page: Int) {
        // The list position becomes a document page through the control's mapping. It is then
        // reported as a page click, and the adapter's page number goes to pdfReaderViewListeners.
        pdfReaderView.pdfReaderController.setPdfPageByRelativePosition(position)
        pdfReaderView.pdfReaderController.onPageClicked()
        pdfReaderViewListeners?.onThumbnailPressed(page)
    }

    fun purgeMemory() {
        pdfReaderView.pdfReaderController.purgeMemory()
    }

    fun setDownloadProgress(value: Int) {
        pdfReaderView.bottomBar.setDownloadProgress(value)
    }

    fun downloaderResponseEvent(
        issueInformation: IssueInformation,
        completedDownload: Int
    ) {
        // Posting through issueHandler runs the retry later on that handler's thread. Nothing
        // happens unless the view is waiting for its first page.
        if (waitForFirstPage && completedDownload == 0) {
            issueHandler?.post {
                openCurrentIssue(issueInformation)
            }
        }
    }

    fun onDownloadError() {
        // A download error replaces the spinner with the error view only while nothing has been
        // shown yet.
        if (waitForFirstPage) {
            pdfReaderView.pbLoading.visibility = View.GONE
            pdfReaderView.zsdkErrorViewId.errorView.visibility = View.VISIBLE
        }
    }

    /**
     * Screen y grows downward, so e1.y > e2.y means an upward drag. That drag reveals the sheet
     * collapsed only when it is hidden or in state STATE_UNDEFINED and not expanded.
     */
    private inner class BottomSheetGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if ((bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN ||
                        bottomSheetBehavior?.state == STATE_UNDEFINED) && !isExpanded &&
                (e1.y > e2.y)
            ) {
                refreshNavigationRecyclerView(4)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                isExpanded = false
            }
            return true
        }

        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent?) {}
        override fun onShowPress(e: MotionEvent?) {}
        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            return false
        }
    }

    override fun onPageClicked() {
        pdfCtrlListeners?.get()?.onPageClicked()
    }

    override fun onHyperLinkClicked(linkUrl: String) {
        pdfCtrlListeners?.get()?.onHyperLinkClicked(linkUrl)
    }

    override fun onMailToLinkClicked(linkUrl: String) {
        pdfCtrlListeners?.get()?.onMailToLinkClicked(linkUrl)
    }

    override fun onBeginPageChange() {
        pdfCtrlListeners?.get()?.onBeginPageChange()
    }

    override fun onPageChanged(pageNumberAfterChange: Int) {
        // Negative pages are clamped to 0 for the thumbnail sync, but listeners receive the page
        // number unchanged.
        val page = convertPdfIndexToRelativeIndex(pageNumberAfterChange)
        syncNavBarPageIndexWithPdfCtrlPageIndex(page)
        pdfCtrlListeners?.get()?.onPageChanged(pageNumberAfterChange)
    }

    override fun onPageDownloaded(page: Int) {
        pdfReaderView.pdfReaderController.onPageDownloaded(page)
    }

    override fun onSwipeUp() {
        pdfCtrlListeners?.get()?.onSwipeUp()
    }

    override fun onSomeContentLoaded() {
        // The first merged page reported by the control ends the loading state.
        hideLoading()
    }

    override fun onScale(scale: Float, scrollX: Float, scrollY: Double) {
        pdfCtrlListeners?.get()?.onScale(scale, scrollX, scrollY)
    }

    override fun onScaleEnd() {
        pdfCtrlListeners?.get()?.onScaleEnd()
    }

    fun setPdfCtrlListeners(listener: PdfControlListener?) {
        pdfCtrlListeners = if (listener != null) {
            WeakReference(listener)
        } else {
            null
        }
    }

    private fun syncNavBarPageIndexWithPdfCtrlPageIndex(idx: Int) {
        // Maps a 1-based PDF page to a thumbnail position: landscape shows two pages per
        // thumbnail, so page 7 is position 3, while in portrait it is position 6.
        val pagePosition = if (UIUtilsSDK.isLandscape(context)) {
            idx / 2
        } else {
            idx - 1
        }

        currentVisiblePage = idx

        val lm = pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.layoutManager
        // Needs the layoutManager set by initRecycler. The list is not moved while no item is
        // fully visible.
        val firstPositionItem =
            layoutManager!!.findFirstCompletelyVisibleItemPosition()
        val firstPositionView = lm!!.findViewByPosition(firstPositionItem)
        if (enableThumbnailsNavigation && firstPositionView != null) {
            val widthThumbnail = firstPositionView.width / 2
            val displayWidth = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.width
            // The offset centers the thumbnail on screen: a 1080 px display and a 200 px thumbnail
            // give 540 - 100 = 440.
            val centralDisplacement = (displayWidth / 2) - widthThumbnail
            (lm as LinearLayoutManager).scrollToPositionWithOffset(pagePosition, centralDisplacement)
            if (navigationAdapter != null) {
                navigationAdapter!!.setCurrentVisiblePage(currentVisiblePage)
            }
        }
    }

    /**
     * Clamps negative page numbers, such as -1, to 0 and returns others unchanged.
     */
    fun convertPdfIndexToRelativeIndex(pdfIndex: Int): Int {
        UIUtilsSDK.isLandscape(context)
        return if (pdfIndex < 0) 0 else pdfIndex
    }

    fun setReadingProgress(readingProgress: Float) {
        pdfReaderView.bottomBar.setReadingProgress(readingProgress)
    }

    /**
     * Removes the one-shot scroll listener, then slides the bar down by its own height with an
     * accelerating curve.
     */
    fun hideBottomNavigation() {
        if (enableThumbnailsNavigation && recyclerScrollListener != null) {
            pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.removeOnScrollListener(recyclerScrollListener!!)
        }

        pdfReaderView.bottomBar.animate()?.translationY(pdfReaderView.bottomBar.height.toFloat())
            ?.setInterpolator(AccelerateInterpolator(2f))?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {
                    // The listener stays on the view's animator, so it also runs after
                    // showBottomNavigation's decelerating animation. The interpolator check keeps
                    // that end from hiding the bar again.
                    if (animation!!.interpolator.javaClass == AccelerateInterpolator::class.java) {
                        ViewVisibilityUtils.hide(pdfReaderView.bottomBar)
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationStart(animation: Animator?) {}
            })?.start()
    }

    fun showBottomNavigation() {
        // Made visible before sliding back, because the hide animation's end set it hidden.
        ViewVisibilityUtils.show(pdfReaderView.bottomBar)
        pdfReaderView.bottomBar.animate()?.translationY(0f)?.setInterpolator(DecelerateInterpolator(2f))?.start()
    }


    fun setPdfBackground(color: Int) {
        pdfReaderView.pdfReaderController.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    /**
     * Reading returns the control's page clamped at 0. Writing moves the control, or stores the
     * request if no document exists yet, and highlights the page in the thumbnails without
     * scrolling them.
     */
    var currentPage: Int
        get() = convertPdfIndexToRelativeIndex(pdfReaderView.pdfReaderController.currentPage)
        set(currentPage) {
            pdfReaderView.pdfReaderController.setCurrentPage(currentPage)
            this.currentVisiblePage = currentPage
            if (enableThumbnailsNavigation && navigationAdapter != null) {
                this.navigationAdapter!!.setCurrentVisiblePage(currentPage)
            }
        }

    /**
     * Last page set through currentPage or reported by a page change; it is not converted to a
     * thumbnail position.
     */
    var currentVisiblePage: Int = 0
        private set

    /**
     * idx indexes the thumbnail list directly, so it must lie inside the list. The animation is
     * stopped, loaded with that thumbnail's image and played again.
     */
    fun animateBookmarkSet(idx: Int) {
        pdfReaderView.bookmarkAnimation.stop()
        val imageUri = Uri.fromFile(listThumbnailItems?.get(idx)?.imageFile)
        ImageLoader.load(pdfReaderView.bookmarkAnimation as AppCompatImageView, imageUri)
        pdfReaderView.bookmarkAnimation.play()
    }

    fun hideProgressBar() {
        pdfReaderView.bottomBar.hideProgressBar()
    }

    fun showProgressBar() {
        pdfReaderView.bottomBar.showProgressBar()
    }

    interface PdfReaderViewListeners {
        fun onNavBarScrolled()

        fun onPageSelected(position: Int)

        fun onThumbnailPressed(page: Int)
    }

    var pdfReaderViewListeners: PdfReaderViewListeners? = null
}
