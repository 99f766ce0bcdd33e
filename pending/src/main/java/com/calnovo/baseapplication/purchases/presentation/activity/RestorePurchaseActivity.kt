package com.calnovo.baseapplication.purchases.presentation.activity

import android.accounts.AccountManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.core.billing.factories.BillingModule
import f.k.d.c.ui.createSnackBar
import f.k.d.c.ui.dismissProgress
import f.k.d.c.ui.showProgress
import com.google.android.material.snackbar.Snackbar
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.ActivityRestorePurchasesBinding
import com.calnovo.baseapplication.injection.component.RestorePurchaseComponent2
import com.calnovo.baseapplication.injection.factory.StoreModule
import com.calnovo.baseapplication.payment.view.RestorePurchasesPresenter
import com.calnovo.baseapplication.payment.view.RestorePurchasesView
import com.calnovo.core.presentation.view.CalnovoToolbar
import javax.inject.Inject

/**
 * Restore purchase screen, where subscribers can restore their purchases.
 */
class RestorePurchaseActivity :
    ErrorViewActivity(),
    RestorePurchasesView {

    @Inject
    override lateinit var presenter: RestorePurchasesPresenter

    private lateinit var binding: ActivityRestorePurchasesBinding
    private lateinit var toolbar: CalnovoToolbar

    private fun setViews() {
        binding.tvMessage.text = getString(R.string.restore_purchases_text, getString(R.string.application_name))
        binding.btnRestorePurchases.setOnClickListener {
            presenter.onRestorePurchasesClick()
        }
    }

    private fun setToolbar() {
        toolbar = findViewById<CalnovoToolbar>(R.id.toolbar).apply {
            attachToActivity(this@RestorePurchaseActivity)
            setBackNavigationEnabled(true)
            setTitleVisible(true)
            setTitle(getString(R.string.auth_restore_purchases_button))
        }
    }

    private fun setupComponent() {
        RestorePurchaseComponent2
            .builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .giapActivityModule(BillingModule(this))
            .restorePurchasesModule(StoreModule(this))
            .build()
            .inject(this)
    }

    override fun showGoogleAccountsChooser() {
        // API 23 added the overload without the alwaysPromptForAccount flag; older devices need
        // the eight-argument form.
        val account: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Restricts the chooser to Google accounts only.
            AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), null, null, null, null)
        } else {
            AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), false, null, null, null, null)
        }
        // The same request code must match the branch in onActivityResult, or the chosen account
        // is ignored.
        startActivityForResult(account, 333)
    }

    override fun showLoading(isLoading: Boolean) {
        // isLoading is ignored, so calling this with false still shows the progress dialog; use
        // hideLoading to close it.
        showProgress(false, getString(R.string.restore_purchases_waiting_message))
    }

    override fun hideLoading() {
        dismissProgress()
    }

    /**
     * RESULT_OK tells the caller the restore succeeded before this screen closes.
     */
    override fun onRestorePurchasesCompleted() {
        setResult(RESULT_OK)
        finish()
    }

    fun onNetworkError() {
        createSnackBar(
            text = getString(R.string.network_error),
            duration = Snackbar.LENGTH_LONG,
            maxLines = resources.getInteger(R.integer.snackbar_max_lines),
        )?.show()
    }

    override fun onUnexpectedError() {
        createSnackBar(
            text = getString(R.string.unexpected_error),
            duration = Snackbar.LENGTH_LONG,
            maxLines = resources.getInteger(R.integer.snackbar_max_lines),
        )?.show()
    }

    /**
     * A missing intent or account name leaves the presenter uncalled, so nothing happens on cancel
     * or empty data.
     */
    private fun onGoogleAuthenticationRequest(data: Intent?) {
        val gaEmail = data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
        gaEmail?.let(presenter::onGoogleAccountToRestoreSelected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setViews, which reads its views.
        binding = ActivityRestorePurchasesBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // Injection must run before setViews, whose click listener calls the lateinit presenter.
        setupComponent()
        setToolbar()
        setViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped for every request code.
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                333 -> onGoogleAuthenticationRequest(data)
            }
        }
    }

    /**
     * Screen name reported to analytics for events raised here.
     */
    override fun getSourceScreen(): String {
        return getString(R.string.an_screen_restore_purchases)
    }
}
