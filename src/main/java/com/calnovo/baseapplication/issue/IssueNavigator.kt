/*
 * Declares what an issue screen hands off: opening articles and the reader, loading
 * recommendations and table-of-contents data, sharing, cancelling a download, and reporting
 * analytics for clicks, purchases and checkout. The opening and loading members are suspend
 * functions, so they must be called from a coroutine, while the tracking members are plain calls.
 */
package com.calnovo.baseapplication.issue

import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.model.IssueTocInformation
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.SubscriptionDto

interface  IssueNavigator{
    fun shouldHandleGooglePurchase(): Boolean

    /**
     * articleName and sourceScreen default to null, so a caller may pass only the two ids.
     */
    suspend fun openArticle(
        issueId: Int,
        articleId: Int,
        articleName: String? = null,
        sourceScreen: String? = null
    )

    suspend fun openReader(issueId: Int, articleId: Int, shouldRedirectToIssueDetails: Boolean)

    /**
     * articleId is null when the card is not an article of the table of contents.
     */
    fun trackClickIssueProfileCard(
        publicationId: Int,
        issueId: Int,
        slotId: String?,
        cardPosition: Int,
        listName: String,
        sourceScreen: String,
        articleId: Int? = null
    )

    fun trackOpenTocListClickEvent(resourceId: Int, publishingGroupId: Int)

    fun trackOpenIssueMoreInfoEvent(resourceId: Int, publishingGroupId: Int)

    fun trackOnOpenCategoryClick(categoryName: String, sourceScreen: String)

    fun trackOpenIssueProfileEvent(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
        originScreen: String
    )

    /**
     * Both lookups have nullable results, so callers must handle the case where nothing is
     * returned.
     */
    suspend fun getRecommendations(issueId: Int): List<IssueItemDto>?
    suspend fun getIssueTocInformationList(issueId: Int): IssueTocInformation?
    fun shareMagazine(
        publicationId: Int,
        publicationName: String,
        issueId: Int,
        sourceScreen: String
    )

    fun cancelDownload(issueId: Int)

    /**
     * This takes IssueItem values, not the IssueItemDto list that getRecommendations returns, so
     * results must be converted before tracking.
     */
    fun trackShowRecommendActionEventYusp(recommendations: List<IssueItem>)

    fun trackStartPurchase()

    /**
     * product is null for purchases that are not subscriptions.
     */
    fun trackClickPurchase(
        issueId: Int,
        publicationId: Int,
        type: Int,
        name: String,
        product: SubscriptionDto?,
        frequency: String,
        purchaseMode: PurchaseMode,
        campaignCode: String?,
        sourceScreen: String
    )

    /**
     * Marks that the issue was checked out and downloaded from this screen just now.
     */
    fun setIsJustDownloadedIssue(isJustDownloadedIssue: Boolean)

    fun trackClickCheckout(
        publicationId: Int,
        issueId: Int,
        publicationName: String
    )

}
