package com.calnovo.baseapplication.magazine.contract

import com.calnovo.baseapplication.base.presentation.view.BaseView
import com.calnovo.baseapplication.issue.model.ProductPurchaseView
import com.calnovo.baseapplication.payment.profile.UserPaymentProfileView

/**
 * View contract for the checkout screen, with separate error callbacks for payment profile,
 * purchase and coupon steps.
 */
interface CheckoutView : BaseView {

	/**
	 * Title used for the sign-in prompt from this screen.
	 */
	fun getSignInTitle(): String
	fun getSourceScreen(): String
	fun getPaymentUpdateSourceScreen(): String
	val productPurchaseView: ProductPurchaseView
	/**
	 * Rotation can be blocked while a purchase is in progress and allowed again afterwards; the
	 * two calls are expected to come in pairs.
	 */
	fun allowRotationUI()
	fun blockRotationUI()

	/**
	 * Shows the provided billing information
	 *
	 * @param nameAndEmailText Name and email of the current subscriber
	 * @param priceAfterAmountText Price after price information
	 * @param priceAfterDateText Price after date information
	 * @param priceAfterIntroductoryAmountText Price after intro price information
	 */
	fun showBillingInfo(nameAndEmailText: String, priceAfterAmountText: String,
						 priceAfterDateText: String, priceAfterIntroductoryAmountText: String)

	/**
	 * Display a dialog to inform user a disclaimer when publication is restricted to buy individually
	 */
	fun showDisclaimerPublicationRestricted()

	/**
	 * Displays the PayPal payment profile information
	 */
	fun showPaypalPaymentProfile(payerEmail: String?, description: String?)

	/**
	 * Displays the Credit Card payment profile information
	 */
	fun showCreditCardPaymentProfile(paymentProfile: UserPaymentProfileView)

	/**
	 * Displays the CheckoutView Loading
	 */
	override fun showLoading(showTransparentBackground: Boolean)

	/**
	 * Hides the PayPal webview if the user leaves the process
	 */
	fun hideState(hide: Boolean)

	/**
	 * Hides the purchase loading dialog
	 */
	fun hideLoading()

	/**
	 * Shows a message indicating that an unexpected error occurred during payment method call
	 */
	fun onPaymentProfileUnexpectedError()

	/**
	 * Shows a message indicating that a network error occurred during payment method call
	 */
	fun onPaymentProfileNetworkError()

	/**
	 * Shows a message indicating that an unexpected error occurred during the purchase process
	 */
	fun onPurchaseUnexpectedError()

	/**
	 * Shows a message indicating that a network error occurred during the purchase process
	 */
	fun onPurchaseNetworkError()

	/**
	 * Notifies that the coupon code was applied successfully
	 * @param couponCode the coupon code value applied
	 * @param discountValue the discount value applied
	 * @param sku the product's sku identifier
	 */
	fun onCouponApplied(couponCode: String?, discountValue: String?, sku: String)

	/**
	 * Notifies that the coupon code could not be applied
	 */
	fun onCouponNotApplied()

	/**
	 * Shows a message indicating that an unexpected error occurred during coupon code validation
	 */
	fun onCouponUnexpectedError()

	/**
	 * Notifies that the purchase was completed successfully
	 * @param publicationId the purchased magazine identifier
	 * @param issueId the purchased issue identifier
	 */
	fun notifyIssuePurchaseDone(issueId: Int, publicationId: Int)

	/**
	 * Updates the UI budges according to the number of issues purchased
	 */
	fun showNumberOfIssues(numberOfIssues: Int)

	/**
	 * Shows a list of toolbar badges for a bundle product purchase
	 */
	fun showToolbarBundle()

	/**
	 * Shows a list of toolbar badges for a single product purchase
	 */
	fun showToolbarIssue()

	/**
	 * Shows a list of toolbar badges for a subscription product purchase
	 */
	fun showToolbarSubscription()

	/**
	 * Notifies that the purchase was completed successfully
	 * @param publicationId the purchased magazine identifier
	 * @param subscriptionPlanId the purchased subscription plan identifier
	 */
	fun notifyMagazineSubscriptionPurchaseDone(publicationId: Int, subscriptionPlanId: Int)

	/**
	 * Displays custom UI for braintree
	 * @return the Braintree object for the received token
	 */
	fun onBrainTreeTokenReceived(clientToken: String): com.braintreepayments.api.BraintreeFragment?

	/**
	 * Initiates the 3d verification procedure for the given SCA request
	 * @param request Request to initiate the 3d security verification
	 */
	fun performPaymentVerification(request: com.braintreepayments.api.models.ThreeDSecureRequest)

	/**
	 * Shows price information
	 *
	 * @param totalBeforeTaxes Subscription price before taxes
	 * @param taxAmount Subscription tax amount
	 * @param duration Subscription duration
	 * @param totalAfterTaxes Subscription total amount
	 */
	fun showPriceInfo(totalBeforeTaxes: String, taxAmount: String, duration: String, totalAfterTaxes: String?)

	/**
	 * Displays an alert informing the user that there was an error during price update
	 */
	fun showPriceError()

	/**
	 * Shows the input for entering a coupon code.
	 */
	fun showAddCouponCode()
}
