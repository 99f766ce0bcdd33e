/*
 * Extends the PDFTron viewer to show an issue whose pages arrive as separate single-page PDF
 * files. When the full PDF file is absent, openCurrentIssueWithPassword builds a placeholder
 * document from one page file padded with copies of a blank page. A background loop on ioScope
 * then takes page indexes from queuePendingPages and swaps each real page into its slot.
 * onPageDownloaded feeds that queue as downloads finish, and the viewer's page-change events
 * decide when the layout is refreshed. Gesture and page events are forwarded to a single weakly
 * held PdfControlListener. The repositories and the issue must be set before opening, and destroy
 * cancels both coroutine scopes.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.pdftron.common.PDFNetException
import com.pdftron.pdf.PDFDoc
import com.pdftron.pdf.PDFViewCtrl
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

private val TAG = PdfReaderControl::class.java.simpleName


@SuppressLint("ViewConstructor")
internal class PdfReaderControl : PDFViewCtrl, PdfControlListener,
    PDFViewCtrl.PageChangeListener {
    /**
     * Must be set before an issue is opened; getFullPdfFile and getPdfPage dereference it with !!.
     */
    var fileSystemRepository: FileSystemRepository? = null
    lateinit var pdfPasswordRepository: PdfPasswordRepository

    /**
     * ioScope runs the page-loading loop; mainScope posts listener calls and layout updates to the
     * UI thread. destroy cancels both.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val mainScope = CoroutineScope(Dispatchers.Main)

    private lateinit var issueInformation: IssueInformation
    private var isLandscape = false
    /**
     * Zero-based page-file indexes waiting to be merged. initPendingQueue and onPageDownloaded
     * fill it while the IO loop drains it, which is why it is a concurrent queue.
     */
    private val queuePendingPages: Queue<Int> = ConcurrentLinkedQueue()
    /**
     * Indexes already merged into doc; the IO loop ends once it holds numPdfPages entries.
     */
    private val pagesContentLoadedList = CopyOnWriteArrayList<Int>()
    /**
     * Pages reported as downloaded; onPageChange refreshes the layout when the scroll reaches one
     * of them, then drops it.
     */
    private val pagesToRenderList = mutableListOf<Int>()

    private var mPdfCtrlListeners: WeakReference<PdfControlListener>? = null
    /**
     * Page asked for before any document exists; it is applied once the placeholder doc is set.
     */
    private var requestedPage: Int = 0
    /**
     * Last page number reported by onPageChange, or -1 before the first event; addPageToDoc
     * compares against it to decide whether to refresh.
     */
    private var actualPage: Int = -1

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        isLandscape = UIUtilsSDK.isLandscape(context)
        initializePdfTronSdk()
    }

    @Synchronized
    override fun destroy() {
        super.destroy()
        ioScope.cancel()
        mainScope.cancel()
        removePageChangeListener(this)
        mPdfCtrlListeners = null
        doc = null
    }

    /**
     * True if either the full PDF file or the first page file (index 0) is on disk; false when no
     * repository is set.
     */
    fun existAtLeastOnePage(): Boolean {
        return fileSystemRepository?.getPdfFullFile(
            issueInformation.publicationId,
            issueInformation.issueId
        )?.takeIf { it.exists() }?.let { true } ?: fileSystemRepository?.getPdfFile(
            publicationId = issueInformation.publicationId,
            issueId = issueInformation.issueId,
            pageNumber = 0
        )?.takeIf { it.exists() }?.let { true } ?: false
    }

    private fun initializePdfTronSdk() {
        try {
            toolManager = PdfGestureToolManager(this, this)
            // Gives the rendered-content cache a third of the JVM heap limit in megabytes, using
            // integer division: a 512 MB limit gives 170.
            renderedContentCacheSize = Runtime.getRuntime().maxMemory() / 1024 / 1024 / 3
            setCaching(true)
            setHighlightFields(true)
            setZoomLimits(PDFViewCtrl.ZoomLimitMode.RELATIVE, 1.0, 6.0)
            setPageSpacing(0, 0, 0, 0)
            setDrawAnnotations(false)
            setProgressiveRendering(true, 500, 100)
            addPageChangeListener(this)
            setClientBackgroundColor(0, 0, 0, false)
            // Picks facing or single-page layout from the orientation captured in init.
            setOrientation()
        } catch (e: Exception) {
            Log.e(TAG, "Unable to initialize PDFTron", e)
        }
    }

    /**
     * openIssue discards the result. openCurrentIssue returns false when no placeholder could be
     * built.
     */
    suspend fun openIssue(issueInformation: IssueInformation) {
        setIssue(issueInformation)
        openCurrentIssueWithPassword(getPasswordToReadPdf())
    }

    suspend fun openCurrentIssue(issueInformation: IssueInformation): Boolean {
        setIssue(issueInformation)
        return openCurrentIssueWithPassword(getPasswordToReadPdf())
    }

    private suspend fun getPasswordToReadPdf(): List<String> =
        pdfPasswordRepository.getPdfPassword(issueInformation.issueId)

    /**
     * Returns true without touching doc when the full PDF file exists. Otherwise, false means the
     * page file needed for the placeholder is not on disk yet.
     */
    private fun openCurrentIssueWithPassword(pdfPasswords: List<String>): Boolean {
        if (!getFullPdfFile().exists()) {
            initPendingQueue()
            // The placeholder becomes the viewer's document before the loader starts. This lets
            // the loop's doc != null check pass and lets setCurrentPage apply the buffered
            // request.
            createBlankDoc(pdfPasswords)?.let {
                doc = it
                chargeAllPagesContent(pdfPasswords)
                setCurrentPage(requestedPage)
            } ?: return false
        }
        return true
    }

    private fun chargeAllPagesContent(pdfPasswords: List<String>) {
        // Keeps polling until the merged list reaches numPdfPages or doc is cleared. Each polled
        // index first tells the listener that content is arriving, then is merged.
        ioScope.launch {
            while (doc != null &&
                (pagesContentLoadedList.size < issueInformation.numPdfPages)
            ) {
                queuePendingPages.poll()?.let {
                    readyToRead()
                    addPageToDoc(it, pdfPasswords)
                }
            }
        }
    }

    private fun readyToRead() {
        mainScope.launch { mPdfCtrlListeners?.get()?.onSomeContentLoaded() }
    }

    private fun getFullPdfFile(): File =
        fileSystemRepository!!.getPdfFullFile(
            publicationId = issueInformation.publicationId,
            issueId = issueInformation.issueId
        )

    private fun initPendingQueue() {
        // Cleared first, so reopening does not keep the indexes of an earlier issue.
        queuePendingPages.clear()
        queuePendingPages.addAll((0..issueInformation.numPdfPages).toList())
    }

    /**
     * Before any document exists, the page is only stored and true is returned;
     * openCurrentIssueWithPassword applies it after the placeholder is set.
     */
    override fun setCurrentPage(pageNumber: Int): Boolean {
        return doc?.let {
            super.setCurrentPage(pageNumber)
        } ?: run {
            requestedPage = pageNumber
            true
        }
    }

    /**
     * Starts from the page file of the requested page, or of the first page, then appends copies
     * of one blank page sized to that page's visible content box until the document holds
     * numPdfPages pages, plus one in landscape. With 10 issue pages that gives 10 pages in
     * portrait and 11 in landscape. Returns null when that page file is missing. An exception
     * while padding is logged, and the partly padded doc is still returned.
     */
    private fun createBlankDoc(pdfPasswords: List<String>): PDFDoc? {
        // requestedPage is 1-based (0 when none was requested); page files are numbered from 0.
        val doc = getPdfPage(maxOf(requestedPage - 1, 0), pdfPasswords)
        val numPdfPages = if (isLandscape) issueInformation.numPdfPages + 1 else issueInformation.numPdfPages
        try {
            val page = doc?.getPage(1)
            val visibleContentBox = page?.visibleContentBox
            val blankPage = doc?.pageCreate(visibleContentBox)
            for (i in 1 until numPdfPages) {
                doc?.pagePushBack(blankPage)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error while creating blank pages", e)
        }
        return doc
    }

    /**
     * The single page of page file index belongs at 1-based position index + 1. Missing files are
     * skipped. Positions beyond pageCount are not inserted, and an index is marked as loaded only
     * after its swap.
     */
    private fun addPageToDoc(index: Int, pdfPasswords: List<String>) {
        getPdfPage(index, pdfPasswords)?.let {
            try {
                val page = it.getPage(1)
                val pagePosition = index + 1
                doc?.let { actualDoc ->
                    if (page != null && pagePosition <= pageCount) {
                        // A placeholder is swapped by inserting the real page before it and then
                        // removing the placeholder, which has moved to pagePosition + 1; this
                        // keeps pageCount the same. The viewer's document lock keeps its
                        // rendering out of the document meanwhile.
                        docLock(true)
                        try {
                            actualDoc.pageInsert(actualDoc.getPageIterator(pagePosition), page)
                            actualDoc.pageRemove(actualDoc.getPageIterator(pagePosition + 1))
                        } finally {
                            docUnlock()
                        }
                        pagesContentLoadedList.add(index)
                    }
                    // Refreshes when the merged page is the visible page or one of the two pages
                    // after it, which covers a facing spread. With actualPage 4, indexes 3, 4 and
                    // 5 (positions 4, 5 and 6) trigger the refresh.
                    if (index == actualPage || pagePosition == actualPage || index - 1 == actualPage) {
                        updateReaderView()
                    }
                }
            } catch (e: PDFNetException) {
                Log.e(TAG, "Error while adding page to doc", e)
            } catch (e: IOException) {
                Log.e(TAG, "Error while adding page to doc", e)
            } catch (e: Exception) {
                Log.e(TAG, "addPageToDoc", e)
            } finally {
                // The single-page document is closed on every path, after the swap has been
                // attempted.
                try {
                    it.close()
                } catch (e: PDFNetException) {
                    Log.e(TAG, "addPageToDoc finally", e)
                } catch (e: Exception) {
                    Log.e(TAG, "addPageToDoc finally", e)
                }
            }
        }
    }

    /**
     * pageNum is a zero-based file index; the method returns null while that file has not been
     * downloaded.
     */
    private fun getPdfPage(pageNum: Int, pdfPasswords: List<String>): PDFDoc? {
        val pdfFile: File = fileSystemRepository!!.getPdfFile(
            publicationId = issueInformation.publicationId,
            issueId = issueInformation.issueId,
            pageNumber = pageNum
        )
        return if (pdfFile.exists()) {
            openPdfPage(pdfFile, pdfPasswords)
        } else {
            null
        }
    }

    /**
     * Tries each password in order until the standard security handler accepts one. If none does,
     * or the list is empty, the document is still returned with no password applied.
     */
    private fun openPdfPage(file: File, pdfPasswords: List<String>): PDFDoc {
        val actualDoc = PDFDoc(file.inputStream())
        var succeed = false
        pdfPasswords.forEach {
            if (!succeed) {
                succeed = actualDoc.initStdSecurityHandler(it)
            }
        }
        return actualDoc
    }

    /**
     * The layout update has to run on the main thread, so it is posted to mainScope.
     */
    private fun updateReaderView() {
        try {
            mainScope.launch {
                updatePageLayout()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error while updating page layout", e)
        }
    }

    private fun setIssue(issueInformation: IssueInformation) {
        this.issueInformation = issueInformation
    }

    fun setPdfCtrlListeners(objectListener: PdfControlListener?) {
        mPdfCtrlListeners = objectListener?.let { WeakReference(it) }
    }

    /**
     * Turns a thumbnail position into a 1-based document page. In landscape each thumbnail covers
     * two pages, so position 3 becomes page 7; in portrait it becomes page 4.
     */
    fun setPdfPageByRelativePosition(index: Int) {
        var newIndex: Int = if (isLandscape) 2 * index else index
        newIndex++ // Doc page index from 1
        setCurrentPage(newIndex)
    }

    /**
     * Landscape shows facing pages with the cover on its own and fits the height; portrait shows
     * one page and fits the width.
     */
    private fun setOrientation() {
        if (isLandscape) {
            setPagePresentationMode(PDFViewCtrl.PagePresentationMode.FACING_COVER)
            pageViewMode = PDFViewCtrl.PageViewMode.FIT_HEIGHT
        } else {
            setPagePresentationMode(PDFViewCtrl.PagePresentationMode.SINGLE)
            pageViewMode = PDFViewCtrl.PageViewMode.FIT_WIDTH
        }
    }

    override fun onHyperLinkClicked(url: String) {
        mPdfCtrlListeners?.get()?.onHyperLinkClicked(url)
    }

    override fun onMailToLinkClicked(recipient: String) {
        mPdfCtrlListeners?.get()?.onMailToLinkClicked(recipient)
    }

    /**
     * During a scroll, refreshes the layout when a newly downloaded page comes into view, and
     * forwards the begin and end of each change. In every state it records the page for
     * addPageToDoc's proximity check.
     */
    override fun onPageChange(
        oldPages: Int,
        newPages: Int,
        pageChangeState: PDFViewCtrl.PageChangeState
    ) {
        when (pageChangeState) {
            PDFViewCtrl.PageChangeState.ONGOING -> {
                if (pagesToRenderList.contains(newPages)) {
                    updateReaderView()
                    pagesToRenderList.remove(newPages)
                }
            }
            PDFViewCtrl.PageChangeState.BEGIN -> {
                mPdfCtrlListeners?.get()?.onBeginPageChange()
            }
            PDFViewCtrl.PageChangeState.END -> {
                mPdfCtrlListeners?.get()?.onPageChanged(newPages)
            }
            else -> {
            }
        }
        actualPage = newPages
    }

    override fun onPageChanged(newPage: Int) {
        mPdfCtrlListeners?.get()?.onPageChanged(newPage)
    }

    override fun onPageClicked() {
        mPdfCtrlListeners?.get()?.onPageClicked()
    }

    /**
     * Queues a downloaded page for merging unless it is already merged or queued. It always
     * records the page so onPageChange can refresh when that page is reached.
     */
    override fun onPageDownloaded(index: Int) {
        if (!pagesContentLoadedList.contains(index) && !queuePendingPages.contains(index)) {
            queuePendingPages.add(index)
        }
        pagesToRenderList.add(index)
    }

    /**
     * The scale argument is not forwarded; the viewer's current zoom is sent in its place.
     */
    override fun onScale(x: Float, y: Float, scale: Double) {
        mPdfCtrlListeners?.get()?.onScale(x, y, this.zoom)
    }

    override fun onScaleEnd() {
        mPdfCtrlListeners?.get()?.onScaleEnd()
    }

    override fun onSwipeUp() {
        mPdfCtrlListeners?.get()?.onSwipeUp()
    }

    override fun onBeginPageChange() {
    }

    override fun onSomeContentLoaded() {
    }
}
