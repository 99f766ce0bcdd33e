/*
 * The presenter drives the pager: it tells the view to show a story, a cover or an ad by pager
 * position, toggles the features that depend on each story, and reports reading progress and
 * errors. The view reports selection and scrolling back through onStorySelected and
 * onPageScrolled. Hyperlinks, ads and bookmarks are tracked through SparseArray bundles passed to
 * the presenter.
 */
package com.calnovo.sdk.presentation.reader.view

import android.util.SparseArray
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

/**
 * Contract of an issue's text reader: paging through its stories, covers and ads, bookmarks,
 * switching to the PDF pages and the reading progress.
 */
interface HtmlReaderContract {

    interface View : BaseHtmlReaderContract.View {
        /**
         * position and storyIndex are separate values, so pager slots and story order need not
         * match.
         */
        fun navigateToStory(position: Int, storyIndex: Int, hasBookmarks: Boolean)

        fun navigateToCoverImage(position: Int)

        fun navigateToAd(position: Int, priority: Int)

        fun getCurrentStoryIndex(): Int

        fun setReadingProgress(progress: Float)

        fun toggleBookmarkMenu(hasBookmarks: Boolean)

        /**
         * Sets every per-story control in one call: bookmarks, the advert badge, read mode and the
         * ad link.
         */
        fun toggleStoryDependantFeatures(
            storyId: Int,
            hasBookmarks: Boolean,
            showAdvert: Boolean,
            isReadModeDisabled: Boolean,
            isAdLinkEnabled: Boolean
        )

        fun animateBookmarkSet()

        fun disableBottomBarButtons()

        fun disableSwitchToPdfOption()

        fun showSwitchToPdfOption()

        fun hideAdvertBadge()

        fun isShowingError(): Boolean

        fun showUnexpectedError()

        fun showRetryView()

        /**
         * Takes the specific MobileDataDownloadNotAllowed type, not any CalnovoErrorType.
         */
        fun showForbiddenDownloadError(forbiddenDownloadError: CalnovoErrorType.MobileDataDownloadNotAllowed)

        fun close()

        fun closeReader()

        fun trackChangeArticle(publicationId: Int, issueId: Int, articleId: Int)

        fun trackActionAdIsShown(issueInformation: IssueInformation)

        /**
         * The information and the url are nullable, and isAd is a nullable Boolean, so tracking
         * must cope with missing values.
         */
        fun trackClickReaderHyperlink(
            information: IssueInformation?,
            page: Int,
            articleId: Int,
            url: String?,
            readingMode: ReadMode,
            isAd: Boolean?
        )
    }

    interface Presenter : BaseHtmlReaderContract.Presenter {
        fun getArticleNameByStoryId(storyId: Int): String

        fun navigateToHowTo(trackingSourceScreenParam: String)

        fun navigateToStory(storyId: Int)

        fun onStorySelected(position: Int)

        fun onPageScrolled(position: Int)

        /**
         * Returns a Float for a story index; the view receives progress as a Float through
         * setReadingProgress.
         */
        fun getReadingProgress(storyIndex: Int): Float

        fun onBookmarkSelected()

        fun onPdfReaderModeClicked()

        fun onAdLinkClicked()

        /**
         * Takes a raw Exception; the view offers showUnexpectedError, showRetryView and
         * showForbiddenDownloadError to report it.
         */
        fun onDownloadError(exception: Exception)

        /**
         * Identifies an ad by five ints (activity, block, page, order and position) rather than by
         * the story ids that setStoryCompleted takes.
         */
        fun setAdCompleted(activityId: Int, activityBlockId: Int, activityPageId: Int, orderBlock: Int, adPosition: Int): Boolean

        fun setStoryCompleted(publicationId: Int, issueId: Int, storyId: Int): Boolean

        /**
         * Gives the presenter a newer IssueInformation to work from.
         */
        fun setUpdatedIssueInformation(updatedIssueInformation: IssueInformation)

        fun setScreenBrightness(brightnessValue: Int)

        fun startDownloader()

        /**
         * The presenter's tracking calls take a SparseArray<String> keyed by int, unlike the
         * view's typed track calls.
         */
        fun trackChangeArticle(bundle: SparseArray<String>)

        fun trackActionAdIsShown(bundle: SparseArray<String>)

        fun trackClickHyperlink(bundle: SparseArray<String>)

        fun trackChangeToPdfAction(bundle: SparseArray<String>)

        fun trackArticleBookmarkAdded(bundle: SparseArray<String>)

        fun trackArticleBookmarkRemoved(bundle: SparseArray<String>)
    }
}
