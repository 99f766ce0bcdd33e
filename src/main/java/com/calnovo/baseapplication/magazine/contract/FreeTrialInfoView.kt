package com.calnovo.baseapplication.magazine.contract

import com.calnovo.baseapplication.base.presentation.view.BaseView

/**
 * View contract for the free trial flow, covering loading, price alerts and existing subscription
 * alerts.
 */
interface FreeTrialInfoView : BaseView {

	/**
	 * Null when no source screen is known.
	 */
	val sourceScreen: String

	val signInTitle: String

	/**
	 * Hides the loading widget
	 */
	fun hideLoading()

	/**
	 * Shows a dialog with subscription price information
	 *
	 * @param price Subscription price amount
	 * @param currencyCode Subscription price currency code
	 */
	fun showFreeTrialInformationAlert(price: Double, currencyCode: String)

	/**
	 * Shows message about already have a subscription
	 */
	fun showSubscriptionAlert()
}
