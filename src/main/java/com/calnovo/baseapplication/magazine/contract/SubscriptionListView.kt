package com.calnovo.baseapplication.magazine.contract

import com.calnovo.baseapplication.base.presentation.view.BaseView
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.issue.model.IssueDetailView as IssueDetailModel
import com.calnovo.baseapplication.issue.model.SubscriptionView
import payments.presentation.BillingView

/**
 * Subscription list view that combines the base view with the GooglePlay billing error and result
 * callbacks.
 */
interface SubscriptionListView : BaseView, BillingView {
	/**
	 * Null when no source screen is known.
	 */
	fun getSourceScreen(): String
	fun getSignInTitle(): String

	/**
	 * Shows the subscriptions items
	 *
	 * @param issueDetailList list of items
	 */
	fun showSubscriptionList(
			issueDetailList: List<SubscriptionView>,
			subscriptionValidationState: ValidationState
	)

	/**
	 * Hides the loading widget
	 */
	fun hideLoading()

	/**
	 * Displays an unexpected error widget
	 */
	fun onUnexpectedError()

	/**
	 * Displays a network error widget
	 */
	fun onNetworkError()

	/**
	 * Hides the card that displays the info
	 */
	fun hideSubscriptionInfo()

	/**
	 * Applies eligibility special text to term and privacy option
	 * @param termsEligibilityResource Eligibility text resource for terms
	 * @param privacyEligibilityResource Eligibility text resource for privacy
	 * depends on the type of purchase
	 */
	fun setInfoText(termsEligibilityResource: Int, privacyEligibilityResource: Int)

	/**
	 * Dismiss loading dialog
	 */
	fun dismissDialog()

	/**
	 * Displays that the current config of the device cannot download the issue
	 */
	fun showForbiddenDownloadError(message: Int, subcode: Int)

	/**
	 * Shows error when GooglePlay billing is unavailable
	 */
	fun showBillingUnavailableError()

	/**
	 * Shows error when GooglePlay billing is unavailable
	 */
	fun showGoogleInAppError()

	/**
	 * Shows error when item has already been purchased
	 */
	fun showItemAlreadyOwnedError()

	/**
	 * Shows error when the requested item is no longer available
	 */
	fun showItemUnavailableError()

	/**
	 * Shows error when an unexpected error occurs while checking magazine subscription purchase
	 */
	fun showMagazineSubscriptionError()

	/*
	* Shows the loading screen
	* @param isCancellableRestorePurchase Specifies if the loading widget must be cancellable or not
	*/
	override fun showLoading(isCancellableRestorePurchase: Boolean)

	/**
	 * Shows terms and policy options
	 */
	fun showTermsAndPrivacyOptions(showTermsAndConditions: Boolean, showPrivacyPolicy: Boolean)

	/**
	 * Calls purchase fragment
	 */
	fun onPurchaseCompleted()

	/**
	 * Shows a dialog asking if the user wants to read the last issue
	 */
	fun openReadLatestIssueDialog(issue: IssueDetailModel)
}
