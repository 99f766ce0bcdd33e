/*
 * Auth button that starts a Facebook SDK login and reports the outcome to an AuthStatusView.
 * Construction injects a presenter and inflates this class's own layout. It then registers the
 * presenter as the SDK login callback and makes the visible button simulate a click on the SDK
 * login button. The host forwards activity results through onFacebookSignInResult, and the
 * presenter answers through the FacebookAuthView methods, which turn errors into messages and
 * success into a social login.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import com.sew.news.R
import com.calnovo.baseapplication.binding.FacebookAuthBinding
import com.calnovo.baseapplication.gigya.util.getErrorFromResource
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.DaggerFacebookAuthButtonComponent
import com.calnovo.baseapplication.injection.factory.ActivityModule
import com.calnovo.baseapplication.injection.factory.SocialSignInModule
import javax.inject.Inject

class FacebookAuthButton(
    context: Context,
    private val authButtonActionsListener: AuthStatusView,
    paramSourceScreen: String
) : AuthButtonView(context, paramSourceScreen), AuthButtonActions, FacebookAuthView {

    /**
     * Shadows the base class binding. Only this one is inflated, because customize is overridden.
     */
    private var _binding: FacebookAuthBinding? = null
    private val binding get() = _binding!!

    @Inject lateinit var presenter: FacebookAuthPresenter
    private val TAG = FacebookAuthButton::class.java.name

    /**
     * Initialised before the init block runs, which matters because customize registers the SDK
     * callback on it.
     */
    private val facebookCallbackManager = CallbackManager.Factory.create()

    /**
     * Injection must come first because customize casts presenter. The text id must also be set
     * before customize reads it.
     */
    init {
        initializeInjector()
        buttonTextResId = R.string.sign_in_fb_button
        customize(context, this)
    }

    override fun getViewType(): Int = 1

    override fun customize(context: Context, authButtonAction: AuthButtonActions?) {
        this.authButtonAction = authButtonAction
        _binding = FacebookAuthBinding.inflate(LayoutInflater.from(context), this, true)

        // Facebook login
        binding.fbLoginButtonFromFbFramework.setReadPermissions("email")
        // The injected presenter must also implement FacebookCallback<LoginResult>, or this cast
        // throws.
        binding.fbLoginButtonFromFbFramework.registerCallback(facebookCallbackManager, presenter as FacebookCallback<LoginResult>)

        binding.viewAuthButtonB.text = context.getString(buttonTextResId)
        binding.viewAuthButtonB.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                this@FacebookAuthButton.authButtonAction?.let {
                    it.trackEvent(paramSourceScreen)
                    it.onAuthLoginClicked()
                }
            }
        })
    }

    /**
     * Each error path ends here, forwarding the text to the status view.
     */
    private fun showMessage(message: String) {
        authButtonActionsListener.onAuthenticationError(message)
    }

    override fun initializeInjector() {
        // Builds from the application's component. The activity module is added only when context
        // is an Activity; otherwise an error is logged and the build goes on without it.
        DaggerFacebookAuthButtonComponent.builder()
                .applicationComponent((context.applicationContext as CalnovoApplication).applicationComponent)
                .facebookAuthModule(SocialSignInModule(this))
                .also { if (context is Activity) it.activityModule(ActivityModule(context as Activity)) else Log.e(TAG, "Non appropiate context to inject module") }
                .build().inject(this)
    }

    /**
     * Delegates to the SDK login button, whose registered callback receives the result.
     */
    override fun onAuthLoginClicked() {
        binding.fbLoginButtonFromFbFramework.performClick()
    }

    override fun onError(code: String, errorMessage: String) {
        showMessage(context.getErrorFromResource(code, errorMessage))
    }

    override fun onFacebookLoginCancel() {
        showMessage(context.getString(R.string.authentication_facebook_cancelled))
    }

    /**
     * For example, a message containing CONNECTION_FAILURE shows the network error string. Any
     * other text is shown unchanged.
     */
    override fun onFacebookLoginError(errorMessage: String) {
        if (errorMessage.contains("CONNECTION_FAILURE"))
            showMessage(context.getString(R.string.network_error))
        else
            showMessage(errorMessage)
    }

    override fun onFacebookLoginMissingEmail() {
        showMessage(context.getString(R.string.authentication_facebook_missing_email))
    }

    /**
     * Passes the token received from the SDK to the presenter's socialLogin.
     */
    override fun onFacebookLoginSuccess(token: String) {
        presenter.socialLogin(token)
    }

    /**
     * Must be called from the host's activity result handling; otherwise the registered SDK
     * callback is never invoked.
     */
    fun onFacebookSignInResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNetworkError() {
        showMessage(context.getString(R.string.network_error))
    }

    override fun onUnexpectedError() {
        showMessage(context.getString(R.string.unexpected_error))
    }

    override fun showLoading() {
        authButtonActionsListener.showLoading()
    }

    override fun hideLoading() {
        authButtonActionsListener.hideLoading()
    }

    override fun socialLoginDone() {
        authButtonActionsListener.onAuthenticationSuccess()
    }

    /**
     * Logs a sign-in click for the given source screen through the presenter.
     */
    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
    }
}
