/*
 * Forgot-password screen where the user enters an email and taps send or the keyboard's Done key.
 * The fragment then hands the email to the injected ForgotPasswordPresenter, which answers through
 * the ForgotPasswordView callbacks for loading, email errors, success and failures. Dependencies
 * are injected in onCreate through one of two Dagger components, picked by configuration.
 * onViewCreated then applies overridden texts and wires listeners, and both steps need that
 * presenter. Errors and closing are passed on to onAuthenticationFragmentInteraction, whose retry
 * actions rerun the send with whatever the email field holds at that moment.
 */
package com.calnovo.baseapplication.authentication.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import com.sew.news.R
import com.calnovo.baseapplication.signin.AuthViewType
import com.calnovo.baseapplication.binding.FragmentForgotPasswordBinding
import com.calnovo.baseapplication.gigya.util.closeKeyBoard
import com.calnovo.baseapplication.gigya.util.getErrorFromResource
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.DaggerFragmentComponent2
import com.calnovo.baseapplication.injection.component.FragmentComponentImpl
import com.calnovo.baseapplication.injection.factory.AuthenticationModule2
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.injection.factory.AuthenticationModule3
import f.k.d.c.ui.DialogUtils
import javax.inject.Inject

/**
 * This fragment represents the forgot password screen to allow the
 * user to send an email in order to reset their password.
 */
class ForgotPasswordFragment : AuthenticationBaseFragment<FragmentForgotPasswordBinding>(),
        ForgotPasswordView,
        View.OnClickListener {

    /**
     * Set only by initializeInjector in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var forgotPasswordPresenterImpl: ForgotPasswordPresenter

    /**
     * Gives the base class the same injected presenter instance under the contract type.
     */
    override val presenter: ForgotPasswordPresenter
        get() = forgotPasswordPresenterImpl

    /**
     * View ids keyed by AuthViewType, exposed to the base class for text overriding.
     */
    override val textViewRefs: Map<AuthViewType, Int> = mapOf(
        AuthViewType.AuthViewTypeSuccess to R.id.forgot_password_title,
        AuthViewType.AuthViewTypeReset to R.id.forgot_password_description,
        AuthViewType.AuthViewTypeBack to R.id.email_tip,
        AuthViewType.AuthViewTypeVerify to R.id.send_button
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because setTexts calls presenter.getTextsToOverride() and
        // needs the injected presenter.
        initializeInjector()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTexts()
        setViewsListeners()
    }

    override fun onPause() {
        super.onPause()
        // Lets the presenter react to a send still in progress when the screen leaves the
        // foreground.
        forgotPasswordPresenterImpl.onLoadingCancelled()
    }

    override fun attachBinding(
        list: MutableList<FragmentForgotPasswordBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // The base class supplies the list, and the binding inflated here with the given container
        // and attachToRoot is what withBinding later works on.
        list.add(FragmentForgotPasswordBinding.inflate(layoutInflater, container, attachToRoot))
    }

    override fun onNetworkError() {
        // The retry listener re-reads the email field and sends again; if no interaction listener
        // is attached, nothing is shown.
        onAuthenticationFragmentInteraction?.networkError(View.OnClickListener {
            this@ForgotPasswordFragment.forgotPasswordProcess()
        })
    }

    override fun onUnexpectedError() {
        onAuthenticationFragmentInteraction?.unexpectedError(View.OnClickListener {
            this@ForgotPasswordFragment.forgotPasswordProcess()
        })
    }

    override fun onAuthenticationFailed(internalError: String, message: String) {
        // When the fragment has no activity, run is skipped and null is passed as the error.
        onAuthenticationFragmentInteraction?.authenticationError(activity?.run {
            getErrorFromResource(this, internalError, message)
        })
    }

    /**
     * The progress dialog is tied to the activity, so it is dismissed only when the host is an
     * AppCompatActivity, matching showLoading.
     */
    override fun hideLoading() {
        val activity = activity
        if (activity is AppCompatActivity) {
            DialogUtils.dismissProgress(activity)
        }
    }

    override fun incorrectEmail() {
        withBinding {
            emailTip.error = getString(R.string.authentication_email_incorrect)
        }
    }

    override fun onSuccess() {
        // The success text is a string resource id chosen by the presenter; the message is shown
        // before the fragment is closed.
        onAuthenticationFragmentInteraction?.showMessage(getString(presenter.forgotPasswordSuccessMessage()))
        onAuthenticationFragmentInteraction?.closeCurrentFragment()
    }

    /**
     * The progress dialog is shown only when the host is an AppCompatActivity.
     */
    override fun showLoading(show: Boolean) {
        val activity = activity
        if (activity is AppCompatActivity) {
            DialogUtils.showProgress(activity)
        }
    }

    /**
     * Every click first hides the keyboard, then is sent on by view id; ids other than back and
     * send do nothing.
     */
    override fun onClick(v: View) {
        val activity = activity
        if (activity != null) {
            closeKeyBoard(activity, v)
        }

        when (v.id) {
            R.id.back_button -> onAuthenticationFragmentInteraction?.closeCurrentFragment()
            R.id.send_button -> forgotPasswordProcess()
            else -> { /* Not implemented */
            }
        }
    }

    /**
     * Clears the email error and asks the presenter to start the forgot password
     * process with the entered email.
     */
    private fun forgotPasswordProcess() {
        // The old error is cleared first so a stale message does not stay next to a new attempt. A
        // null text becomes an empty string, so the presenter always receives a non-null value. If
        // the activity is gone, only the keyboard close is skipped.
        withBinding {
            emailTip.error = null
            val email = emailField.text?.toString() ?: ""
            forgotPasswordPresenterImpl.forgotPasswordProcess(email)
            closeKeyBoard(activity ?: return@withBinding, sendButton)
        }
    }

    private fun setTexts() {
        // requireView would throw without a view, so the null check guards the call.
        if (view != null) {
            overrideTexts(requireView(), presenter.getTextsToOverride())
        }
    }

    private fun setViewsListeners() {
        withBinding {
            backButton.setOnClickListener(this@ForgotPasswordFragment)
            sendButton.setOnClickListener(this@ForgotPasswordFragment)

            // Done goes through sendButton.performClick so it follows the same onClick path
            // (keyboard close, then send). Returning false leaves the event unconsumed.
            emailField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendButton.performClick()
                }
                false
            }
        }
    }

    fun initializeInjector() {
        activity?.let {
            // With Gigya configured, FragmentComponentImpl is built with AuthenticationModule3;
            // otherwise DaggerFragmentComponent2 is built with AuthenticationModule2. Both share
            // the application component and FragmentModule. With no activity, nothing is injected.
            if ((it.application as CalnovoApplication).applicationComponent.configurationRepository().hasGigya()) {
                FragmentComponentImpl.builder()
                        .applicationComponent((it.application as CalnovoApplication).applicationComponent)
                        .gigyaAuthenticationModule(AuthenticationModule3(this))
                        .fragmentModule(FragmentModule(this))
                        .build()
                        .inject(this)
            } else {
                DaggerFragmentComponent2.builder()
                        .applicationComponent((it.application as CalnovoApplication).applicationComponent)
                        .authenticationModule(AuthenticationModule2(this))
                        .fragmentModule(FragmentModule(this))
                        .build()
                        .inject(this)
            }
        }
    }

    companion object {
        /**
         * No arguments are passed; everything the screen needs arrives through injection.
         */
        fun newInstance() = ForgotPasswordFragment()
    }
}
