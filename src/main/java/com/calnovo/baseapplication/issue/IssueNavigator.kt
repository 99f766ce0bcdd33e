package com.calnovo.baseapplication.issue

import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.model.IssueTocInformation
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.SubscriptionDto

/**
 * Navigation, content loading and analytics calls for an issue screen.
 */
interface  IssueNavigator{
    fun shouldHandleGooglePurchase(): Boolean

    /**
     * articleName and sourceScreen are optional; an empty sourceScreen means no screen was given.
     */
    suspend fun openArticle(
        issueId: Int,
        articleId: Int,
        articleName: String? = null,
        sourceScreen: String = ""
    )

    /**
     * shouldRedirectToIssueDetails lets the caller choose the details screen over the reader.
     */
    suspend fun openReader(issueId: Int, articleId: Int, shouldRedirectToIssueDetails: Boolean)

    /**
     * position is null when the card was not opened from a positioned list.
     */
    fun trackClickIssueProfileCard(
        resourceId: Int,
        publicationId: Int,
        sourceScreen: String,
        categoryId: Int,
        publicationName: String,
        issueTitle: String,
        position: Int? = null
    )

    fun trackOpenTocListClickEvent(resourceId: Int, publishingGroupId: Int)

    fun trackOpenIssueMoreInfoEvent(resourceId: Int, publishingGroupId: Int)

    fun trackOnOpenCategoryClick(categoryName: String, sourceScreen: String)

    fun trackOpenIssueProfileEvent(
        resourceId: Int,
        publishingGroupId: Int,
        sourceScreen: String,
        resourceName: String
    )

    suspend fun getRecommendations(issueId: Int): List<IssueItemDto>
    suspend fun getIssueTocInformationList(issueId: Int): IssueTocInformation
    fun shareMagazine(
        publicationId: Int,
        publicationName: String,
        issueId: Int,
        sourceScreen: String
    )

    fun cancelDownload(issueId: Int)

    fun trackShowRecommendActionEventYusp(recommendations: List<IssueItem>)

    fun trackStartPurchase()

    /**
     * subscription is null for purchases that are not subscriptions; price arrives already
     * formatted as text.
     */
    fun trackClickPurchase(
        publicationId: Int,
        issueId: Int,
        publishingGroupId: Int,
        sourceScreen: String,
        subscription: SubscriptionDto?,
        name: String,
        purchaseMode: PurchaseMode,
        title: String,
        price: String
    )

    fun trackClickCheckout(
        publicationId: Int,
        issueId: Int,
        publicationName: String
    )

}
