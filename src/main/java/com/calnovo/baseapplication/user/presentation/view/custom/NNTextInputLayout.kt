/*
 * Text input layout that clears its error message whenever a touch reaches it.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.textfield.TextInputLayout

class NNTextInputLayout(context: Context, attributeSet: AttributeSet) :
        TextInputLayout(context, attributeSet) {

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Cleared on every dispatched event, down, move or up, before normal handling.
        super.setError(null)
        return super.dispatchTouchEvent(event)
    }
}
