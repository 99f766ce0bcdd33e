/*
 * Runs a sign-in request as soon as the screen is created, using an access token from the
 * launching intent's extras and a project id and application id read from integer resources.
 * onCreate must build the injected graph before calling login, because login goes through the
 * injected presenter. The presenter reports back through the AuthenticationView callbacks. On
 * success the screen closes with a result code. Each of the three error callbacks shows a dialog
 * whose retry button calls login again with the same token and whose cancel button finishes the
 * activity.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.app.AlertDialog
import android.os.Bundle

import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.injection.component.Auth0AuthenticationComponentImpl
import com.calnovo.baseapplication.injection.factory.ActivityModule
import com.calnovo.baseapplication.injection.factory.Auth0Module2
import f.k.d.c.ui.DialogUtils

import javax.inject.Inject

/**
 * Implementation of Auth0 authentication screen.
 */
class Auth0AuthenticationActivity : BaseActivity(), AuthenticationView {

    /**
     * Holds the most recently shown error dialog. Each error callback reassigns it, so it is
     * initialized only after the first failure.
     */
    private lateinit var alertDialog: AlertDialog

    override fun getSourceScreen(): String = getString(R.string.an_value_auth0_sign_in_source_screen)

    /**
     * Set by inject(this) in initializeInjector. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var auth0AuthenticationPresenter: SignInView

    /**
     * Stays empty when the launching intent lacks the AUTH0_AUTHENTICATION_KEY extra, and login
     * then sends the empty string.
     */
    private var accessToken: String = ""

    override fun hideLoading() {
        DialogUtils.dismissProgress(this)
    }

    /**
     * Passes this activity to both Auth0Module2 and ActivityModule, then injects the presenter
     * field.
     */
    fun initializeInjector() {
        Auth0AuthenticationComponentImpl.builder()
                .applicationComponent(applicationComponent)
                .auth0AuthenticationModule(Auth0Module2(this))
                .activityModule(ActivityModule(this))
                .build()
                .inject(this)
    }

    /**
     * Reads both integer resources again on every call, so a retry from any error dialog sends the
     * same ids and the token captured in onCreate.
     */
    fun login() {
        auth0AuthenticationPresenter.signInProcess(resources.getInteger(R.integer.zenith_project_id),
                                                   resources.getInteger(R.integer.zenith_application_id),
                                                   accessToken)
    }

    override // com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView
    /**
     * The dialog body is the presenter's message argument. Because the dialog is cancelable,
     * dismissing it by back or outside touch closes only the dialog and leaves the activity open
     * without retrying.
     */
    fun onAuthenticationFailure(error: String, message: String) {
        alertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.title_error_dialog_authentication)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.retry)) { dialogInterface, which ->
                    dialogInterface.dismiss()
                    // A failed retry lands back in an error callback, which builds a new dialog
                    // and overwrites alertDialog.
                    this@Auth0AuthenticationActivity.login()
                }.setNegativeButton(getString(R.string.cancel)) { dialogInterface, which ->
                    dialogInterface.cancel()
                    this@Auth0AuthenticationActivity.finish()
                }.create()
        alertDialog.show()
    }

    override // com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView
    fun onAuthenticationSuccess() {
        // The result is set before finish so the caller receives it. The zero animation ids close
        // the screen without a transition.
        setResult(-1)
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Order matters: the token must be read before login, and injection must come before login
        // because login uses the presenter.
        val extras: Bundle? = getIntent().getExtras()
        if (extras != null && extras.containsKey("AUTH0_AUTHENTICATION_KEY")) {
            val string: String? = extras.getString("AUTH0_AUTHENTICATION_KEY")
            this.accessToken = string!!
        }
        initializeInjector()
        login()
    }

    override // com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView
    fun onNetworkError() {
        // Same retry/cancel dialog as onAuthenticationFailure, but with a fixed network_error
        // message instead of a presenter-supplied one.
        alertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.title_error_dialog_authentication)
                .setMessage(R.string.network_error)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.retry)) { dialogInterface, which ->
                    dialogInterface.dismiss()
                    this@Auth0AuthenticationActivity.login()
                }.setNegativeButton(getString(R.string.cancel)) { dialogInterface, which ->
                    dialogInterface.cancel()
                    this@Auth0AuthenticationActivity.finish()
                }.create()
        alertDialog.show()
    }

    override // com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView
    fun onUnexpectedError() {
        // Same retry/cancel dialog again, with the fixed unexpected_error message.
        alertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.title_error_dialog_authentication)
                .setMessage(R.string.unexpected_error)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.retry)) { dialogInterface, which ->
                    dialogInterface.dismiss()
                    this@Auth0AuthenticationActivity.login()
                }.setNegativeButton(getString(R.string.cancel)) { dialogInterface, which ->
                    dialogInterface.cancel()
                    this@Auth0AuthenticationActivity.finish()
                }.create()
        alertDialog.show()
    }

    override // com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView
    fun showLoading(blocking: Boolean) {
        DialogUtils.showProgress(this, false)
    }
}
