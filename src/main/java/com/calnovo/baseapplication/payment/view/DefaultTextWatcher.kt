/*
 * Of the three TextWatcher callbacks only onTextChanged acts, so the error is cleared once per
 * edit, before afterTextChanged runs.
 */
package com.calnovo.baseapplication.payment.view

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Clears the error shown on a form field's layout as soon as the field's text is edited.
 */
class DefaultTextWatcher(private val textInputLayout: TextInputLayout?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null layout makes the safe call skip this, so edits then change nothing.
        textInputLayout?.error = null
    }

    override fun afterTextChanged(s: Editable?) {}
}
