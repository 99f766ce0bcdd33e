/*
 * Editor-action listener for the sign-in password field that sends the keyboard's Done action
 * through the same path as tapping the sign-in button.
 */
package com.calnovo.baseapplication.authentication.forgotpassword

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.widget.TextView
import com.calnovo.baseapplication.binding.SignInFormBinding as FragmentSigninFormBinding

/**
 * Handle the Editor action for sign in fields.
 */
internal class SignInEditorActionListener(private val binding: FragmentSigninFormBinding): TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == IME_ACTION_DONE) {
            // Other action ids are ignored.
            binding.signInButton.performClick()
        }
        // Returning false reports the action as not consumed, so the TextView's default IME
        // handling still runs after the simulated click.
        return false
    }
}
