/*
 * Base LinearLayout for auth buttons. A subclass sets buttonTextResId and then calls customize,
 * which inflates the layout, sets the button text and wires the click to an AuthButtonActions
 * listener. That listener first tracks the event for paramSourceScreen and then starts login.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.sew.news.R
import com.calnovo.baseapplication.binding.AuthButtonBinding

abstract class AuthButtonView(context: Context, protected val paramSourceScreen: String): LinearLayout(context) {

    private var _binding: AuthButtonBinding? = null
    /**
     * Throws if read before customize has inflated the layout, so changeBackgroundStyle is only
     * usable after the base customize has run.
     */
    private val binding get() = _binding!!

    protected var buttonTextResId: Int = R.string.sign_in_button

    protected var authButtonAction: AuthButtonActions? = null

    abstract fun getViewType(): Int

    fun changeBackgroundStyle(primary: Boolean) {
        if(primary)
            binding.viewAuthButtonB.setButtonAsPrimary(context)
        else
            binding.viewAuthButtonB.setButtonAsSecondary(context)
    }

    /**
     * Stores the listener before the click handler is set. With a null listener, clicks do
     * nothing.
     */
    protected open fun customize(context: Context, authButtonAction: AuthButtonActions?) {
        this.authButtonAction = authButtonAction
        _binding = AuthButtonBinding.inflate(LayoutInflater.from(context), this, true)
        binding.viewAuthButtonB.text = context.getString(buttonTextResId)
        binding.viewAuthButtonB.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                // Reads the field at click time, so a later reassignment of authButtonAction takes
                // effect.
                this@AuthButtonView.authButtonAction?.let {
                    it.trackEvent(paramSourceScreen)
                    it.onAuthLoginClicked()
                }
            }
        })
    }

    abstract fun initializeInjector()

}
