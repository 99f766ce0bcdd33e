package com.calnovo.baseapplication.authentication.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.sew.news.R
import com.calnovo.baseapplication.signin.AuthViewType
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInFormPresenter
import com.calnovo.baseapplication.authentication.options.adapter.AuthOptionsAdapter
import com.calnovo.baseapplication.binding.SignInFormBinding as FragmentSigninFormBinding
import com.calnovo.baseapplication.gigya.util.closeKeyBoard
import com.calnovo.baseapplication.gigya.util.getErrorFromResource
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.DaggerFragmentComponent2
import com.calnovo.baseapplication.injection.component.FragmentComponentImpl
import com.calnovo.baseapplication.injection.factory.AuthenticationModule2
import com.calnovo.baseapplication.injection.factory.AuthenticationModule3
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.user.presentation.view.custom.AuthMarker
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import app.analytics.Analytics
import f.k.d.c.ui.dismissProgress
import f.k.d.c.ui.hide
import f.k.d.c.ui.show
import f.k.d.c.ui.showProgress
import javax.inject.Inject

/**
 * [AuthenticationBaseFragment] that shows the Form for the Sign in Process.
 * The [AuthenticationActivity] that attaches this fragment must implement [AuthenticationFlowView].
 */
class SignInFormFragment : AuthenticationBaseFragment<FragmentSigninFormBinding>(),
    SignInView, View.OnClickListener, AuthMarker {

    // region properties
    @Inject lateinit var injectedPresenter: SignInFormPresenter

    override val presenter: SignInFormPresenter
        get() = injectedPresenter

    /**
     * Maps each override key to the view whose text the presenter may replace; keys and views pair
     * by position, not by name.
     */
    override val textViewRefs: Map<AuthViewType, Int> = mapOf(
        AuthViewType.SignInAuthViewType to R.id.sign_in_title,
        AuthViewType.SignUpAuthViewType to R.id.sign_in_description,
        AuthViewType.SignUpGigyaAuthViewType to R.id.sign_in_button,
        AuthViewType.AuthViewTypeBack to R.id.email_tip,
        AuthViewType.AuthViewTypeRegister to R.id.password_tip,
        AuthViewType.AuthViewTypeError to R.id.forgot_button
    )

    /**
     * Defaults to empty when the arguments lack SIGN_IN_SOURCESCREEN, so analytics then log an
     * empty source.
     */
    override var sourceScreen: String = ""
        private set

    override fun attachBinding(
        list: MutableList<FragmentSigninFormBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        FragmentSigninFormBinding
            .inflate(layoutInflater, container, attachToRoot)
            .also(list::add)

        // The screen view is logged each time the binding is inflated, so every view recreation
        // counts again.
        trackScreen()
    }

    private var authOptionsAdapter: AuthOptionsAdapter? = null

    // endregion

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before onViewCreated reads presenter; touching presenter
        // earlier throws for an uninitialized lateinit.
        initializeInjector()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewsListeners()

        // Restores whether the password is shown after rotation or process recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("KEY_PASSWORD_VISIBILITY")) {
            binding.passwordField.mShowPassword = savedInstanceState.getBoolean("KEY_PASSWORD_VISIBILITY")
        }

        arguments?.let { args ->
            if (args.containsKey("SIGN_IN_SOURCESCREEN")) {
                // The non-null assertion throws if the key exists but holds null.
                sourceScreen = args.getString("SIGN_IN_SOURCESCREEN")!!
            }
            if (args.containsKey("email_sign_in")) {
                binding.emailField.setText(args.getString("email_sign_in"))
            }
        }

        // The close button is not shown on tablets
        if (UIUtilsSDK.isTablet(context)) {
            binding.closeButton.hide()
        }

        setTexts()
        // The presenter answers through showZenithSignUp or hideZenithSignUp.
        presenter.checkIsAllowedZenithSignUp()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // unsafeBinding can be null once the view is gone, so the saved value falls back to
        // hidden.
        outState.putBoolean("KEY_PASSWORD_VISIBILITY", unsafeBinding?.passwordField?.mShowPassword ?: false)
    }

    // endregion
    /**
     * Initialize Dependency Injector for this fragment.
     */
    private fun initializeInjector() {
        activity?.run {
            // Which component builds the presenter depends on hasGigya; both inject into this
            // fragment.
            if ((application as CalnovoApplication).applicationComponent.configurationRepository().hasGigya()) {
                val fragmentComponent = FragmentComponentImpl.builder()
                    .applicationComponent((application as CalnovoApplication).applicationComponent)
                    .gigyaAuthenticationModule(AuthenticationModule3(this@SignInFormFragment))
                    .fragmentModule(FragmentModule(this@SignInFormFragment))
                    .build()
                fragmentComponent.inject(this@SignInFormFragment)
            } else {
                DaggerFragmentComponent2.builder()
                    .applicationComponent((application as CalnovoApplication).applicationComponent)
                    .authenticationModule(AuthenticationModule2(this@SignInFormFragment))
                    .fragmentModule(FragmentModule(this@SignInFormFragment))
                    .build()
                    .inject(this@SignInFormFragment)
            }
        }
    }

    /**
     * Setup the Views and Listeners.
     */
    private fun setViewsListeners() {
        withBinding {
            closeButton.setOnClickListener(this@SignInFormFragment)
            forgotButton.setOnClickListener(this@SignInFormFragment)
            signInButton.setOnClickListener(this@SignInFormFragment)
            passwordField.setOnEditorActionListener(SignInEditorActionListener(this))
        }
    }

    /**
     * Set the texts on the View.
     */
    private fun setTexts() {
        // Overriding only runs while a view exists, so requireView inside cannot throw.
        view?.let {
            this@SignInFormFragment.overrideTexts(requireView(), presenter.getTextsToOverride())
        }
    }

    // region listener
    override fun onClick(v: View) {
        // The keyboard is closed before any click action.
        activity?.let { closeKeyBoard(it, v) }
        // Clicks on other view ids are ignored.
        when (v.id) {
            R.id.close_button -> {
                closeAuthenticationScreen()
            }
            R.id.forgot_button -> {
                navigateToForgotPassword()
            }
            R.id.sign_in_button -> {
                signInProcess()
            }
        }
    }
    // endregion

    override fun showLoading(inAppAuthentication: Boolean) {
        val appCompatActivity = activity as? AppCompatActivity

        appCompatActivity?.also { it.showProgress() }
    }

    fun showLoading() {
        val appCompatActivity = activity as? AppCompatActivity

        appCompatActivity?.also { it.showProgress() }
    }

    override fun hideLoading() {
        val appCompatActivity = activity as? AppCompatActivity

        // Uses dismissProgress(this) instead of an extension call, unlike showProgress; it does
        // nothing if the host is not an AppCompatActivity.
        appCompatActivity?.run { dismissProgress(this) }
    }

    // region public methods
    /** Notify that the user must fill the email correctly. */
    override fun incorrectEmail() {
        binding.emailTip.error = getString(R.string.authentication_email_incorrect)
    }

    /** Notify that the password is empty. */
    override fun emptyPassword() {
        binding.passwordTip.error = getString(R.string.authentication_password_rules_mismatch)
    }

    override fun onSuccess() {
        onAuthenticationFragmentInteraction?.authenticationSuccess()
    }

    override fun onAuthenticationFailed(internalError: String, message: String) {
        onAuthenticationFragmentInteraction?.authenticationError(
            activity?.let { getErrorFromResource(it, internalError, message) }
        )
    }

    override fun onNetworkError() {
        // The retry action repeats the whole sign-in with the current field values.
        onAuthenticationFragmentInteraction?.networkError(View.OnClickListener {
            signInProcess()
        })
    }

    override fun onUnexpectedError() {
        onAuthenticationFragmentInteraction?.unexpectedError(View.OnClickListener {
            signInProcess()
        })
    }

    /**
     * Handle the Sign In process: clears the field errors, tracks the click and passes the entered
     * credentials to the presenter.
     */
    private fun signInProcess() {
        // Old field errors are cleared first so only errors from this attempt remain.
        clearInputFieldsError()

        //analytics click tracking
        Analytics.logEvent(getString(R.string.an_click_sign_in))

        // Raw field text is passed on; validation and its error callbacks are left to the
        // presenter.
        presenter.signInProcess(
            email = binding.emailField.text.toString(),
            password = binding.passwordField.text.toString()
        )
        activity?.let { closeKeyBoard(it, binding.signInButton) }
    }

    /**
     * Close the Authentication screen. It calls the Activity to do it.
     */
    private fun closeAuthenticationScreen() {
        onAuthenticationFragmentInteraction?.closeAuthenticationScreen()
    }

    /**
     * Navigate o the Forgot Password screen. It calls the Activity to do it.
     */
    private fun navigateToForgotPassword() {
        onAuthenticationFragmentInteraction?.goToForgotPasswordFragment()
    }

    override fun showZenithSignUp() {
        withBinding {
            with(fragmentSigninFormExtraAuthOptionsRv) {
                // A new adapter is built on each call, replacing any earlier one.
                authOptionsAdapter =
                    AuthOptionsAdapter(
                        context,
                        presenter.getSignUpOption(),
                        this@SignInFormFragment,
                        sourceScreen
                    )
                adapter = authOptionsAdapter
                // A LinearLayoutManager is created here from the activity; it is null if the
                // fragment is detached.
                layoutManager = LinearLayoutManager(activity)
                show()
            }
        }
    }

    override fun hideZenithSignUp() {
        binding.fragmentSigninFormExtraAuthOptionsRv.hide()
    }

    private fun navigateToSignUpForm() {
        val eventMap = HashMap<String, String>()
        // The event is tagged with the source screen before the flow moves to the sign-up form.
        eventMap[getString(R.string.zsdk_an_param_sourcescreen)] = sourceScreen
        Analytics.logEvent(getString(R.string.an_click_sign_up), eventMap)
        onAuthenticationFragmentInteraction?.goToSignUpFormFragment()
    }
    // endregion

    private fun clearInputFieldsError() {
        with(binding) {
            emailTip.error = null
            passwordTip.error = null
        }
    }

    /**
     * params are ignored; the same two names are always logged.
     */
    fun trackScreen(vararg params: String?) =
        Analytics.logScreen(
            getString(R.string.an_authentication),
            getString(R.string.an_sign_in)
        )
}
