package com.calnovo.baseapplication.issue.presentation.view.activity

import android.os.Bundle
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.ActivityBundleThankYouBinding
import com.calnovo.baseapplication.injection.component.DaggerBundleThankYouComponent
import com.calnovo.baseapplication.injection.factory.BundleModule
import com.calnovo.baseapplication.magazine.contract.PerksMarker
import com.calnovo.baseapplication.magazine.contract.PurchaseView
import javax.inject.Inject

/**
 * Confirmation screen shown after a bundle purchase; its button leads to home, and the purchase is
 * tracked when the intent carries the order data.
 */
class BundleThankYouActivity : ErrorViewActivity(), PerksMarker {

    private lateinit var activityBundleThankYouBinding: ActivityBundleThankYouBinding

    @Inject
    override lateinit var presenter: PurchaseView

    private fun getViews() {
        activityBundleThankYouBinding = ActivityBundleThankYouBinding.inflate(layoutInflater)
        setContentView(activityBundleThankYouBinding.root)
    }

    fun initializeInjector() {

        // Builds the screen's component from the application component and activity module, then
        // injects the presenter.
        DaggerBundleThankYouComponent.builder()
            .applicationComponent(this.applicationComponent)
            .activityModule(this.activityModule)
            .bundleThankYouModule(BundleModule(this))
            .build()
            .inject(this)
    }

    private fun setInitialData() {
        val appName = getString(R.string.application_name)
        activityBundleThankYouBinding.tvWelcomeMessage.text =
            getString(R.string.yeah, appName)
        activityBundleThankYouBinding.tvReadyMessage.text =
            getString(R.string.aycr_ready_message, appName)
    }

    private fun setViewsListener() {
        activityBundleThankYouBinding.tyExploreButton.setOnClickListener {
            presenter.goToHome()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter must be injected before setViewsListener creates the click handler that
        // uses it.
        initializeInjector()
        getViews()
        setViewsListener()
        setInitialData()

        // Tracking runs only when both the bundle result and the promo type keys exist. A null
        // bundle result throws at the !!, while a null promo type is passed on.
        intent.extras?.let { bundleExtras ->
            if (bundleExtras.containsKey("EXTRA_ORDER_BUNDLE_RESULT")) {
                if (bundleExtras.containsKey("EXTRA_ORDER_PROMO_TYPE")) {
                    presenter.trackBundlePurchase(
                        bundleExtras.getParcelable(
                            "EXTRA_ORDER_BUNDLE_RESULT"
                        )!!,
                        bundleExtras.getParcelable(
                            "EXTRA_ORDER_PROMO_TYPE"
                        )
                    )
                }
            }
        }

    }
}
