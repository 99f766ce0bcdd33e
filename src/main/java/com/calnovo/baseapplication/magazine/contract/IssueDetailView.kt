package com.calnovo.baseapplication.magazine.contract

import com.calnovo.baseapplication.issues.IssueCollection
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueViewState
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.issue.model.IssueDetailView as IssueDetailModel
import payments.presentation.BillingView

/**
 * Detail view contract built on BillingView, which adds the purchase UI to the issue content
 * widgets.
 */
interface IssueDetailView : BillingView {

	/**
	 * The screen that started the flow, which can differ from sourceScreen.
	 */
	val originScreen: String
	val sourceScreen: String
	val signInTitle: String
	/**
	 * Lets the presenter tell a view recreation apart from a first load.
	 */
	val isRecreatingView: Boolean
	/**
	 * True when the launching intent asked for the reader to open directly.
	 */
	val openReaderFromIntent: Boolean

	/**
	 * Initializes the view
	 */
	fun render(state: IssueViewState)

	/**
	 * Hides the issue list ghost mode widget
	 */
	fun hideIssuesListGhostModeView()

	/**
	 * Hides the toc list ghost mode widget
	 */
	fun hideTocListGhostModeView()

	/**
	 * Hides the recommendations list ghost mode widget
	 */
	fun hideRecommendationsListGhostModeView()

	/**
	 * Shows a dialog asking for a purchase
	 *
	 * @param issue model of the issue to be purchased
	 */
	fun showFreePurchaseDialog(issue: IssueDetailModel)

	/**
	 * Shows a dialog asking if the user wants to read the last issue
	 *
	 * @param issue model of the issue to be shown
	 */
	fun openReadLatestIssueDialog(issue: IssueDetailModel)

	/**
	 * Sets the data for the current issue
	 *
	 * @param issue new issue
	 */
	fun showIssueData(issue: IssueDetailModel)

	/**
	 * Calls the Update code to the storefront and sets menu options accordingly to the current issue data
	 * @param issue current issue displayed
	 * @param validationState Subscription validation status
	 */
	fun showMagazineSubscriptionOptions(
		issue: IssueDetailModel,
		validationState: ValidationState,
		previousSubscriptionId: String? = null
	)

	/**
	 * Warns that the shown issue is not the latest one, which a new subscription starts from.
	 * @param publicationName Publication of the issue
	 * @param latestCoverImage Cover of the latest issue
	 */
	fun showMagazineSubscriptionWarningDialog(publicationName: String, latestCoverImage: String, onConfirm: () -> Unit)

	/**
	 * Show a button after confirmation of the magazine subscription purchase
	 */
	fun confirmMagazineCheckout()

	/**
	 * Fav and unfav a publication
	 * @param followFlag Represents the current status of the fav or unfav
	 */
	fun followPublicationStatus(followFlag: Boolean)

	/**
	 * Update storefront code
	 */
	fun updateStorefront(requestCode: Int = -1)

	/**
	 * Display recent issues list widget
	 * @param recencyIssueList recent issues collection
	 */
	fun showRecentIssuesList(recencyIssueList: IssueCollection)

	/**
	 * Display special issues list widget
	 */
	fun showSpecialIssuesList(specialIssueList: IssueCollection)

	/**
	 * Display toc stories list widget
	 */
	fun showTocList(tocList: IssueCollection, publicationId: Int, issueId: Int)

	/**
	 * Display recommended issues list widget
	 */
	fun showRecommendedIssues(recommendedIssueList: IssueCollection)

	/**
	 * Display follow publication widget
	 */
	fun showFollowPublication(followFlag: Boolean)

	/**
	 * Display promo box widget
	 */
	fun showPromoBox(promoBoxText: String)

	/**
	 * Calls getIssueDetail method
	 */
	fun getIssueDetail()
}
