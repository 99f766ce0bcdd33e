/*
 * Runs the checkout screen for a single issue, a subscription or a bundle, described by the
 * parcelable in the launch intent, and passes each user action to an injected CheckoutPresenter,
 * which answers through the CheckoutView methods here. onCreate inflates the layout, injects the
 * presenter, wires the click listeners, fills the cart from the intent and then asks the presenter
 * for the payment profile. After that, the presenter pushes price, billing and payment data back
 * and drives payment: it gets a Braintree fragment from a token, starts 3-D Secure verification,
 * and the nonce or error returns through the Braintree listener methods. Coupons go through one
 * lazily created dialog fragment, and finished purchases are announced as sticky EventBus events.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.ThreeDSecure
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PaymentMethodNonce
import com.braintreepayments.api.models.ThreeDSecureRequest
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.snackbar.Snackbar
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.ActivityPurchaseConfirmationBinding
import com.calnovo.baseapplication.binding.PurchaseConfirmationFooterBinding
import com.calnovo.baseapplication.gigya.util.blockRotation
import com.calnovo.baseapplication.gigya.util.maskEmail
import com.calnovo.baseapplication.gigya.util.restoreRotation
import com.calnovo.baseapplication.injection.component.PurchaseConfirmationComponent2
import com.calnovo.baseapplication.injection.factory.PurchaseConfirmationModule
import com.calnovo.baseapplication.issue.presentation.view.custom.CouponDialogFragment
import com.calnovo.baseapplication.magazine.contract.CheckoutPresenter
import com.calnovo.baseapplication.magazine.contract.CheckoutView
import com.calnovo.baseapplication.filter.IssueDetailChangedStickyEvent
import com.calnovo.baseapplication.issue.model.ProductPurchaseView
import com.calnovo.baseapplication.payment.profile.UserPaymentProfileView
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import org.greenrobot.eventbus.EventBus
import app.issue.details.PurchaseType
import app.core.billing.factories.BillingModule
import platform.modules.core.presentation.extensions.addHyperlink
import f.k.d.c.ui.createSnackBar
import f.k.d.c.ui.hide
import f.k.d.c.ui.dismissProgress as hideProgress
import com.calnovo.baseapplication.issue.presentation.view.activity.PurchaseConfirmationTag.TAG
import f.k.d.c.ui.isEmpty
import f.k.d.c.ui.loadSourceWithoutListener
import platform.modules.core.presentation.extensions.removeHyperlink
import f.k.d.c.ui.show
import f.k.d.c.ui.showProgress
import f.k.d.c.ui.toUri
import javax.inject.Inject

/**
 * Serves as the presenter's view, the coupon dialog's listener and the Braintree error and nonce
 * listener, so all the payment callbacks end up in this one activity.
 */
class PurchaseConfirmationActivity : ErrorViewActivity(), CheckoutView, CouponDialogFragment.CouponCodeActionsListener,
    BraintreeErrorListener, PaymentMethodNonceCreatedListener {

    /**
     * Set by initializeInjector during onCreate; because it is lateinit, any use before injection
     * throws.
     */
    @Inject
    override lateinit var presenter: CheckoutPresenter
    /**
     * Binding for the whole screen; the cart, price and payment-info views are all reached through
     * its nested bindings.
     */
    private lateinit var purchaseConfirmationActivity: ActivityPurchaseConfirmationBinding
    /**
     * Bound to the same root view rather than inflated, so it gives typed access to footer views
     * that already belong to the screen layout.
     */
    private lateinit var purchaseConfirmationFooterBinding: PurchaseConfirmationFooterBinding
    /**
     * Stays null until onBrainTreeTokenReceived creates a fragment; performPaymentVerification
     * checks it before use.
     */
    private var braintreeFragment: BraintreeFragment? = null
    /**
     * Assigned only when one of the showToolbar methods calls setToolbarTitle.
     */
    private lateinit var toolbar: CalnovoToolbar

    /**
     * A single instance is reused for every coupon attempt, so later error, dismiss and applied
     * calls reach the same dialog the user opened.
     */
    private val couponCodeDialogFragment: CouponDialogFragment by lazy { CouponDialogFragment() }

    /**
     * Read on first use from the "EXTRA_PRODUCT_PURCHASE" extra; a missing extras bundle or
     * parcelable throws at that point, first during setInitialData in onCreate.
     */
    override val productPurchaseView: ProductPurchaseView by lazy {
        intent!!.extras!!.getParcelable<ProductPurchaseView>("EXTRA_PRODUCT_PURCHASE")!!
    }

    public override fun getSignInTitle() = getString(R.string.sign_in_button)

    /**
     * Builds the component from the application component, the activity module, a module made with
     * this activity and a billing module, then injects the presenter into this activity.
     */
    fun initializeInjector() {
        val factoryModule = PurchaseConfirmationModule(this)
        val component = PurchaseConfirmationComponent2.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .purchaseConfirmationModule(factoryModule)
            .giapActivityModule(BillingModule(this))
            .build()
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The footer binding must be bound to this root before setContentView, because
        // initializeListeners and setInitialData reach footer views through it.
        purchaseConfirmationActivity = ActivityPurchaseConfirmationBinding.inflate(layoutInflater)
        val coordinator = purchaseConfirmationActivity.root
        purchaseConfirmationFooterBinding = PurchaseConfirmationFooterBinding.bind(coordinator)
        setContentView(coordinator)
        // Injection has to come before the getPaymentProfile call below and before any click
        // handler can run, since these all go through the presenter.
        initializeInjector()
        initializeListeners()
        setInitialData()
        // Starts loading the user's payment profile; the screen only learns the result through the
        // CheckoutView callbacks below.
        presenter.getPaymentProfile()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the links that addTextHyperlink put on the consent text.
        purchaseConfirmationFooterBinding.purchaseConsent.removeHyperlink()
    }

    /**
     * Runs after each show*Info method has set the consent text. Subscriptions get a
     * cancel-anytime link first; every product type gets the terms-of-service link, and each link
     * calls back into the presenter.
     */
    private fun addTextHyperlink(isSubscription: Boolean = false) {
        if (isSubscription) {
            purchaseConfirmationFooterBinding.purchaseConsent.addHyperlink(getString(R.string.cancel_anytime_item)) { presenter.openCancelAnytime() }
        }
        purchaseConfirmationFooterBinding.purchaseConsent.addHyperlink(getString(R.string.sign_up_terms_of_service)) { presenter.openTermsOfService() }
    }


    private fun hideAddCouponCode() {
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.addCoupon.hide()
    }

    override fun showAddCouponCode() {
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.addCoupon.show()
    }

    private fun initializeListeners() {
        purchaseConfirmationFooterBinding.btnPurchase.setOnClickListener { presenter.onClickPurchaseButton() }
        // Cancel just closes the screen without telling the presenter.
        purchaseConfirmationFooterBinding.btnCancel.setOnClickListener { finish() }
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.addCoupon.setOnClickListener {
            // The listener is set again on each click, before show, so the dialog's submissions
            // always reach this activity.
            couponCodeDialogFragment.setCouponCodeActionsListener(this@PurchaseConfirmationActivity)
            couponCodeDialogFragment.show(supportFragmentManager, CouponDialogFragment.TAG)
        }
        purchaseConfirmationActivity.purchasePaymentSummaryViewId.editPaymentInfo.setOnClickListener {
            presenter.clickEditPaymentProfile()
        }
        // Removing a coupon re-prices the cart locally; see deleteCouponApplied.
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.deleteCoupon.setOnClickListener {
            deleteCouponApplied()
        }
    }


    /**
     * Picks the cart layout by purchase type and replaces missing values with empty text. For
     * example, a subscription with no subscriptionPurchaseView gets an empty cover string, and its
     * subtitle is formatted with 0 issues.
     */
    private fun setInitialData() {
        when (productPurchaseView.type) {
            is PurchaseType.IssueType -> {
                val imageUrl = (productPurchaseView.issuePurchaseView?.coverImage).orEmpty()
                val title = productPurchaseView.publicationName.orEmpty()
                val subtitle = productPurchaseView.issuePurchaseView?.issueName.orEmpty()
                showSingleIssueInfo(imageUrl, title, subtitle)
            }
            is PurchaseType.SubscriptionType -> {
                val imageUrl = (productPurchaseView.subscriptionPurchaseView?.latestIssueCover).orEmpty()
                val title = productPurchaseView.publicationName.orEmpty()
                val numberOfIssues = productPurchaseView.subscriptionPurchaseView?.numberOfIssues ?: 0
                showSubscriptionInfo(imageUrl, title, numberOfIssues)
            }
            is PurchaseType.BundleType -> {
                showBundleInfo()
            }
        }
    }

    private fun setToolbarTitle(title: String) {
        // The toolbar is looked up and attached on every call, so calling a second showToolbar
        // method only changes the title.
        toolbar = findViewById(R.id.toolbar)
        toolbar.attachToActivity(this)
        toolbar.setBackNavigationEnabled(true)
        toolbar.setTitleVisible(true)
        toolbar.setTitle(title)
    }

    private fun showSingleIssueInfo(cover: String, titleString: String, subtitleString: String) {
        // Loads the issue cover with corners rounded by the rounded_image_corner dimension.
        loadSourceWithoutListener(
            view = purchaseConfirmationActivity.purchaseCartSummaryViewId.ivCover,
            uri = cover.toUri(),
            roundedCorners = RoundedCorners(resources.getDimensionPixelOffset(R.dimen.rounded_image_corner))
        )
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.tvCartTitle.text = titleString
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.tvCartSubtitle.text = subtitleString
        // Formats the single-issue disclaimer with the app name; the terms link is then added to
        // this text.
        purchaseConfirmationFooterBinding.purchaseConsent.text = getString(
            R.string.purchase_disclaimer_single_issue,
            getString(R.string.application_name)
        )
        addTextHyperlink()
    }

    /**
     * Bundles have no cover or title and subtitle; instead, the brand and description views are
     * shown.
     */
    private fun showBundleInfo() {
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.tvAycrBrand.visibility = View.VISIBLE
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.tvCartTitle.visibility = View.GONE
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.tvCartSubtitle.visibility = View.GONE
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.tvAycrDesc.visibility = View.VISIBLE
        purchaseConfirmationActivity.purchaseCartSummaryViewId.ivCover.visibility = View.GONE
        purchaseConfirmationFooterBinding.purchaseConsent.text = getString(
            R.string.purchase_disclaimer_bundle,
            getString(R.string.application_name)
        )
        addTextHyperlink()
        // On phones only, drops the top constraint of the cart view inside the summary
        // ConstraintLayout. The set is cloned from the current layout, its TOP constraint is
        // cleared and the result is applied back; tablets keep the layout unchanged.
        if (UIUtilsSDK.isTablet(this).not()) {
            with(ConstraintSet()) {
                clone(purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartSummaryView as ConstraintLayout)
                clear(
                    purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.root.id,
                    ConstraintSet.TOP
                )
                applyTo(purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartSummaryView as ConstraintLayout)
            }
        }
    }

    private fun showSubscriptionInfo(latestIssueCover: String?, titleString: String, numberOfIssues: Int) {
        if (latestIssueCover != null) {
            val roundedCorners = RoundedCorners(resources.getDimensionPixelOffset(R.dimen.rounded_image_corner))
            loadSourceWithoutListener(
                view = purchaseConfirmationActivity.purchaseCartSummaryViewId.ivCover,
                uri = latestIssueCover.toUri(),
                roundedCorners = roundedCorners
            )
        }
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.tvCartTitle.text = titleString
        // The subtitle is the subscribe_description string formatted with the issue count, such as
        // 12 for a twelve-issue plan; showNumberOfIssues can replace it later.
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.tvCartSubtitle.text = getString(
            R.string.subscribe_description,
            numberOfIssues
        )
        purchaseConfirmationFooterBinding.purchaseConsent.text = getString(
            R.string.purchase_disclaimer_subscription,
            getString(R.string.application_name)
        )

        // Passing true adds the cancel-anytime link, which only subscriptions get.
        addTextHyperlink(true)
    }

    override fun showToolbarIssue() {
        setToolbarTitle(getString(R.string.purchase_payment_summary_buy_issue_title))
    }

    override fun showToolbarSubscription() {
        setToolbarTitle(getString(R.string.purchase_payment_summary_subscribe_title))
    }

    /**
     * Bundles reuse the subscription title.
     */
    override fun showToolbarBundle() {
        setToolbarTitle(getString(R.string.purchase_payment_summary_subscribe_title))
    }

    /**
     * Fills the first row from whichever value is present. A non-empty email gives an email label
     * and the masked email. Otherwise, a non-empty maskName becomes the label and the item is
     * hidden. Otherwise, both views are hidden. The second row is always hidden for this profile.
     */
    override fun showPaypalPaymentProfile(email: String?, maskName: String?) {
        purchaseConfirmationActivity.purchasePaymentSummaryViewId.paymentInfoView.let {
            it.secondRow.visibility = View.GONE
            it.tvPaymentMethod.text = getString(R.string.payment_info_paypal)
            when {
                email != null && isEmpty(email).not() -> {
                    it.tvFirstRowLabel.text = getString(R.string.payment_summary_email_address)
                    it.tvFirstRowItem.text = email.maskEmail()
                }
                maskName != null && isEmpty(maskName).not() -> {
                    it.tvFirstRowLabel.text = maskName
                    it.tvFirstRowItem.hide()
                }
                else -> {
                    it.tvFirstRowLabel.hide()
                    it.tvFirstRowItem.hide()
                }
            }
        }
    }

    /**
     * Shows the second row, which the other profile type hides. It holds the card holder's first
     * and last name and the card number masked with last4.
     */
    override fun showCreditCardPaymentProfile(creditCardProfile: UserPaymentProfileView) {
        purchaseConfirmationActivity.purchasePaymentSummaryViewId.paymentInfoView.let {
            it.secondRow.visibility = View.VISIBLE
            it.tvPaymentMethod.text =
                getString(R.string.payment_summary_credit_card, creditCardProfile.provider)
            it.tvFirstRowLabel.text = getString(R.string.payment_summary_card_holder)
            it.tvFirstRowItem.text = "${creditCardProfile.firstName} ${creditCardProfile.lastName}"
            it.tvSecondRowLabel.text = getString(R.string.payment_summary_card_number)
            it.tvSecondRowItem.text = getString(
                R.string.payment_summary_credit_card_mask,
                creditCardProfile.last4
            )
        }
    }

    /**
     * Writes the billing address fields; whether the state row is visible is controlled separately
     * by hideState.
     */
    override fun showBillingInfo(address: String, city: String, state: String, country: String) {
        purchaseConfirmationActivity.purchasePaymentSummaryViewId.paymentInfoView.let {
            it.tvAddress.text = address
            it.tvCity.text = city
            it.tvState.text = state
            it.tvCountry.text = country
        }
    }

    /**
     * A short-lived message with no action; if createSnackBar returns null, nothing is shown.
     */
    override fun onPurchaseUnexpectedError() {
        createSnackBar(
            getString(R.string.unexpected_error),
            Snackbar.LENGTH_LONG,
            resources.getInteger(R.integer.snackbar_max_lines)
        )?.show()
    }

    override fun onPurchaseNetworkError() {
        createSnackBar(
            getString(R.string.network_error),
            Snackbar.LENGTH_LONG,
            resources.getInteger(R.integer.snackbar_max_lines)
        )?.show()
    }

    /**
     * Stays on screen until dismissed, and its retry action reloads the payment profile.
     */
    override fun onPaymentProfileUnexpectedError() {
        createSnackBar(
            getString(R.string.unexpected_error),
            Snackbar.LENGTH_INDEFINITE,
            resources.getInteger(R.integer.snackbar_max_lines)
        )?.apply {
            setAction(getString(R.string.retry)) {
                presenter.getPaymentProfile()
            }
            show()
        }
    }

    override fun onPaymentProfileNetworkError() {
        createSnackBar(
            getString(R.string.network_error),
            Snackbar.LENGTH_INDEFINITE,
            resources.getInteger(R.integer.snackbar_max_lines)
        )?.apply {
            setAction(getString(R.string.retry)) {
                presenter.getPaymentProfile()
            }
            show()
        }
    }

    /**
     * Its retry action also reloads the payment profile, the same call onCreate uses to start
     * loading the screen's data.
     */
    override fun showPriceError() {
        createSnackBar(
            getString(R.string.product_price_error_message),
            Snackbar.LENGTH_INDEFINITE,
            resources.getInteger(R.integer.snackbar_max_lines)
        )?.apply {
            setAction(getString(R.string.retry)) {
                presenter.getPaymentProfile()
            }
            show()
        }
    }

    override fun showNumberOfIssues(numberOfIssues: Int) {
        // Replaces the subtitle set by showSubscriptionInfo with a newly formatted issue count.
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.tvCartSubtitle.text =
            getString(R.string.subscribe_description, numberOfIssues)
    }

    override fun showLoading(isVisible: Boolean) {
        showProgress(isVisible)
    }

    override fun hideLoading() {
        hideProgress()
    }

    /**
     * The dialog can't be cancelled, so its button is the only way out, and that button also
     * closes the screen.
     */
    override fun showDisclaimerPublicationRestricted() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage(R.string.publication_country_restricted)
        dialogBuilder.setPositiveButton(R.string.publication_country_restricted_understanding) { dialog, which ->
            dialog.dismiss()
            finish()
        }
        dialogBuilder.setCancelable(false)
        dialogBuilder.create().show()
    }

    /**
     * Lets the presenter lock orientation around steps that must not restart the activity, then
     * restore it with allowRotationUI.
     */
    override fun blockRotationUI() {
        blockRotation()
    }

    override fun allowRotationUI() {
        restoreRotation()
    }

    /**
     * On an InvalidArgumentException the error is only logged and the previous field value is
     * returned, which is null if no earlier token succeeded.
     */
    override fun onBrainTreeTokenReceived(token: String): BraintreeFragment? {
        try {
            braintreeFragment = BraintreeFragment.newInstance(this, token)
        } catch (exception: InvalidArgumentException) {
            // There was an issue with your authorization string.
            Log.e(TAG, "InvalidArgumentException: $exception")
        }
        return braintreeFragment
    }

    override fun performPaymentVerification(threeDSecureRequest: ThreeDSecureRequest) {
        // The mutable property is copied to a local so the null check carries over to the
        // verification call.
        val braintreeFragment = braintreeFragment
        if (braintreeFragment != null) {
            ThreeDSecure.performVerification(braintreeFragment, threeDSecureRequest)
        } else {
            Log.e(TAG, "Braintree is null")
            // With no fragment, verification can't start, so the user sees the generic purchase
            // error instead.
            onPurchaseUnexpectedError()
        }
    }

    /**
     * A Braintree error doesn't stop the purchase; it is logged and doPurchase is called without a
     * nonce.
     */
    override fun onError(error: Exception?) {
        Log.e(TAG, "Unexpected error performing 3DS verification: ${error?.message}")
        presenter.doPurchase()
    }

    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
        // A successful nonce from verification goes straight to the purchase call.
        presenter.doPurchase(paymentMethodNonce.nonce)
    }

    override fun onCouponCodeSubmitted(coupon: String) {
        presenter.checkPriceWithCouponCode(coupon)
    }

    override fun onCouponNotApplied() {
        // The dialog stays open and shows its coupon error.
        couponCodeDialogFragment.onCouponCodeError()
    }

    /**
     * Dismisses only when the fragment is both registered under its tag and added, so a closed
     * dialog is left alone.
     */
    override fun onCouponUnexpectedError() {
        if (supportFragmentManager.findFragmentByTag(CouponDialogFragment.TAG) != null &&
            couponCodeDialogFragment.isAdded
        ) couponCodeDialogFragment.dismiss()
    }

    /**
     * Writes the price lines; when isEmpty reports taxFormat empty the tax label is hidden,
     * otherwise it is shown with that text.
     */
    override fun showPriceInfo(
        initialPrice: String,
        tax: String,
        totalPrice: String,
        taxFormat: String?
    ) {
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.let {
            it.tvOrderPrice.text = initialPrice
            it.tvVat.text = tax
            it.tvTotal.text = totalPrice
            if (isEmpty(taxFormat)) {
                it.tvVatLabel.hide()
            } else {
                it.tvVatLabel.show()
                it.tvVatLabel.text = taxFormat
            }
        }
    }

    /**
     * Only the state row is toggled; the other billing rows stay as they are.
     */
    override fun hideState(isHidden: Boolean) {
        purchaseConfirmationActivity.purchasePaymentSummaryViewId.paymentInfoView.rowState.visibility =
            if (isHidden) View.GONE else View.VISIBLE
    }

    /**
     * Clears the coupon by re-pricing with an empty code, shows loading and hides the
     * applied-coupon views, so the cart looks as it did before any coupon.
     */
    private fun deleteCouponApplied() {
        showAddCouponCode()
        presenter.checkPriceWithCouponCode("")
        showLoading()
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.couponAppliedContainer.hide()
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.couponCodeAppliedTitle.hide()
    }

    /**
     * A null couponCode keeps the previous coupon text. A null discountSavings hides the savings
     * line instead of showing stale text. The total is always overwritten, and the dialog is
     * closed last.
     */
    override fun onCouponApplied(couponCode: String?, discountSavings: String?, totalPrice: String) {
        hideAddCouponCode()
        couponCode?.let {
            purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.couponApplied.text =
                couponCode
        }
        discountSavings?.let {
            purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.couponAppliedTotal.show()
            purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.couponAppliedTotal.text =
                discountSavings
        } ?: run {
            purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.couponAppliedTotal.hide()
        }
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.tvTotal.text =
            totalPrice
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.couponCodeAppliedTitle.show()
        purchaseConfirmationActivity.purchaseCartSummaryViewId.purchaseCartViewId.couponAppliedContainer.show()
        couponCodeDialogFragment.dismissAfterCouponApplied()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored.
        when (requestCode) {
            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // With an OK result, the profile is reloaded with true, and any applied coupon
                    // is removed so the price is recalculated without it.
                    presenter.getPaymentProfile(true)
                    deleteCouponApplied()
                }
            }
            1003 -> {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.getUpdatedPrice()
                } else {
                    // Any result other than OK for this request closes the screen.
                    finish()
                }
            }
        }
    }

    /**
     * Not part of CheckoutView; it shows the same message as an unexpected purchase error.
     */
    fun onVerificationUnexpectedError() {
        onPurchaseUnexpectedError()
    }

    override fun notifyIssuePurchaseDone(issueId: Int, publicationId: Int) {
        // The event is posted sticky, so subscribers that register later still receive the latest
        // one; true marks a single-issue purchase.
        EventBus.getDefault()
            .postSticky(
                IssueDetailChangedStickyEvent(
                    issueId,
                    publicationId,
                    true
                )
            )
    }

    override fun notifyMagazineSubscriptionPurchaseDone(issueId: Int, publicationId: Int) {
        // Same event as for issues, but with false marking a subscription purchase.
        EventBus.getDefault()
            .postSticky(
                IssueDetailChangedStickyEvent(
                    issueId,
                    publicationId,
                    false
                )
            )
    }

    /**
     * Both getters return string resources that the presenter reads as the source-screen values
     * for this checkout.
     */
    override fun getSourceScreen() =
        getString(R.string.zsdk_an_value_sourcescreen_issue_profile)

    override fun getPaymentUpdateSourceScreen() =
        getString(R.string.an_value_payment_info_source_screen_purchase_confirmation)
}
