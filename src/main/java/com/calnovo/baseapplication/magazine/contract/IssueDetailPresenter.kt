package com.calnovo.baseapplication.magazine.contract

import android.view.View
import com.calnovo.baseapplication.issue.validation.access.IssueState
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.issue.model.IssueDetailView as IssueDetailModel
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.services.model.request.PurchaseMode
import f.k.d.c.tasks.Destroyable

/**
 * Presenter contract for the issue detail screen. Navigation is exposed as function-typed
 * properties, so callers can pass them on as callbacks.
 */
interface IssueDetailPresenter : Destroyable {

    /**
     * @property purchaseMode [PurchaseMode] the current selected purchase mode
     */
    var purchaseMode: PurchaseMode?

    /**
     * Returns true if the current issue has the Share option enabled
     */
    val hasShareOption : Boolean

    /**
     * Returns true if the current issue has the Follow publications option enabled
     */
    val hasFollowPublication: Boolean

    /**
     * Gets the issue detail information
     * @param publicationId Current publication id
     * @param issueId Current issue id
     * @param campaignCode Campaign the screen was opened for
     */
    fun getIssueDetail(publicationId: Int, issueId: Int? = null, campaignCode: String? = null)

    /**
     * Initializes the listeners needed in case of purchase action
     */
    fun initializePresenter()

    /**
     * Make a free purchase of the content
     */
    fun makeFreePurchase()

    /**
     * Callback to action button when the user wants to get an issue or subscription
     */
    val onClickSingleIssueButton: (isTrialAllowed: Boolean) -> Unit

    /**
     * Opens issue detail screen
     * @return an Issue object, sender view and sender screen name from where the method is called
     */
    val openIssueDetail: (IssueItem, View, String, Int, String) -> Unit

    /**
     * Callback to action button when user wants to get a subscription
     */
    val onClickSubscriptionButton: (campaignCode: String?) -> Unit

    /**
     * Refreshes the magazine status shown for the current issue.
     */
    fun refreshMagazineStatus()

    /**
     * Enables purchase listeners
     */
    fun enablePurchaseListeners()

    /**
     * Cancels queued downloads and updates menu accordingly
     */
    fun cancelDownload()

    /**
     * Gets subscription status
     * @param issue current issue
     * @param sourceScreen screen that calls the method
     * @param onSuccess Method to execute when the operation has succeeded
     * @param onError Method to execute when the operation has failed
     * @param checkOnline Specifies if checking online is required
     */
    fun getSubscriptionStatus(
        issue: IssueDetailModel,
        sourceScreen: String? = null,
        onSuccess: ((ValidationState) -> Unit)? = null,
        onError: (() -> Unit)? = null,
        checkOnline: Boolean = false
    )

    /**
     * Gets single issue status
     * @param issue current issue
     * @param sourceScreen screen that calls the method
     * @param onSuccess Method to execute when the operation has succeeded
     * @param onError Method to execute when the operation has failed
     * @param checkOnline Specifies if checking online is required
     */
    fun getSingleIssueStatus(
        issue: IssueDetailModel,
        sourceScreen: String? = null,
        onSuccess: ((IssueState) -> Unit)? = null,
        onError: (() -> Unit)? = null,
        checkOnline: Boolean = false
    )

    /**
     * Handles the share action; hasShareOption tells whether it is enabled for the current issue.
     */
    fun onClickShareButton()

    /**
     * Opens issue cover screen
     * @return sender view, an Issue object and sender screen name from where the method is called
     */
    val openIssueCover: (senderView: View, publicationName: String, coverImage: String) -> Unit

    /**
     * Opens toc list
     */
    val openTocList: (publicationId: Int, issueId: Int) -> Unit

    /**
     * Opens toc story
     */
    val openTocStory: (articleId: Int, position: Int, listName: String,
                       issueId: Int, publicationId: Int, recommendationId: String?) -> Unit

    /**
     * Opens recommended list
     */
    val openRecommendationsList: (title: String, issueId: Int) -> Unit

    /**
     * Opens issue list by publication
     */
    val openPublicationIssueList: (publicationId: Int, issueId: Int) -> Unit

    /**
     * Opens Issue category list
     * @return categoryId, category title, issueId and publicationId of the clicked category
     */
    val openIssueCategory: (categoryId: Int, categoryTitle: String, issueId: String, publicationId: String) -> Unit

    /**
     * Opens Issue more info page
     * @return issueId and publicationId
     */
    val openIssueMoreInfo: (issueId: Int, publicationId: Int) -> Unit

    /**
     * Fav and unfav a publication
     */
    fun onClickFollowPublicationButton()

    /**
     * Redeclared from Destroyable so the presenter contract lists teardown explicitly.
     */
    override fun onDestroy()
}
