package com.calnovo.baseapplication.authentication.forgotpassword

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.PatternsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.sew.news.R
import com.calnovo.baseapplication.authentication.options.adapter.AuthOptionsAdapter
import com.calnovo.baseapplication.binding.FragmentPartialSignupBinding
import com.calnovo.baseapplication.injection.component.DaggerPartialUserSignUpComponent
import com.calnovo.baseapplication.injection.factory.PartialSignUpModule
import com.calnovo.baseapplication.presentation.fragment.BaseBindingFragment
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationFlowView
import com.calnovo.baseapplication.user.presentation.view.custom.AuthMarker
import com.calnovo.core.presentation.view.SpacingItemDecoration
import f.k.d.c.ui.dismissProgress
import f.k.d.c.ui.hide
import androidx.core.view.isVisible
import f.k.d.c.ui.show
import f.k.d.c.ui.showProgress
import javax.inject.Inject

class PartialSignUpFragment : BaseBindingFragment<FragmentPartialSignupBinding>(),
    AuthOptionsView, AuthMarker {

    // Which credential input is currently expanded
    sealed class SignupMode {
        object EmailSignupMode : SignupMode()
        object AccountIdSignupMode : SignupMode()
        object UnknownSignupMode : SignupMode()
    }

    @Inject
    lateinit var injectedPresenter: AuthPresenter

    private var authOptionsAdapter: AuthOptionsAdapter? = null
    private var onAuthenticationFragmentInteraction: AuthenticationFlowView? = null

    override val sourceScreen: String
        get() = getString(R.string.an_value_partial_signup_source_screen)

    override val presenter: AuthPresenter
        get() = injectedPresenter

    /**
     * Derived from view visibility, not stored state, so it always matches what the user sees.
     * Email is checked first: if both inputs were somehow visible, email mode wins.
     */
    private val currentSignupMode: SignupMode
        get() =
            when {
                binding.etPartialEmail.isVisible -> SignupMode.EmailSignupMode
                binding.etPartialAccountId.isVisible -> SignupMode.AccountIdSignupMode
                else -> SignupMode.UnknownSignupMode
            }

    private val partialCredentialTextChangedListener: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                toggleContinueButton()
            }

            override fun afterTextChanged(editable: Editable) {}
        }

    override fun attachBinding(
        list: MutableList<FragmentPartialSignupBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // The base class collects the inflated binding from this list.
        list.add(
            FragmentPartialSignupBinding.inflate(layoutInflater, container, attachToRoot)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host activity is not an AuthenticationFlowView; every navigation and
        // error call below is then skipped silently.
        onAuthenticationFragmentInteraction = activity as? AuthenticationFlowView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before presenter is read, because presenter returns the lateinit
        // injected instance and would throw if it were still unset.
        initializeInjector()
        presenter.trackScreen()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            btnPartialNext.setOnClickListener { validateAccount() }
            fragmentPartialSignupEmailOptionIndicator
                .setOnClickListener { toggleEmailOption() }
            fragmentPartialSignupAccountidOptionIndicator
                .setOnClickListener { toggleAccountIdOption() }
        }
        // Email starts expanded and account id collapsed, so the first mode is always email.
        showEmailOption()
        hideAccountIdOption()
        // The presenter answers by calling addExtraAuthOptions or hideExtraAuthOptions.
        presenter.getAuthExtraOptions()
    }

    override fun addExtraAuthOptions(extraAuthOptions: List<Int>) {
        withBinding {
            fragmentPartialSignupExtraOptions.run {
                authOptionsAdapter = AuthOptionsAdapter(
                    context,
                    extraAuthOptions,
                    this@PartialSignUpFragment,
                    "PartialSignUp"
                )
                // Each call adds another decoration, so repeated calls would stack the spacing.
                addItemDecoration(
                    SpacingItemDecoration(
                        getContext(),
                        R.dimen.authentication_decoration_margin
                    )
                )
                adapter = authOptionsAdapter
                layoutManager = LinearLayoutManager(activity)
            }
            fragmentPartialSignupExtraOptions.show()
        }
    }

    override fun goToSignIn(email: String) {
        onAuthenticationFragmentInteraction?.goToSignInFormFragment(email = email)
    }

    override fun goToSignUpWithPrefilledAccountId(accountId: String) {
        onAuthenticationFragmentInteraction?.goToSignUpFormFragment(sourceScreen, accountId = accountId)
    }

    override fun goToSignUpWithPrefilledAccountIdAndEmail(
        accountId: String,
        email: String
    ) {
        onAuthenticationFragmentInteraction?.goToSignUpFormFragment(
            sourceScreen,
            accountId = accountId,
            email = email
        )
    }

    override fun goToSignUpWithPrefilledEmail(email: String) {
        onAuthenticationFragmentInteraction?.goToSignUpFormFragment(sourceScreen, email = email)
    }

    override fun hideExtraAuthOptions() {
        binding.fragmentPartialSignupExtraOptions?.hide()
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.dismissProgress()
    }

    override fun onNetworkError() {
        // The retry action repeats validation with whatever the visible input holds at retry time,
        // not the text from the failed attempt.
        onAuthenticationFragmentInteraction?.networkError(View.OnClickListener {
            validateAccount()
        })
    }

    override fun onUnexpectedError() {
        onAuthenticationFragmentInteraction?.unexpectedError(View.OnClickListener {
            validateAccount()
        })
    }

    override fun showLoading() {
        (activity as? AppCompatActivity)?.showProgress()
    }

    /**
     * The flag is ignored; progress is shown regardless of its value.
     */
    override fun showLoading(show: Boolean) {
        (activity as? AppCompatActivity)?.showProgress()
    }

    override fun showUnregisteredInfoMessage() {
        onAuthenticationFragmentInteraction?.showMessage(getString(R.string.partial_auth_data_not_registered))
    }

    private fun initializeInjector() {
        DaggerPartialUserSignUpComponent
            .builder()
            .applicationComponent(applicationComponent())
            .partialUserSignUpModule(PartialSignUpModule(this, applicationComponent().getDirectoryId()))
            .build()
            .inject(this)
    }

    /**
     * Expanding one option always collapses the other first, so at most one input is visible at a
     * time and the signup mode stays unambiguous.
     */
    private fun toggleAccountIdOption() {
        if (binding.etPartialAccountId.isVisible) {
            hideAccountIdOption()
        } else {
            hideEmailOption()
            showAccountIdOption()
        }
    }

    private fun showEmailOption() {
        withBinding {
            fragmentPartialSignupEmailOptionIndicator.setImageResource(R.drawable.ic_arrow_down)
            fragmentPartialSignupEmailOptionSubtitle.show()
            etPartialEmail.show()
            etPartialEmail.requestFocus()
            // The shared watcher is added only while this input is shown and removed when hidden,
            // so typing in a collapsed input cannot change the button state.
            etPartialEmail.addTextChangedListener(partialCredentialTextChangedListener)
        }
        toggleContinueButton()
    }

    private fun hideEmailOption() {
        withBinding {
            fragmentPartialSignupEmailOptionIndicator.setImageResource(R.drawable.ic_arrow_right)
            fragmentPartialSignupEmailOptionSubtitle.hide()
            etPartialEmail.hide()
            etPartialEmail.removeTextChangedListener(partialCredentialTextChangedListener)
        }
        toggleContinueButton()
    }

    private fun hideAccountIdOption() {
        withBinding {
            fragmentPartialSignupAccountidOptionIndicator
                .setImageResource(R.drawable.ic_arrow_right)
            fragmentPartialSignupAccountidOptionSubtitle.hide()
            etPartialAccountId.hide()
            // Removing a watcher that was never added is harmless, which is why this runs even on
            // the initial hide in onViewCreated.
            etPartialAccountId.removeTextChangedListener(partialCredentialTextChangedListener)
        }
        toggleContinueButton()
    }

    /**
     * Tapping the indicator of an already expanded option collapses it, leaving no input visible
     * and the mode unknown.
     */
    private fun toggleEmailOption() {
        if (binding.etPartialEmail.isVisible) {
            hideEmailOption()
        } else {
            hideAccountIdOption()
            showEmailOption()
        }
    }

    private fun showAccountIdOption() {
        withBinding {
            fragmentPartialSignupAccountidOptionIndicator.setImageResource(R.drawable.ic_arrow_down)
            fragmentPartialSignupAccountidOptionSubtitle.show()
            etPartialAccountId.show()
            etPartialAccountId.requestFocus()
            etPartialAccountId.addTextChangedListener(partialCredentialTextChangedListener)
        }
        toggleContinueButton()
    }

    private fun toggleContinueButton() {
        withBinding {
            // Re-evaluated on every text change and on every show or hide, so the button state
            // never lags behind the expanded input. Hidden inputs never enable it.
            btnPartialNext.isEnabled = when (currentSignupMode) {
                // An empty or null email never matches the pattern, so the button stays disabled
                // until the text is a full address.
                SignupMode.EmailSignupMode -> etPartialEmail.isVisible &&
                        PatternsCompat.EMAIL_ADDRESS.matcher(etPartialEmail.text ?: "").matches()
                // Any non-empty account id enables the button; no format check is made here.
                SignupMode.AccountIdSignupMode -> etPartialAccountId.isVisible &&
                        etPartialAccountId.text.isNullOrEmpty().not()
                SignupMode.UnknownSignupMode -> false
            }
        }
    }

    /**
     * With no input expanded nothing is sent; the button is disabled in that state anyway.
     */
    private fun validateAccount() {
        withBinding {
            when (currentSignupMode) {
                SignupMode.EmailSignupMode ->
                    presenter.validatePartialEmail(etPartialEmail.text.toString())
                SignupMode.AccountIdSignupMode ->
                    presenter.validatePartialAccountId(etPartialAccountId.text.toString())
                else -> Unit
            }
        }
    }
}
