package com.calnovo.baseapplication.issue.presentation.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.snackbar.Snackbar
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.ActivityThankYouBinding
import com.calnovo.baseapplication.gigya.util.formatPrice
import com.calnovo.baseapplication.injection.component.ThankYouComponentImpl
import com.calnovo.baseapplication.injection.factory.ThankYouModule
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment
import com.calnovo.baseapplication.magazine.contract.IssueDataView
import com.calnovo.baseapplication.magazine.contract.PurchaseTrackingView
import com.calnovo.baseapplication.issue.model.OrderResultView
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.presentation.download.event.DownloadErrorEvent
import com.calnovo.services.model.PromotionType
import app.analytics.Analytics
import f.k.d.c.ui.createSnackBar
import f.k.d.c.ui.dismissProgress
import f.k.d.c.ui.hide
import f.k.d.c.ui.loadSourceWithoutListener
import f.k.d.c.ui.showProgress
import app.shared.core.common.ui.toImageSource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class ThankYouActivity : ErrorViewActivity(), IssueDataView, View.OnClickListener {

    private lateinit var toolbar: CalnovoToolbar

    @Inject
    override lateinit var presenter: PurchaseTrackingView

    private lateinit var thankYouActivity: ActivityThankYouBinding
    private var forbiddenDownloadDialog: ForbiddenDownloadDialogFragment? = null
    /**
     * Read from the intent extras on every access, never cached. A missing
     * "EXTRA_ORDER_RESULT_VIEW" extra throws a NullPointerException at the first use in onCreate.
     */
    private val orderResultView: OrderResultView
        get() = intent.extras?.getParcelable<OrderResultView>("EXTRA_ORDER_RESULT_VIEW")!!

    /**
     * Null when the extra is absent. Only a PromotionType.FreeTrialOffer value changes what the
     * screen shows.
     */
    private val promoType: PromotionType?
        get() = intent.extras?.getParcelable("EXTRA_ORDER_PROMO_TYPE")

    private val appliedCampaignCode: String?
        get() = intent.extras?.getString("EXTRA_APPLIED_CAMPAIGN_CODE", null)

    private fun getViews() {
        thankYouActivity = ActivityThankYouBinding.inflate(layoutInflater)
        setContentView(thankYouActivity.root)
        toolbar = findViewById(R.id.toolbar)
        toolbar.attachToActivity(this)
        toolbar.setBackNavigationEnabled(true)
        toolbar.setTitleVisible(true)
        toolbar.setTitle(getString(R.string.title_thank_you_page))
    }

    private fun setInitialData() {
        thankYouActivity.ivPublicationCover.loadSourceWithoutListener(
                orderResultView.coverImage.toImageSource(),
                RoundedCorners(resources.getDimensionPixelOffset(R.dimen.rounded_image_corner))
        )
        thankYouActivity.tvPublicationName.text = orderResultView.publicationName
        thankYouActivity.tvTotalPrice.text = formatPrice(orderResultView.currencyCode, orderResultView.orderAmount)
        presenter.setOrderDetailData(orderResultView)
    }

    private fun setViewsListener() {
        with(thankYouActivity) {
            readButton.setOnClickListener(this@ThankYouActivity)
            backButton.setOnClickListener(this@ThankYouActivity)
        }
    }

    fun initializeInjector() {
        ThankYouComponentImpl
                .builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .thankYouModule(
                        ThankYouModule(
                                this
                        )
                )
                .build()
                .inject(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_button -> {
                trackBackToShop()
                presenter.clickOnBackToShopButton()
            }
            R.id.read_button -> {
                trackClickOpenIssue()
                presenter.clickOnReadButton()
            }
        }
    }

    /**
     * Order matters: injection must come before anything touches presenter, and the binding must
     * be inflated before setInitialData writes into its views. trackPurchase runs on every
     * onCreate, including recreation after a configuration change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initializeInjector()
        getViews()
        setViewsListener()
        setInitialData()
        // Fires once per created instance. The screen view event in onResume fires on every
        // resume.
        trackPurchase()
    }

    /**
     * POSTING delivers the event on whatever thread posted it, so the presenter call runs on that
     * thread, which may not be the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDowloadErrorEvent(downloadErrorEvent: DownloadErrorEvent) {
        val publicationId = downloadErrorEvent.publicationId
        val issueId = downloadErrorEvent.issueId
        val exception = downloadErrorEvent.exception
        presenter.onReaderOpenError(publicationId, issueId, exception)
    }

    override fun onNetworkError() {
        // Indefinite, so it stays until dismissed or acted on. createSnackBar may return null, in
        // which case nothing is shown.
        val snackbar: Snackbar? = createSnackBar(getString(R.string.network_error), Snackbar.LENGTH_INDEFINITE, this.resources.getInteger(R.integer.snackbar_max_lines))
        snackbar?.setAction(getString(R.string.retry), object : View.OnClickListener {
            override fun onClick(view: View) {
                // Retry always repeats the read action, whatever request actually failed.
                presenter.clickOnReadButton()
            }
        })
        snackbar?.show()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    /**
     * Registration is tied to onStart/onStop, so download errors are only received while the
     * activity is visible.
     */
    override fun onStart() {
        super.onStart()
        registerToSdkEvents()
    }

    override fun onStop() {
        super.onStop()
        unRegisterFromSdkEvents()
    }

    override fun onUnexpectedError() {
        val snackbar: Snackbar? = createSnackBar(getString(R.string.unexpected_error), Snackbar.LENGTH_INDEFINITE, this.resources.getInteger(R.integer.snackbar_max_lines))
        snackbar?.setAction(getString(R.string.retry), object : View.OnClickListener {
            override fun onClick(view: View) {
                // Same retry as for network errors: reopen the issue.
                presenter.clickOnReadButton()
            }
        })
        snackbar?.show()
    }

    fun registerToSdkEvents() {
        // The guard makes repeated onStart calls harmless. EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun showForbiddenDownloadError(exception: Throwable, header: Int?, message: Int?) {
        // Without both ids the dialog is not recreated. The one built by an earlier call, if any,
        // is shown again. With no earlier one, nothing is shown.
        if (header != null && message != null) {
            forbiddenDownloadDialog = ForbiddenDownloadDialogFragment.newInstance(header, message)
        }
        forbiddenDownloadDialog?.show(supportFragmentManager, ForbiddenDownloadDialogFragment.TAG)
    }

    override fun showLoading(shouldShow: Boolean) {
        // Shows the progress indicator regardless of shouldShow. Hiding goes through hideLoading
        // instead.
        showProgress()
    }

    override fun showSingleIssueData() {
        thankYouActivity.tvOrderContainsTitle.setText(R.string.issue_title)
        thankYouActivity.tvOrderContainsContent.text = orderResultView.issueName
        thankYouActivity.readButton.text = getString(R.string.read_issue)
    }

    override fun showSubscriptionData() {
        // A free trial shows a total of zero in the order currency, overwriting the amount set in
        // setInitialData.
        if (promoType != null && promoType is PromotionType.FreeTrialOffer) {
            thankYouActivity.tvTotalPrice.text = formatPrice(orderResultView.currencyCode, 0.0)
        }
        // Free trials and empty packages show no package contents
        if (orderResultView.numberOfIssues == 0 ||
                promoType != null && promoType is PromotionType.FreeTrialOffer) {
            thankYouActivity.tvOrderContainsTitle.hide()
            thankYouActivity.tvOrderContainsContent.hide()
        } else {
            thankYouActivity.tvOrderContainsTitle.setText(R.string.package_title)
            // The issue count fills the format argument, e.g. 12 gives the package text for 12
            // issues.
            thankYouActivity.tvOrderContainsContent.text = getString(R.string.subscribe_description, orderResultView.numberOfIssues)
        }

        thankYouActivity.readButton.text = getString(R.string.read_latest_issue)
    }

    override fun unRegisterFromSdkEvents() {
        // Mirrors registerToSdkEvents. Unregistering a subscriber that is not registered would
        // only log, but the check keeps the pair symmetric.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun finish() {
        // Every exit reports RESULT_OK to the caller, whichever button or back navigation closed
        // the screen.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun hideLoading() {
        dismissProgress(this)
    }

    /**
     * params is not used. Only the issue and publication ids are sent.
     */
    fun trackScreen(vararg params: String) {
        val trackingParam = HashMap<String, String>()
        with(trackingParam) {
            put(getString(R.string.an_param_issue_id), orderResultView.issueId.toString())
            put(getString(R.string.an_param_publication_id), orderResultView.publicationId.toString())
        }
        // The screen name depends on the purchase kind: issue thanks for single purchases,
        // subscription thanks otherwise.
        if (orderResultView.isSinglePurchase) {
            Analytics
                    .logScreen(getString(R.string.an_shop), getString(R.string.an_issue_thanks), trackingParam)
        } else {
            Analytics
                    .logScreen(getString(R.string.an_shop), getString(R.string.an_subs_thanks), trackingParam)
        }

    }

    /**
     * Same two ids as the screen event, sent with both button clicks.
     */
    private fun trackingThankYouButtonsParams(): MutableMap<String, String> {
        val trackingParam = HashMap<String, String>()
        with(trackingParam) {
            put(getString(R.string.an_param_issue_id), orderResultView.issueId.toString())
            put(getString(R.string.an_param_publication_id), orderResultView.publicationId.toString())
            return trackingParam
        }
    }

    private fun trackClickOpenIssue() {
        Analytics
                .logEvent(getString(R.string.an_action_click_thank_you_open_issue), trackingThankYouButtonsParams())
    }

    private fun trackBackToShop() {
        Analytics
                .logEvent(getString(R.string.an_action_click_thank_you_go_to_shop), trackingThankYouButtonsParams())
    }

    private fun trackPurchase() {
        // A single purchase covering more than one issue is tracked as a subscription, e.g.
        // numberOfIssues 3 takes the else branch.
        if (orderResultView.isSinglePurchase && orderResultView.numberOfIssues <= 1) {
            presenter.trackSingleIssuePurchase(getString(R.string.an_param_item_type_single_issue))
            orderResultView.let {
                presenter.trackBuyEventYusp(it.publicationId, it.issueId,
                        it.orderAmount,
                        it.currencyCode)
            }
        } else {
            // appliedCampaignCode and promoType may both be null when the extras were not
            // supplied.
            presenter.trackSubscriptionPurchase(getString(R.string.an_param_item_type_subscription), appliedCampaignCode, promoType)
            orderResultView.let { presenter.trackSubscribeEventYusp(it.publicationId,
                    it.orderAmount,
                    it.currencyCode,
                    it.numberOfIssues) }
        }

    }
}
