/*
 * Screen that collects the old, new and confirmation passwords and passes them to an injected
 * ChangePasswordPresenter, which answers through ChangePasswordView with field errors, progress,
 * snackbars or a success toast. The confirm button, the Done key on the confirmation field and the
 * retry action of the network and unexpected error snackbars all go through changePasswordProcess.
 * Field error texts survive recreation by being written to the saved state bundle and reapplied on
 * restore.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.ActivityChangePasswordBinding
import com.calnovo.baseapplication.gigya.util.closeKeyBoard
import com.calnovo.baseapplication.gigya.util.getErrorFromResource
import com.calnovo.baseapplication.injection.component.DaggerChangePasswordComponent
import com.calnovo.baseapplication.injection.factory.ChangePasswordModule
import f.k.d.c.ui.createSnackBar
import f.k.d.c.ui.dismissProgress
import f.k.d.c.ui.showProgress
import javax.inject.Inject

class ChangePasswordActivity : ErrorViewActivity(), ChangePasswordView, View.OnClickListener {
    /**
     * Dagger fills this in initializeInjector; as a lateinit property, reading it earlier throws.
     */
    @Inject
    public override lateinit var presenter: ChangePasswordPresenter
    private lateinit var activityChangePasswordBinding: ActivityChangePasswordBinding

    /**
     * Turns the keyboard Done action into a click on the confirm button, so a keyboard submit
     * takes the same onClick path as a tap.
     */
    private class ConfirmActionListener constructor(private val binding: ActivityChangePasswordBinding) :
        TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
            if (keyCode == EditorInfo.IME_ACTION_DONE)
                binding.confirmButton.performClick()
            // Returning false leaves the event unconsumed, so the editor's default handling of the
            // action still runs.
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeInjector()
        // getViews must run before setViewsListeners, because the listeners are attached to the
        // binding that getViews creates.
        getViews()
        setViewsListeners()
    }

    fun initializeInjector() {
        DaggerChangePasswordComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .changePasswordModule(ChangePasswordModule(this)).build().inject(this)
    }

    private fun getViews() {
        activityChangePasswordBinding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(activityChangePasswordBinding.root)
    }

    private fun setViewsListeners() {
        activityChangePasswordBinding.authenticationContainer.setOnClickListener(this)
        activityChangePasswordBinding.cancelButton.setOnClickListener(this)
        activityChangePasswordBinding.confirmButton.setOnClickListener(this)
        activityChangePasswordBinding.confirmPasswordField.setOnEditorActionListener(
            ChangePasswordActivity.ConfirmActionListener(activityChangePasswordBinding))
    }

    override fun clearInputFieldsError() {
        activityChangePasswordBinding.oldPasswordTip.error = null
        activityChangePasswordBinding.newPasswordTip.error = null
        activityChangePasswordBinding.confirmPasswordTip.error = null
    }

    /**
     * Old errors are cleared first so only the presenter's answer to this attempt is shown; the
     * field texts go to the presenter untrimmed, and the keyboard is closed afterwards.
     */
    private fun changePasswordProcess() {
        clearInputFieldsError()
        val oldPass = activityChangePasswordBinding.oldPasswordField.text.toString()
        val newPass = activityChangePasswordBinding.newPasswordField.text.toString()
        val confirmPass = activityChangePasswordBinding.confirmPasswordField.text.toString()
        presenter.changePasswordProcess(oldPass, newPass, confirmPass)
        closeKeyBoard(this, activityChangePasswordBinding.confirmButton)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirm_button -> changePasswordProcess()
            com.facebook.R.id.cancel_button -> {
                presenter.clickOnCancel()
                // Only the cancel button swaps in a fade transition; tapping the outer container
                // cancels with the default animation.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
            R.id.authentication_container -> presenter.clickOnCancel()
        }
    }

    /**
     * A key missing from the bundle reads as null and turns that field's error display off; a
     * present key shows its saved text again.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val oldPassMessage = savedInstanceState.getString(ERR_OLD_PASS)
        val newPassMessage = savedInstanceState.getString(ERR_NEW_PASS)
        val confirmPassMessage = savedInstanceState.getString(ERR_CONFIRM_PASS)
        setOrRemoveFormError(activityChangePasswordBinding.oldPasswordTip, oldPassMessage)
        setOrRemoveFormError(activityChangePasswordBinding.newPasswordTip, newPassMessage)
        setOrRemoveFormError(activityChangePasswordBinding.confirmPasswordTip, confirmPassMessage)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        saveFormErrors(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * A null message disables the error area, while setting a non-null error also enables it.
     */
    private fun setOrRemoveFormError(layout: TextInputLayout, message: String?) {
        if (message == null) {
            layout.isErrorEnabled = false
        } else {
            layout.error = message
        }
    }

    /**
     * A field's error is stored only when its error is enabled and has text, so on restore an
     * absent key means no error.
     */
    private fun saveFormErrors(params: Bundle) {
        val oldPassword = activityChangePasswordBinding.oldPasswordTip
        if (oldPassword.isErrorEnabled && oldPassword.error != null) {
            params.putString(ERR_OLD_PASS, oldPassword.error.toString())
        }
        val newPassword = activityChangePasswordBinding.newPasswordTip
        if (newPassword.isErrorEnabled && newPassword.error != null) {
            params.putString(ERR_NEW_PASS, newPassword.error.toString())
        }
        val confirmPassword = activityChangePasswordBinding.confirmPasswordTip
        if (confirmPassword.isErrorEnabled && confirmPassword.error != null) {
            params.putString(ERR_CONFIRM_PASS, confirmPassword.error.toString())
        }
    }

    /**
     * The snackbar stays until dismissed; its retry rereads the current field contents and submits
     * them again.
     */
    override fun onNetworkError() {
        val networkErrorMessage = getString(R.string.network_error)
        val snackbar = createSnackBar(networkErrorMessage, Snackbar.LENGTH_INDEFINITE, this.resources.getInteger(R.integer.snackbar_max_lines), this.getString(R.string.retry), View.OnClickListener {
            changePasswordProcess()
        })
        snackbar!!.show()
    }

    override fun onAuthenticationFailed(errorCode: String?, errorMessage: String?) {
        // Both arguments must be non-null here; getErrorFromResource turns the code and message
        // into the text shown.
        val error = getErrorFromResource(this, errorCode!!, errorMessage!!)
        val snackbar = createSnackBar(error, Snackbar.LENGTH_SHORT, this.resources.getInteger(R.integer.snackbar_max_lines), this.getString(R.string.retry), null)
        snackbar!!.show()
    }

    override fun onUnexpectedError() {
        val unexpectedErrorMessage = getString(R.string.unexpected_error)
        val snackbar = createSnackBar(unexpectedErrorMessage, Snackbar.LENGTH_INDEFINITE, this.resources.getInteger(R.integer.snackbar_max_lines), this.getString(R.string.retry), View.OnClickListener {
            changePasswordProcess()
        })
        snackbar!!.show()
    }

    override fun hideLoading() {
        dismissProgress()
    }

    /**
     * The transition flag is ignored; the same progress indicator is shown either way.
     */
    override fun showLoading(isOnScreenTransition: Boolean) {
        showProgress()
    }

    override fun notifySuccess() {
        Toast.makeText(this, R.string.password_changed, Toast.LENGTH_SHORT).show()
    }

    /**
     * The mismatch and the format errors are both shown on the confirmation field, not on the new
     * password field.
     */
    override fun passwordsMismatch() {
        activityChangePasswordBinding.confirmPasswordTip.error = getString(R.string.authentication_password_mismatch)
    }

    override fun incorrectPasswordFormat() {
        activityChangePasswordBinding.confirmPasswordTip.error = getString(R.string.authentication_password_rules_mismatch)
    }

    companion object {
        // Keys under which the form field errors are kept across state restoration
        private const val ERR_OLD_PASS = "err_old_pass"
        private const val ERR_NEW_PASS = "err_new_pass"
        private const val ERR_CONFIRM_PASS = "err_confirm_pass"
    }
}
