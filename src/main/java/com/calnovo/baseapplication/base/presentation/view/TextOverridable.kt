/*
 * Lets an implementer replace label texts inside a view. textViewRefs maps each AuthViewType to a
 * view id. overrideTexts looks up each requested type, finds that view under viewToOverride and
 * applies the string resource. Types without a ref, or whose view is not found, are skipped.
 */
package com.calnovo.baseapplication.base.presentation.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.kit.common.core.ui.makeGone
import app.kit.common.core.ui.makeVisible
import com.google.android.material.textfield.TextInputLayout
import com.calnovo.baseapplication.signin.AuthViewType

interface TextOverridable {

    val textViewRefs: Map<AuthViewType, Int>

    fun overrideTexts(
        viewToOverride: View,
        textsToOverride: Map<AuthViewType, Int>
    ) {
        textsToOverride.forEach { (textViewEnum, textId) ->
            textViewRefs[textViewEnum]?.let {
                val labelView = viewToOverride.findViewById<View>(it) ?: return@let
                val text = viewToOverride.context.getString(textId)

                // An empty string resource hides the label instead of showing blank text.
                if (text.isEmpty()) {
                    labelView.makeGone()
                    return@let
                }

                labelView.makeVisible()

                // TextInputLayout takes the text as its hint. A view of any other type is only
                // made visible, and its text is unchanged.
                when (labelView) {
                    is TextInputLayout -> labelView.hint = text
                    is TextView -> labelView.text = text
                    is Button -> labelView.text = text
                }
            }
        }
    }
}
