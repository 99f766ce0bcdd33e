package com.calnovo.baseapplication.magazine.contract

import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.issue.model.IssueDetailView as IssueDetailModel
import f.k.d.c.tasks.Destroyable

/**
 * Presenter contract for managing an existing magazine subscription: resume, cancel options and
 * legal pages.
 */
interface MagazineSubscriptionPresenter : Destroyable {
	/**
	 * Initializes the presenter
	 */
	fun initializePresenter()

	/**
	 * Calls update IssueDetail
	 * @param issue model of the displayed issue
	 * @param validationState subscription status of the issue (if any)
	 */
	fun getIssueDetail(
			issue: IssueDetailModel? = null,
			validationState: ValidationState? = null,
			subscriptionId: Int,
			sourceScreen: String?
	)

	/**
	 * Checks if the user can resume it's subscription
	 */
	fun resumeMagazineSubscription()

	/**
	 * Determines if user subscription is a GooglePlay purchase
	 *
	 * @return purchase belongs to GooglePlay
	 */
	fun isGooglePurchase(): Boolean

	/**
	 * Receives callback when a user clicks a show available multi subscription on a subscription option clicked
	 * @param itemClicked Resume, cancel, cancel trial.
	 */
	fun onClickMagazineMultiSubscriptionDialogOption(
			itemClicked: Int,
			subscriptionId: String? = null,
			previousSubscriptionId: String? = null
	)

	/**
	 * Open terms of service in-app page
	 */
	fun onClickTermsConditions()

	/**
	 * Open privacy terms in-app page
	 */
	fun onClickPrivacyPolicy()

	/**
	 * Redeclared from Destroyable so teardown is part of this contract.
	 */
	override fun onDestroy()
}
