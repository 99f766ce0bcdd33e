/*
 * Shows the user's stored payment profile and lets them add, edit or delete it, while the injected
 * presenter does the fetching, deleting and navigation and reports back through this view's
 * callbacks. onCreate injects the presenter, inflates the binding and asks for the profile. Each
 * callback then switches which of the progress bar, summary, call-to-action and error panels is
 * visible. The profile id and type are kept between callbacks because the delete, retry,
 * navigation and tracking calls all read them. isPaymentUpdated, set from onActivityResult,
 * decides which result code is returned when the user leaves.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.ActivityPaymentSummaryBinding
import com.calnovo.baseapplication.gigya.util.maskEmail
import com.calnovo.baseapplication.injection.component.DaggerPaymentSummaryComponent
import com.calnovo.baseapplication.injection.factory.CommerceModule
import com.calnovo.baseapplication.payment.view.PaymentMethodDeleteView
import com.calnovo.baseapplication.payment.view.PaymentMethodsPresenter
import com.calnovo.baseapplication.payment.profile.UserPaymentProfileView
import com.calnovo.core.presentation.view.CalnovoToolbar
import javax.inject.Inject
import app.analytics.Analytics
import f.k.d.c.ui.createSnackBar
import f.k.d.c.ui.hide
import f.k.d.c.ui.show

class PaymentSummaryActivity : ErrorViewActivity(), PaymentMethodDeleteView {

    /**
     * Filled by setupComponent, so nothing may call the presenter before that runs in onCreate.
     */
    @Inject
    override lateinit var presenter: PaymentMethodsPresenter
    /**
     * Assigned in onCreate, and every view callback reads it, so a callback arriving before
     * inflation would hit an uninitialized lateinit.
     */
    private lateinit var paymentSummaryActivity: ActivityPaymentSummaryBinding
    /**
     * Set in onActivityResult and turned into RESULT_OK or RESULT_CANCELED by
     * returnIfPaymentUpdated.
     */
    private var isPaymentUpdated = false
    /**
     * Read only as a guard in showDeletePaymentSnackbarWithMessage: when it is null, no snackbar
     * is shown.
     */
    private var rootView: View? = null
    private lateinit var toolbar : CalnovoToolbar

    /**
     * -1 and "" mean no profile is loaded. onPaymentProfileReceived fills these and
     * onPaymentMethodDeleted resets them.
     */
    private var userPaymentProfileId: Long = -1
    private var userPaymentProfileType: String = ""
    /**
     * Stays "" when the intent has no source-screen extra. It is passed to navigation and click
     * tracking.
     */
    private var sourceScreen: String = ""

    /**
     * Built lazily on first show and reused. The confirm lambda reads the id and type fields when
     * it is clicked, so it deletes whatever profile is current at that moment, not when the dialog
     * was built.
     */
    private val deletionDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.payment_summary_delete))
            .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                dialog.dismiss()
                presenter.deletePaymentMethod(userPaymentProfileId, userPaymentProfileType)
            }
            .setNegativeButton(getString(R.string.cancel), DismissDialogListener)
            .create()
    }

    /**
     * Has only an OK button, so this path never leads to a delete call.
     */
    private val renewableSubscriptionsDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setMessage(
                getString(
                    R.string.payment_summary_auto_renewable_subscription,
                    getString(R.string.application_name)
                )
            )
            .setPositiveButton(getString(android.R.string.ok), DismissDialogListener)
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = findViewById(android.R.id.content)
        // Must precede the presenter call below, because injection happens here.
        setupComponent()
        paymentSummaryActivity = ActivityPaymentSummaryBinding.inflate(layoutInflater)
        setContentView(paymentSummaryActivity.root)
        setToolbar()
        setListeners()
        // Results come back through onPaymentProfileReceived, showPaymentMethodCallToAction or the
        // error callbacks.
        presenter.fetchUserPaymentProfile()
        trackScreen()
        // Setting this after setListeners still works, because the click lambdas read the field
        // only when clicked.
        if (intent.hasExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN")) {
            sourceScreen = intent.getStringExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN") ?: ""
        }
    }

    /**
     * Handles the toolbar's home item by setting the result and consuming the event, without
     * calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        returnIfPaymentUpdated()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The result has to be set before the default back handling closes the activity.
        returnIfPaymentUpdated()
        super.onBackPressed()
    }

    override fun onNetworkError() {
        showErrorView()
    }

    override fun onUnexpectedError() {
        showErrorView()
    }

    /**
     * Hides the call to action and the error view, then fills the summary from the profile.
     */
    override fun onPaymentProfileReceived(profile: UserPaymentProfileView) {
        paymentSummaryActivity.paymentMethodCallToActionId.paymentMethodCallToActionRoot.hide()
        paymentSummaryActivity.errorViewId.errorView.hide()
        profile?.let {
            userPaymentProfileId = profile.id
            // The match ignores case, so "paypal" or "PAYPAL" also take this branch, and any other
            // provider, null included, is treated as a card.
            if ("PayPal".equals(profile.provider, ignoreCase = true)) {
                // This resource string becomes the type sent with delete, navigation and tracking
                // calls.
                userPaymentProfileType = getString(R.string.an_value_payment_method_type_paypal)
                setupPaypalFields(profile)
            } else {
                userPaymentProfileType = getString(R.string.an_value_payment_method_type_creditcard)
                setupCreditCardFields(profile)
            }
            setupBillingInfoFields(profile)
        }
    }

    /**
     * Built on first call and reused, like the deletion dialog.
     */
    override fun showAutoRenewableSubscriptionAlert() {
        renewableSubscriptionsDialog.show()
    }

    override fun showDeleteConfirmationDialog() {
        deletionDialog.show()
    }

    /**
     * No stored method: only the add-payment call to action stays visible.
     */
    override fun showPaymentMethodCallToAction() {
        paymentSummaryActivity.progressBar.hide()
        paymentSummaryActivity.paymentSummaryViewId.paymentSummaryRoot.hide()
        paymentSummaryActivity.paymentMethodCallToActionId.paymentMethodCallToActionRoot.show()
    }

    override fun onPaymentMethodDeleted() {
        // After a delete, any later navigation or retry sends -1 and "" until a profile is fetched
        // again.
        userPaymentProfileId = -1
        userPaymentProfileType = ""
        paymentSummaryActivity.paymentSummaryViewId.paymentSummaryRoot.hide()
        paymentSummaryActivity.paymentMethodCallToActionId.paymentMethodCallToActionRoot.show()
    }

    override fun onDeletePaymentMethodNetworkError() {
        val message = getString(R.string.network_error)
        // The snackbar offers a retry that repeats the same delete request.
        showDeletePaymentSnackbarWithMessage(message)
    }

    override fun onDeletePaymentMethodUnexpectedError() {
        val message = getString(R.string.unexpected_error)
        showDeletePaymentSnackbarWithMessage(message)
    }

    private fun showErrorView() {
        paymentSummaryActivity.paymentMethodCallToActionId.paymentMethodCallToActionRoot.hide()
        paymentSummaryActivity.paymentSummaryViewId.paymentSummaryRoot.hide()
        paymentSummaryActivity.errorViewId.errorView.show()
    }

    /**
     * Hides every content panel so that only the progress bar shows.
     */
    override fun showLoading(isLoading: Boolean) {
        paymentSummaryActivity.progressBar.show()
        paymentSummaryActivity.paymentMethodCallToActionId.paymentMethodCallToActionRoot.hide()
        paymentSummaryActivity.paymentSummaryViewId.paymentSummaryRoot.hide()
        paymentSummaryActivity.errorViewId.errorView.hide()
    }

    override fun hideLoading() {
        // Shows the summary panel but leaves the call to action hidden.
        // showPaymentMethodCallToAction hides the summary again when there is no profile.
        paymentSummaryActivity.progressBar.hide()
        paymentSummaryActivity.paymentSummaryViewId.paymentSummaryRoot.show()
    }

    private fun setupCreditCardFields(profile: UserPaymentProfileView) {
        val paymentInformationViewId = paymentSummaryActivity.paymentSummaryViewId.paymentInformationViewId
        // Shown again here because the PayPal branch hides this row, and the same views are reused
        // across profiles.
        paymentInformationViewId.secondRow.show()
        paymentInformationViewId.tvPaymentMethod?.text =
                getString(R.string.payment_summary_credit_card, profile.provider)
        paymentInformationViewId.tvFirstRowLabel?.text =
                getString(R.string.payment_summary_card_holder)
        // The first and last name are joined with one space.
        val fullName = "${profile.firstName} ${profile.lastName}"
        paymentInformationViewId.tvFirstRowItem.text = fullName
        paymentInformationViewId.tvSecondRowLabel.text =
                getString(R.string.payment_summary_card_number)
        // "0000" is shown with the fully masked card number
        if ("0000" == profile.last4) {
            paymentInformationViewId.tvSecondRowItem?.text =
                    getString(R.string.payment_summary_credit_all_card_mask)
        } else {
            // For example, a last4 of "4242" is formatted into the masked card-number string.
            paymentInformationViewId.tvSecondRowItem?.text =
                    getString(R.string.payment_summary_credit_card_mask, profile.last4)
        }
    }

    private fun setupPaypalFields(profile: UserPaymentProfileView) {
        val paymentInformationViewId = paymentSummaryActivity.paymentSummaryViewId.paymentInformationViewId
        // PayPal uses only the first row.
        paymentInformationViewId.secondRow.hide()
        paymentInformationViewId.tvPaymentMethod.text = getString(R.string.payment_info_paypal)
        paymentInformationViewId.tvFirstRowLabel.text = getString(R.string.payment_summary_email_address)
        // With no e-mail, the first-row item keeps its previous text, which may be a card holder
        // name from an earlier profile.
        profile.emailPaypal?.let {
            paymentInformationViewId.tvFirstRowItem.text = it.maskEmail()
        }
    }

    private fun setupBillingInfoFields(profile: UserPaymentProfileView) {
        val paymentInformationViewId = paymentSummaryActivity.paymentSummaryViewId.paymentInformationViewId
        paymentInformationViewId.tvAddress.text = profile.address
        paymentInformationViewId.tvCity.text = profile.city
        paymentInformationViewId.tvState.text = profile.provinceCode
        paymentInformationViewId.tvCountry.text = profile.countryCode
    }

    private fun setToolbar() {
        // The toolbar comes from the inflated layout, so this must run after setContentView.
        toolbar = findViewById(R.id.toolbar)
        toolbar.attachToActivity(this)
        toolbar.setBackNavigationEnabled(true)
        toolbar.setTitleVisible(true)
        toolbar.setTitle(getString(R.string.payment_info_title))
    }

    private fun returnIfPaymentUpdated() {
        if (isPaymentUpdated) {
            setResult(RESULT_OK)
        } else {
            setResult(RESULT_CANCELED)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 1003 with RESULT_OK, the profile is reloaded and the flag set, so
        // leaving reports RESULT_OK.
        isPaymentUpdated = if(requestCode == 1003 && resultCode == RESULT_OK){
            presenter.fetchUserPaymentProfile()
            true
        }else{
            false
        }
    }

    private fun setListeners() {
        // Adding both navigates and records a click. Editing (below) only navigates.
        paymentSummaryActivity.paymentMethodCallToActionId.addPaymentButton.setOnClickListener {
            presenter.navigateToUpdatePaymentInfo(
                "ActionAddPaymentMethod",
                sourceScreen,
                userPaymentProfileType
            )
            presenter.trackClickPaymentMethod("ClickAddPaymentMethod", sourceScreen)
        }
        paymentSummaryActivity.paymentSummaryViewId.btnUpdate.setOnClickListener {
            presenter.navigateToUpdatePaymentInfo(
                "ActionEditPaymentMethod",
                sourceScreen,
                userPaymentProfileType
            )
        }
        paymentSummaryActivity.paymentSummaryViewId.btnDelete.setOnClickListener {
            // Delete does not confirm directly. The presenter first checks auto-renewable
            // subscriptions, and that leads to one of the two dialogs.
            presenter.fetchAutoRenewableSubscriptions()
            presenter.trackClickPaymentMethod("ClickDeletePaymentMethod", sourceScreen, userPaymentProfileType)
        }
        paymentSummaryActivity.errorViewId.emptyStateViewCtaB.setOnClickListener {
            // The error view's button retries the initial profile fetch.
            presenter.fetchUserPaymentProfile()
        }
    }

    private fun setupComponent() {
        // applicationComponent and activityModule come from the base activity, and CommerceModule
        // receives this activity as the view.
        DaggerPaymentSummaryComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .paymentSummaryModule(CommerceModule(this))
            .build()
            .inject(this)
    }

    /**
     * Does nothing when rootView is null. The snackbar is indefinite, so it stays until the user
     * acts on it or it is dismissed.
     */
    private fun showDeletePaymentSnackbarWithMessage(message: String) = rootView?.let {
        val snackbar = createSnackBar(message,
            Snackbar.LENGTH_INDEFINITE,
            resources.getInteger(R.integer.snackbar_max_lines))
        snackbar?.setAction(getString(R.string.retry)) {
            // The retry sends the id and type current at the time of the tap.
            presenter.deletePaymentMethod(userPaymentProfileId, userPaymentProfileType)
        }
        snackbar?.show()
    }

    fun trackScreen(vararg params: String) {
        // Channel and screen names come from string resources and are sent to Analytics.logScreen.
        val channel: String = getString(R.string.an_more)
        val screen: String = getString(R.string.an_payment_info)
        Analytics.logScreen(channel, screen)
    }
}
