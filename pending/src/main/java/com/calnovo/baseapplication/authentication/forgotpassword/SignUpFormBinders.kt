package com.calnovo.baseapplication.authentication.forgotpassword

import androidx.recyclerview.widget.LinearLayoutManager
import com.sew.news.R
import com.calnovo.baseapplication.authentication.options.adapter.AuthOptionsAdapter
import com.calnovo.baseapplication.binding.SignupFormBinding
import f.k.d.c.ui.hide
import f.k.d.c.ui.show
import platform.modules.core.presentation.extensions.addHyperlink
import platform.modules.core.presentation.extensions.removeHyperlink

/*
 * The steps SignUpFragment runs on its form through withBinding.
 */

/** Drops the legal links, and with them their hold on the fragment, and hides them. */
object HideTermsButton : (SignupFormBinding) -> Unit {
    override fun invoke(binding: SignupFormBinding) = with(binding.termsOfServiceButton) {
        removeHyperlink()
        hide()
    }
}

/** Clears the field errors of the last attempt. */
object ClearInputErrors : (SignupFormBinding) -> Unit {
    override fun invoke(binding: SignupFormBinding) = with(binding) {
        listOf(emailTip, firstNameTip, lastNameTip, passwordTip, confirmPasswordTip).forEach { it.error = null }
    }
}

/** Shows the first and last name inputs, which the layout hides unless the sign-up asks for names. */
object HideNameTips : (SignupFormBinding) -> Unit {
    override fun invoke(binding: SignupFormBinding) = with(binding) {
        firstNameTip.show()
        lastNameTip.show()
    }
}

/** Shows the account id input, filled with [accountId]. */
class AccountIdPrefill(private val accountId: String) : (SignupFormBinding) -> Unit {
    override fun invoke(binding: SignupFormBinding) = with(binding) {
        accountIdTip.show()
        accountIdField.setText(accountId)
    }
}

/** Lists the extra sign-up options under the form, then looks for the Facebook button among them. */
class AuthOptionsBinder(private val fragment: SignUpFragment, private val options: List<Int>) : (SignupFormBinding) -> Unit {
    override fun invoke(binding: SignupFormBinding) {
        with(binding.fragmentSignupFormExtraAuthOptionsRv) {
            fragment.authOptionsAdapter = AuthOptionsAdapter(context, options, fragment, fragment.sourceScreen)
            adapter = fragment.authOptionsAdapter
            layoutManager = LinearLayoutManager(context)
            show()
            // The rows exist only once the list is laid out.
            post { fragment.setupSpecificAuthButtons() }
        }
    }
}

/** The close button closes the authentication screen; the create-account button signs up. */
class ButtonListenersBinder(private val fragment: SignUpFragment) : (SignupFormBinding) -> Unit {
    override fun invoke(binding: SignupFormBinding) {
        binding.closeButton.setOnClickListener { fragment.closeAuthenticationScreen() }
        binding.createAccountButton.setOnClickListener { fragment.signUpProcess() }
    }
}

/** Links the terms of service and the privacy policy where the legal text names them. */
class TermsLinksBinder(private val fragment: SignUpFragment) : (SignupFormBinding) -> Unit {
    override fun invoke(binding: SignupFormBinding) = with(binding.termsOfServiceButton) {
        val presenter = fragment.injectedPresenter
        addHyperlink(fragment.getString(R.string.sign_up_terms_of_service)) {
            presenter.openSignUpTermsOfService(fragment.sourceScreen)
        }
        addHyperlink(fragment.getString(R.string.sign_up_privacy_policy)) {
            presenter.openSignUpPrivacyPolicy(fragment.sourceScreen)
        }
    }
}

/** As TermsLinksBinder, with the publisher's terms and conditions. */
class PublisherLinksBinder(private val fragment: SignUpFragment) : (SignupFormBinding) -> Unit {
    override fun invoke(binding: SignupFormBinding) = with(binding.termsOfServiceButton) {
        val presenter = fragment.injectedPresenter
        addHyperlink(fragment.getString(R.string.sign_up_terms_of_service)) {
            presenter.openSignUpPublisherTermsAndConditions()
        }
        addHyperlink(fragment.getString(R.string.sign_up_privacy_policy)) {
            presenter.openSignUpPrivacyPolicy(fragment.sourceScreen)
        }
    }
}
