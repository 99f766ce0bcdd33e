/*
 * Hosts the sign-in and sign-up flow as fragments in one container. The first fragment depends on
 * which extra the launching intent carries, and later ones are shown when the
 * AuthenticationFlowView navigation methods are called. Each fragment is created once and cached
 * in a field. replaceFragment tags it by class name and pops back to an existing back stack entry
 * with that tag before falling back to FragmentTransactions.replace. onCreate must inject, inflate
 * the layout and only then choose a fragment. A child fragment, an OK activity result or
 * onLoginDone all end in authenticationSuccess, which sets the result, asks the presenter to merge
 * the guest user and closes.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.sew.news.R
import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordFragment
import com.calnovo.baseapplication.authentication.forgotpassword.PartialSignUpFragment
import com.calnovo.baseapplication.authentication.forgotpassword.newInstanceOfPartialSignUpFragment
import com.calnovo.baseapplication.authentication.forgotpassword.SignInFormFragment
import com.calnovo.baseapplication.authentication.forgotpassword.newInstanceOfSignInFormFragment
import com.calnovo.baseapplication.authentication.forgotpassword.SignInFragment
import com.calnovo.baseapplication.authentication.forgotpassword.newInstanceOfSignInFragment
import com.calnovo.baseapplication.authentication.forgotpassword.SignUpFragment
import com.calnovo.baseapplication.authentication.presentation.view.fragment.newInstanceOfSignUpFormFragment
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.ui.util.FragmentTransactions
import com.calnovo.baseapplication.binding.AuthenticationActivityBinding as ActivityAuthenticationBinding
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.AuthenticationComponentImpl
import com.calnovo.baseapplication.injection.factory.ActivityModule
import com.calnovo.baseapplication.injection.factory.AuthenticationModule
import com.calnovo.baseapplication.login.LoginDoneListener
import f.k.d.c.ui.DialogUtils

import javax.inject.Inject

class AuthenticationActivity : ErrorViewActivity(), AuthenticationFlowView, LoginDoneListener {
    /**
     * Set in initializeInjector. It is used for the goToFhLoginActivity hand-off and the guest
     * merge.
     */
    @Inject
    override lateinit var presenter: GuestUserView

    /**
     * Passed to every fragment factory and to the presenter. It is filled from the intent only on
     * a fresh start, so after a restore it stays empty because checkRestoringState returns early.
     */
    var sourceScreen: String = ""
    private lateinit var authenticationActivityBinding: ActivityAuthenticationBinding
    /**
     * These cached fragments are null until their first navigation and are not restored after
     * recreation. After a restore, a newly built instance shares its class-name tag with any
     * restored back stack entry, so replaceFragment pops to the restored one.
     */
    private var signInFormFragment: SignInFormFragment? = null
    private var forgotPasswordFragment: ForgotPasswordFragment? = null
    private var signUpFormFragment: SignUpFragment? = null
    private var signInFragment: SignInFragment? = null
    private var partialSignUpFragment: PartialSignUpFragment? = null
    /**
     * A value of -1 means no code has been recorded. Only the 64206 branch of onActivityResult
     * sets it, and authenticationSuccess reads it to decide whether the result carries an extra.
     */
    private var loginRequestCode = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeInjector()
        getViews()
        checkRestoringState(savedInstanceState)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        resultIntent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, resultIntent)
        // Only OK results are handled, and all others are ignored. Codes 1001 and 1006 finish the
        // flow directly. Code 64206 is forwarded to whichever of the sign-in and sign-up fragments
        // exist, and the code is stored so a later success result includes it.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                1001, 1006 -> authenticationSuccess()
                64206 -> {
                    signInFragment?.onActivityResult(requestCode, resultCode, resultIntent)
                    signUpFormFragment?.onActivityResult(
                        requestCode, resultCode, resultIntent)
                    loginRequestCode = requestCode
                }
                else -> Unit
            }
        }
    }

    override fun onBackPressed() {
        // With more than one back stack entry the top fragment is popped. Otherwise the whole
        // screen closes rather than popping the last fragment.
        if (supportFragmentManager.backStackEntryCount > 1) {
            closeCurrentFragment()
        } else {
            closeAuthenticationScreen()
        }
    }

    private fun checkRestoringState(savedInstanceState: Bundle?) {
        // A non-null saved state means the fragment manager restores the previous fragments, so no
        // first fragment is chosen again.
        savedInstanceState?.let { return@checkRestoringState }
        if (intent.hasExtra("sign_in_process_source_screen")) {
            sourceScreen = intent.getStringExtra(
                "sign_in_process_source_screen") ?: ""
        }
        when {
            // Extras are checked in this fixed order, so an intent with both sign_up and sign_in
            // opens the sign-up form. namesFields is true whenever its key is present, whatever
            // its value. With none of the listed keys, the sign-in form opens with no title
            // argument.
            intent.hasExtra("sign_up") -> {
                goToSignUpFormFragment(
                    email = if (intent.hasExtra("email")) intent.getStringExtra(
                        "email") else null,
                    namesFields = intent.hasExtra(
                        "namesFields"))
            }
            intent.hasExtra("sign_in") -> {
                // A sign_in_title key whose value is null gives an empty title. Without the key,
                // the start_reading string is used.
                goToSignInFragment(if (intent.hasExtra("sign_in_title")) intent.getStringExtra(
                    "sign_in_title") ?: "" else getString(R.string.start_reading))
            }
            intent.hasExtra("sign_in_url") -> goToFhLoginActivity()
            intent.hasExtra("partial_sign_up") -> goToPartialSignUpFragment()
            else -> goToSignInFormFragment()
        }
    }

    private fun getViews() {
        authenticationActivityBinding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(authenticationActivityBinding.root)
        // Tapping the outer container closes the whole flow.
        authenticationActivityBinding.authenticationContainer.setOnClickListener {
            closeAuthenticationScreen()
        }
    }

    fun initializeInjector() {
        AuthenticationComponentImpl.builder()
            .applicationComponent((application as CalnovoApplication).applicationComponent)
            .activityModule(ActivityModule(this))
            .authenticationActivityModule(AuthenticationModule())
            .build()
            .inject(this)
    }

    private fun replaceFragment(fragment: Fragment?) {
        // popBackStackImmediate with flags 0 pops down to the most recent entry with this tag,
        // leaving that entry on top. It returns false when no such entry exists, and only then is
        // a replace done. Each fragment class therefore keeps at most one place in the flow.
        val tag = fragment?.javaClass?.simpleName
        if (!supportFragmentManager.popBackStackImmediate(
                tag, 0)) {
            FragmentTransactions.replace(
                supportFragmentManager, R.id.fragment_container, fragment, tag)
        }
    }

    override fun goToSignUpFormFragment(source: String?, email: String?, name: String?, namesFields:Boolean) {
        // The first call's arguments are built into the cached instance. Later calls with a
        // different source, email or name reuse the old fragment unchanged.
        if (signUpFormFragment == null) {
            signUpFormFragment = newInstanceOfSignUpFormFragment(
                source ?: sourceScreen, email, name, namesFields)
        }
        replaceFragment(signUpFormFragment)
    }

    override fun goToSignInFragment(title: String) {
        // The title applies only when the fragment is first created.
        if (signInFragment == null) {
            signInFragment = newInstanceOfSignInFragment(
                title, sourceScreen)
        }
        replaceFragment(signInFragment)
    }

    override fun goToSignInFormFragment(title: String?) {
        if (signInFormFragment == null) {
            signInFormFragment = newInstanceOfSignInFormFragment(
                sourceScreen, title)
        }
        replaceFragment(signInFormFragment)
    }

    override fun goToPartialSignUpFragment() {
        if (partialSignUpFragment == null) {
            partialSignUpFragment = newInstanceOfPartialSignUpFragment(
                sourceScreen)
        }
        replaceFragment(partialSignUpFragment)
    }

    override fun goToFhLoginActivity() {
        // No fragment is shown here; the presenter handles this path using the current
        // sourceScreen.
        presenter.goToFhLoginActivity(sourceScreen)
    }

    override fun goToForgotPasswordFragment() {
        if (forgotPasswordFragment == null) {
            forgotPasswordFragment = ForgotPasswordFragment.newInstance()
        }
        replaceFragment(forgotPasswordFragment)
    }

    private fun showSnackBar(message: String?, retryListener: View.OnClickListener?, duration: Int) {
        // A null message shows as empty text. The retry label is passed even when retryListener is
        // null. The safe call means nothing is shown if createSnackBar returns null.
        DialogUtils.createSnackBar(this, message ?: "", duration,
            this.resources.getInteger(R.integer.snackbar_max_lines),
                this.getString(R.string.retry), retryListener)?.show()
    }

    override fun closeAuthenticationScreen() {
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun closeCurrentFragment() {
        supportFragmentManager.popBackStack()
    }

    override fun authenticationError(errorTitle: String?) {
        showSnackBar(errorTitle, null, Snackbar.LENGTH_LONG)
    }

    override fun authenticationSuccess() {
        // If a 64206 result arrived earlier, the caller gets that code under
        // EXTRA_SPECIFIC_LOGIN_REQUEST_CODE; otherwise it gets a plain OK.
        if (loginRequestCode > -1) {
            val intent = Intent()
            intent.putExtra("EXTRA_SPECIFIC_LOGIN_REQUEST_CODE", loginRequestCode)
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_OK)
        }
        // The result is set before closeAuthenticationScreen calls finish, so it reaches the
        // caller.
        presenter.mergeGuestUser(sourceScreen)
        closeAuthenticationScreen()
    }

    override fun networkError(retryListener: View.OnClickListener) {
        // The indefinite duration keeps the retry action on screen until the user acts or the
        // snackbar is replaced.
        showSnackBar(getString(R.string.network_error), retryListener,
            Snackbar.LENGTH_INDEFINITE)
    }

    override fun unexpectedError(retryListener: View.OnClickListener) {
        showSnackBar(getString(R.string.unexpected_error), retryListener,
            Snackbar.LENGTH_INDEFINITE)
    }

    override fun showMessage(message: String) {
        showSnackBar(message, null, Snackbar.LENGTH_LONG)
    }

    override fun onLoginDone() {
        // Takes the same path as a successful activity result, including the stored request code
        // if one was recorded.
        authenticationSuccess()
    }
}
