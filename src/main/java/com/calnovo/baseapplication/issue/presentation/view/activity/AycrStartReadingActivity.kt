/*
 * Shows a subscription offer: a perks list, a price line, an optional disclaimer and a subscribe
 * button. onCreate injects the presenter, inflates the layout and starts the presenter. It then
 * passes the intent extras to the presenter, which either renders from a SubscriptionInfo carried
 * in the intent or loads the data itself. render turns each PerksState into progress, content or
 * an error toast. On tablets the window is sized like a dialog, and a successful billing-related
 * result closes the screen with RESULT_OK.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.AycrStartReadingBinding as ActivityAycrStartReadingBinding
import com.calnovo.baseapplication.injection.component.DaggerAycrStartReadingComponent
import com.calnovo.baseapplication.injection.factory.AccessValidationModule
import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.issue.model.SubscriptionInfo
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.magazine.contract.PerksState
import com.calnovo.baseapplication.magazine.contract.PerksView
import com.calnovo.baseapplication.magazine.contract.ScreenStateView
import com.calnovo.baseapplication.pagination.PerksAdapter
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import f.k.d.c.ui.DialogUtils
import app.core.common.util.view.enableHyperlinks
import f.k.d.c.ui.hide
import f.k.d.c.ui.show
import app.core.billing.factories.BillingModule
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

internal class AycrStartReadingActivity : ErrorViewActivity(), ScreenStateView {
    private lateinit var binding: ActivityAycrStartReadingBinding

    /**
     * Starts with no perks. The list is replaced in showLoadedView, and the adapter is created on
     * first access when onCreate attaches it.
     */
    private val adapter: PerksAdapter by lazy {
        PerksAdapter(emptyList())
    }

    /**
     * Assigned by inject in initializeInjector, which onCreate calls before any presenter use.
     */
    @Inject
    override lateinit var presenter: PerksView

    /**
     * On tablets the width comes from a dimen rounded to whole pixels, the height wraps the
     * content, and a touch outside finishes the activity. Phones keep the window size set by the
     * theme.
     */
    private fun setupScreenSize() {
        if (UIUtilsSDK.isTablet(this)) {
            window.setLayout(
                resources.getDimension(R.dimen.aycr_dialog_width).roundToInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setFinishOnTouchOutside(true)
        }
    }

    private fun setupToolbar() {
        binding.aycrToolbar.apply {
            attachToActivity(this@AycrStartReadingActivity)
            setBackNavigationEnabled(true)
            setTitleRes(R.string.issue_profile_aycr_cta)
            // Tablets show a close icon instead of the default up indicator, matching the
            // dialog-like window.
            if (UIUtilsSDK.isTablet(this@AycrStartReadingActivity))
                setHomeIndicator(R.drawable.ic_close)

        }
    }

    /**
     * Dismisses the progress dialog that render shows for Idle and Loading, then fills the views.
     */
    private fun showLoadedView(
        subscriptionInfo: SubscriptionInfo,
        list: List<String>,
        disclaimer: String?
    ) {
        DialogUtils.dismissProgress(this)
        adapter.updatePerks(list)

        // A null disclaimer hides the view. A non-null one is shown with its links made clickable.
        binding.disclaimerText.let { disclaimerTextView ->
            disclaimer?.let {
                disclaimerTextView.show()
                disclaimerTextView.text = it
                disclaimerTextView.enableHyperlinks()
            } ?: disclaimerTextView.hide()
        }

        // A free trial uses the trial button text with the price in a template. Otherwise the
        // price is joined to the lowercased quantity-1 form of the months plural. For example, if
        // that form were "Month" and the price "4.99", the line would read "4.99/month".
        if (subscriptionInfo.isFreeTrial) {
            binding.subscribeButton.text = getString(R.string.free_aycr_button)
            binding.pricePerMonth.text =
                getString(
                    R.string.aycr_free_trial_text,
                    subscriptionInfo.subscriptionPrice
                )
        } else {
            binding.subscribeButton.text = getString(R.string.subscribe_aycr_button)
            binding.pricePerMonth.text =
                "${subscriptionInfo.subscriptionPrice}/${
                    resources.getQuantityText(
                        R.plurals.months,
                        1
                    ).toString()
                        .lowercase(Locale.getDefault())
                }"
        }
    }

    /**
     * Combines the base class's applicationComponent and activityModule with this screen's
     * access-validation and billing modules, both built with this activity.
     */
    fun initializeInjector() {
        DaggerAycrStartReadingComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .aycrStartReadingModule(AccessValidationModule(this))
            .giapActivityModule(BillingModule(this))
            .build()
            .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result from request 1007 or 1010 closes this screen with RESULT_OK as well
        if (resultCode == Activity.RESULT_OK && (
                requestCode == 1007 ||
                    requestCode == 1010
                )
        ) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * These three overrides pick ScreenStateView's implementations over any inherited through
     * ErrorViewActivity.
     */
    override fun onBillingServiceDisconnected() {
        super<ScreenStateView>.onBillingServiceDisconnected()
    }

    override fun onBillingSetupError() {
        super<ScreenStateView>.onBillingSetupError()
    }

    override fun onBillingSetupSuccessful() {
        super<ScreenStateView>.onBillingSetupSuccessful()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeInjector()
        // The binding is inflated after injection but before setupToolbar and the adapter hookup,
        // which both touch it.
        binding = ActivityAycrStartReadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.initializePresenter()
        presenter.trackScreen()

        setupScreenSize()
        setupToolbar()
        binding.perksList.adapter = adapter

        // publicationId is -1 when the intent or the extra is missing. issueId is -1 when the
        // extra is missing but null when there is no intent. campaignCode is null when absent.
        val publicationId = intent?.getIntExtra("EXTRA_PUBLICATION_ID", -1) ?: -1
        val issueId = intent?.getIntExtra("EXTRA_ISSUE_ID", -1)
        val campaignCode = intent?.getStringExtra("EXTRA_CAMPAIGN_CODE")
        presenter.setIssueData(publicationId, issueId, campaignCode)
        // The issue and subscription are passed on only when both extras exist. If only one is
        // present, neither is passed. An extra that exists but holds a null parcel fails at the !!
        // checks.
        if ((intent != null && intent.hasExtra("EXTRA_ISSUE_DETAIL"))) {
            if (intent != null && intent.hasExtra("EXTRA_SUBSCRIPTION_STATE")) {
                val issueDetail =
                    intent.getParcelableExtra<IssueDetailView>("EXTRA_ISSUE_DETAIL")
                val subscriptionState =
                    intent.getParcelableExtra<ValidationState>("EXTRA_SUBSCRIPTION_STATE")
                presenter.setIssueAndSubscription(
                    issueDetail!!,
                    subscriptionState!!
                )
            }
        }

        // A SubscriptionInfo carried in the intent is rendered directly, and load runs only when
        // that extra is absent.
        if (intent != null && intent.hasExtra("EXTRA_AYCR_VIEW")) {
            val aycrView = intent.getParcelableExtra<SubscriptionInfo>("EXTRA_AYCR_VIEW")
            presenter.renderWithAycrView(aycrView!!)
        } else {
            presenter.load()
        }

        binding.subscribeButton.setOnClickListener { presenter.onClick() }
    }

    /**
     * Idle and Loading show progress, Loaded fills the views, and Error dismisses progress, prints
     * the stack trace and toasts the message. Any other state is ignored.
     */
    override fun render(state: PerksState) {
        when (state) {
            is PerksState.Idle, is PerksState.Loading -> {
                DialogUtils.showProgress(this)
            }

            is PerksState.Loaded -> showLoadedView(
                state.aycrView,
                state.perks,
                state.termsConditions
            )

            is PerksState.Error -> {
                DialogUtils.dismissProgress(this)
                state.throwable.printStackTrace()
                Toast.makeText(this, state.throwable.localizedMessage, Toast.LENGTH_LONG).show()
            }

            else -> Unit
        }
    }
}
