/*
 * Shows a free-trial offer for a product whose id comes from the launch intent. onCreate inflates
 * the layout and injects the presenter. It then asks the presenter to validate the trial and logs
 * an analytics screen. The presenter calls back into the view methods to show loading, a
 * subscription alert or the priced trial offer, and the offer's button hands control back to the
 * presenter. A result code from a launched activity is passed on at once and again on back press.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.ActivityFreeTrialBinding
import com.calnovo.baseapplication.gigya.util.formatPrice
import com.calnovo.baseapplication.injection.component.FreeTrialComponentImpl
import com.calnovo.baseapplication.injection.factory.FreeTrialModule
import com.calnovo.baseapplication.magazine.contract.FreeTrialInfoView
import com.calnovo.baseapplication.magazine.contract.FreeTrialPresenter
import app.analytics.Analytics
import app.core.billing.factories.BillingModule
import f.k.d.c.ui.DialogUtils
import f.k.d.c.ui.ViewVisibilityUtils
import javax.inject.Inject

class FreeTrialActivity : ErrorViewActivity(), FreeTrialInfoView {
    /**
     * Last result code received in onActivityResult, 0 until one arrives; onBackPressed re-applies
     * it as this activity's result.
     */
    private var activityResultCode: Int = 0
    @Inject override lateinit var presenter: FreeTrialPresenter

    /**
     * Read from the intent on every access. It throws if the intent has no extras, and yields 0 if
     * the extras lack the key.
     */
    private val appProductId: Long
        get() = intent.extras?.getLong("EXTRA_TARGET_KEY")!!

    private lateinit var freeTrialActivity: ActivityFreeTrialBinding

    override val signInTitle: String get() = getString(R.string.start_reading)
    override val sourceScreen: String get() = this.getString(R.string.zsdk_an_value_sourcescreen_issue_profile)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        freeTrialActivity = ActivityFreeTrialBinding.inflate(layoutInflater)
        setContentView(freeTrialActivity.root)
        // Must run before the next line, because the lateinit presenter throws if it is read
        // before injection.
        initializeInjector()
        presenter.validateFreeTrialAction(appProductId)
        trackScreen()
    }

    /**
     * Initializes the injection using free trial module
     */
    fun initializeInjector() {
        // Builds a component from the application component, the activity module, a billing module
        // and a free-trial module tied to this activity, then fills this activity's @Inject
        // fields.
        FreeTrialComponentImpl.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .giapActivityModule(BillingModule(this))
            .freeTrialModule(FreeTrialModule(this))
            .build()
            .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Kept so that leaving with back returns the same result code that was just set here.
        activityResultCode = resultCode
        setResult(resultCode)
        // Only request code 1001 with RESULT_OK rechecks subscriptions for the same product id.
        // For example, 1001 with RESULT_CANCELED only stores and forwards the code.
        when (1001 == requestCode && Activity.RESULT_OK == resultCode) {
            true -> presenter.checkUserSubscriptionsForTrialAction(appProductId)
            false -> Unit
        }
    }

    override fun onBackPressed() {
        setResult(activityResultCode)
        super.onBackPressed()
    }

    fun trackScreen(vararg params: String) {
        val screenParams: MutableMap<String, String> = HashMap()
        // The product id is the only screen parameter, keyed by a string resource; for example, id
        // 42 is sent as "42".
        screenParams[getString(R.string.an_param_product_id)] = appProductId.toString()

        Analytics.logScreen(
            getString(R.string.an_shop),
            getString(R.string.an_screen_product_page),
            screenParams)
    }

    /**
     * Shows subscription alert
     */
    override fun showSubscriptionAlert() {
        // Uses the same container and message as the trial offer, but the button navigates back to
        // the shop and the disclaimer is hidden.
        ViewVisibilityUtils.show(freeTrialActivity.activityFreeTrialContainerCv)
        freeTrialActivity.activityFreeTrialMessageTv.setText(getString(R.string.free_trial_description, getString(R.string.application_name)))
        freeTrialActivity.activityFreeTrialCtaB.setText(getString(R.string.back_to_shop))
        freeTrialActivity.activityFreeTrialCtaB.setOnClickListener { presenter.navigateToShop() }
        ViewVisibilityUtils.hide(freeTrialActivity.activityFreeTrialDisclaimerTv)
    }

    /**
     * Shows corresponding alert information of free trial
     *
     * @param price           price of free trial item
     * @param displayCurrency currency in which details should be given
     */
    override fun showFreeTrialInformationAlert(price: Double, displayCurrency: String) {
        ViewVisibilityUtils.show(freeTrialActivity.activityFreeTrialContainerCv)
        freeTrialActivity.activityFreeTrialMessageTv.setText(getString(R.string.free_trial_description, getString(R.string.application_name)))
        freeTrialActivity.activityFreeTrialCtaB.setText(getString(R.string.free_trial_activity_button))
        freeTrialActivity.activityFreeTrialCtaB.setOnClickListener { presenter.performFreeTrialAction() }
        // The price is formatted with the display currency and then placed into the disclaimer
        // text shown under the button.
        val freeTrialActionInformation = formatPrice(displayCurrency, price)
        freeTrialActivity.activityFreeTrialDisclaimerTv.setText(getString(R.string.aycr_free_trial_text, freeTrialActionInformation))
        ViewVisibilityUtils.show(freeTrialActivity.activityFreeTrialDisclaimerTv)
    }

    /**
     * Shows loading status
     */
    override fun showLoading(show: Boolean) {
        ViewVisibilityUtils.show(freeTrialActivity.activityFreeTrialLoadingContainerLl)
    }

    /**
     * Hides loading status
     */
    override fun hideLoading() {
        ViewVisibilityUtils.hide(freeTrialActivity.activityFreeTrialLoadingContainerLl)
    }

    /**
     * Shows network error
     */
    fun onNetworkError() {
        val snackbarMessage = getString(R.string.network_error)
        // The snackbar carries a retry label and takes its maximum line count from resources. It
        // can be null, in which case nothing is shown.
        val snackBar = DialogUtils.createSnackBar(this,
                snackbarMessage,
                Snackbar.LENGTH_LONG,
                resources.getInteger(R.integer.snackbar_max_lines),
                getString(R.string.retry))
        snackBar?.show()
    }

    /**
     * Shows unexpected error
     */
    fun onUnexpectedError() {
        // The created snackbar is shown here, as in onNetworkError; nothing is shown if it is null.
        DialogUtils.createSnackBar(
            this,
            getString(R.string.unexpected_error),
            Snackbar.LENGTH_LONG,
            resources.getInteger(R.integer.snackbar_max_lines),
            getString(R.string.retry)
        )?.show()
    }
}
