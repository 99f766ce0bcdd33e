/*
 * Defines both sides of the PDF reader screen. The view shows pages, errors, a retry view and
 * bookmark and story dialogs, and reports tracking events. The actions respond to page selection,
 * bookmarks, theme changes, downloads, links and navigation. Each theme-dependent dialog has four
 * view methods, one per ReaderTheme, and the actions side has a matching check method named for
 * each dialog. The view also extends BaseReaderViewContract.
 */
package com.calnovo.sdk.presentation.reader.view

import android.util.SparseArray
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.common.view.BaseReaderViewContract
import com.calnovo.sdk.presentation.reader.model.PdfToBookmarkViewItem
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

interface PdfReaderContract {

    interface View : BaseReaderViewContract {
        fun showPage(pageIndex: Int, textBlockContentVisibility: Int)

        fun showError(exception: Exception)

        fun isShowingError(): Boolean

        fun showRetryView()

        fun close()

        fun getCurrentStoryIndex(): Int

        fun trackAddPdfBookmark(pdfPage: Int)

        fun trackDeletePdfBookmark(folioNumber: Int)

        /**
         * Issue information and the insider flag are nullable, so implementations must handle them
         * being missing.
         */
        fun trackClickReaderHyperlink(
            issueInformation: IssueInformation?,
            currentPdfPage: Int,
            currentStoryIndex: Int,
            url: String?,
            readMode: ReadMode,
            hasinsider: Boolean?
        )

        fun showPdfBookmarkDialog(pdfToBookmarkViewItemList: List<PdfToBookmarkViewItem>)

        fun animateBookmarkSet(itemIndex: Int)

        fun showStoriesAtThisPageDialog(
            storyOnPageViewItemList: List<StoriesAvailableOnPageViewItem>,
            lastPageIndex: Int
        )

        /**
         * Four variants, one per ReaderTheme; the select-story and switch-to-text-mode dialogs
         * below follow the same pattern.
         */
        fun showPdfBookmarkDialogInLightTheme()
        fun showPdfBookmarkDialogInSepiaTheme()
        fun showPdfBookmarkDialogInGreyTheme()
        fun showPdfBookmarkDialogInDarkTheme()

        fun showSelectStoryDialogInLightTheme()
        fun showSelectStoryDialogInSepiaTheme()
        fun showSelectStoryDialogInGreyTheme()
        fun showSelectStoryDialogInDarkTheme()
        fun setReadingProgress(progress: Float)
        fun showSwitchToTextModeDialogInLightTheme()
        fun showSwitchToTextModeDialogInSepiaTheme()
        fun showSwitchToTextModeDialogInGreyTheme()
        fun showSwitchToTextModeDialogInDarkTheme()
        fun loadTextToolsPreferences(readerTheme: ReaderTheme, fontSizeSelected: Int)
        fun toggleBookmarks(isFullCoverPage: Boolean)
        fun updateIssueInformation(issueInformation: IssueInformation)
    }

    interface ViewActions {
        fun getThumbnails(): MutableList<ThumbnailItem>
        fun checkCurrentThemeToShowPdfBookmarksDialog()
        fun checkCurrentThemeToShowSelectStoryDialog()
        fun isTextModeEnable()
        fun onPageSelected(pageIndex: Int)
        fun checkCurrentThemeToShowSwitchToTextModeDialog()
        fun loadPreferences()
        fun onTextToolsClicked()
        fun startDownloader()
        fun onTextModeClicked(currentPageIndex: Int)
        fun getPdfThumbnailToBookmark(folioNumber: Int): ArrayList<PdfToBookmarkViewItem>
        fun onBookmarkItemSelected(pdfBookmarkIndexToDelete: Int)
        fun navigateToHtmlReader(folioNumber: Int)
        fun setUpdatedIssueInformation(issueInformation: IssueInformation)
        fun navigateToUrl(url: String)
        fun sendEmailToRecipients(email: String)
        fun navigateToHowTo(url: String)
        fun setScreenBrightness(progress: Int)
        fun trackClickHyperlink(hyperlinks: SparseArray<String>)
        fun onReaderThemeChanged(oldTheme: ReaderTheme, newTheme: ReaderTheme)
        /**
         * Takes the same page and story index pair that hyperlink tracking uses. The result is
         * nullable, so callers must handle a page with no folio.
         */
        fun getFolioNumberFromPageIndex(currentPdfPage: Int, currentStoryIndex: Int): String?
        fun onDownloadError(exception: Exception)
    }
}
