package com.calnovo.baseapplication.magazine.contract

import f.k.d.c.tasks.Destroyable

/**
 * Presenter contract for free trial checks and purchase; implementations must release their work
 * in onDestroy.
 */
interface FreeTrialPresenter : Destroyable {

	/**
	 * Checks if the user has a subscription created
	 * @param subscriptionId id of the user subscription
	 */
	fun checkUserSubscriptionsForTrialAction(subscriptionId: Long)

	/**
	 * Check if the user can apply FreeTrialOption
	 */
	fun validateFreeTrialAction(issueId: Long)

	/**
	 * Gets issue free trial information to show in alert
	 * @param issueId issue id
	 * @param showAlert flag to indicate if the alert with this information will be showed
	 */
	fun getPriceAfterTrialInformation(issueId: Long, showAlert: Boolean = false)

	/**
	 * Performs free trial purchase
	 */
	fun performFreeTrialAction()

	/**
	 * Navigates to the shop
	 */
	fun navigateToShop()
}
