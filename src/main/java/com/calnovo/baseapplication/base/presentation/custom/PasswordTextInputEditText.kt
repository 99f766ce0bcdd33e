/*
 * Password field that masks its text and draws an eye icon on the right. A tap released over that
 * icon flips mShowPassword, and its setter swaps the transformation method and the icon. The
 * constructor applies the masked state once, after the property initializer has set mShowPassword
 * to false.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.textfield.TextInputEditText
import com.sew.news.R

class PasswordTextInputEditText : TextInputEditText {

    /**
     * This two-argument constructor is the only one; a null context throws at the !! before super
     * runs.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {

        changePasswordVisibility(context!!)
    }

    var mShowPassword = false
        set(mShowPassword) {
            field = mShowPassword
            changePasswordVisibility(context)
        }

    private fun changePasswordVisibility(context: Context) {
        transformationMethod = if (mShowPassword) null else PasswordTransformationMethod()
        setRightDrawable(context, if (mShowPassword) R.drawable.ic_action_visibility_off else R.drawable.ic_action_visibility)
        // Puts the cursor at the end of the text after the transformation changes.
        setSelection(length())
    }

    private fun setRightDrawable(context: Context, id: Int) {
        val drawable: Drawable = context.resources.getDrawable(id, null)
        val height = drawable.intrinsicHeight
        // setCompoundDrawables draws with the bounds exactly as set, and onTouchEvent measures the
        // tap zone from this width.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, height)
        setCompoundDrawables(null, null, drawable, null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // A tap on the right drawable toggles password visibility
            if (event.x >= width - compoundDrawables[DRAWABLE_RIGHT].bounds.width()) {
                // Example: on a 600px-wide field with a 48px icon, a release at x of 552 or more
                // toggles. Returning true keeps the event from the text field's own handling.
                mShowPassword = !mShowPassword
                changePasswordVisibility(context)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * These are indices into compoundDrawables, which orders its drawables left, top, right,
         * bottom.
         */
        const val DRAWABLE_LEFT = 0
        const val DRAWABLE_TOP = 1
        const val DRAWABLE_RIGHT = 2
        const val DRAWABLE_BOTTOM = 3
    }
}
