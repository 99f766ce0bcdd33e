/*
 * Base LinearLayout for a sign-up style label: a title followed by an action text, where the
 * action text becomes a tappable link. Subclasses may replace the two resource ids, then call
 * customize, which stores the listener, inflates the binding, sets the combined text and attaches
 * the link. A click reports the source screen through trackEvent and then calls
 * onAuthActionLabelClicked.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.network.common.text.ui.setHyperlinkText
import com.sew.news.R
import com.calnovo.baseapplication.binding.AuthLabelBinding

abstract class AuthLabelView @JvmOverloads constructor(
    context: Context,
    protected val paramSourceScreen: String
) : LinearLayout(context) {

    private var _binding: AuthLabelBinding? = null
    /**
     * Throws if read before customize has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * These default to the sign-up texts; subclasses must change them before customize, because
     * that is where they are read.
     */
    protected var labelTitleResId = R.string.sign_up_title
    protected var labelActionResId = R.string.sign_up_button

    abstract fun getViewType(): Int
    abstract fun initializeInjector()

    private var authLabelAction: AuthActionListener? = null

    protected open fun customize(
        context: Context,
        authLabelAction: AuthActionListener?
    ) {
        this.authLabelAction = authLabelAction

        _binding = AuthLabelBinding.inflate(LayoutInflater.from(context), this, true)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Draw the texts
        val authLabelTitle = context.getString(labelTitleResId)
        val authLabelActionText = context.getString(labelActionResId)

        binding.authLabelTitle.apply {
            // Title and action text are joined with one space, for example "Title Action";
            // createLink then passes the action text to setHyperlinkText on this same view.
            text = "$authLabelTitle $authLabelActionText"
        }
        createLink(authLabelAction)
    }

    private fun createLink(
        action: AuthActionListener?
    ) {
        val linkText = context.getString(labelActionResId)
        binding.authLabelTitle.setHyperlinkText(linkText) {
            // With a null listener the click does nothing; otherwise tracking runs before the
            // click callback.
            action?.trackEvent(paramSourceScreen)
            action?.onAuthActionLabelClicked()
        }
    }
}
