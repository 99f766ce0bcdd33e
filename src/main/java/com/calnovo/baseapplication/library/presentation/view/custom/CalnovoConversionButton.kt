/*
 * Button that picks its text colour based on whether it is styled as primary or secondary. The
 * primary flag comes from the first entry of its styleable attributes when inflated from XML, or
 * from setButtonAsPrimary and setButtonAsSecondary at runtime. Each path that changes the flag or
 * the text re-runs the luminosity check. Primary buttons are checked against colorAccent and
 * secondary ones against white.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sew.news.R
import com.calnovo.baseapplication.StyleableAttributes
import com.calnovo.baseapplication.gigya.util.isVisibleWithWhiteLabel

class CalnovoConversionButton : Button {

    /**
     * Chooses which background colour the text is checked against; false unless set by the
     * attribute or by setButtonAsPrimary.
     */
    private var isPrimary: Boolean = false
    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0

    constructor(context: Context) : super(context) {
        // With no attributes, isPrimary is still false here, so the text colour is chosen for a
        // white background.
        checkBackgroundLuminosity(context)
    }

    // Picks white or black text so it stays readable on the button's background colour.
    private fun checkBackgroundLuminosity(context: Context) {
        val backgroundColour =
            if (isPrimary) ContextCompat.getColor(context, R.color.colorAccent) else
                ContextCompat.getColor(context, android.R.color.white)

        if (backgroundColour.isVisibleWithWhiteLabel()) {
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            setTextColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize(context, attrs)
        // With a null context, initialize gets no TypedArray and leaves isPrimary false, and the
        // colour check is skipped.
        if (context != null) {
            checkBackgroundLuminosity(context)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize(context, attrs)
        if (context != null) {
            checkBackgroundLuminosity(context)
        }
    }

    fun initialize(context: Context?, set: AttributeSet?) {
        // Index 0 of the returned array is the first attribute in
        // StyleableAttributes.CalnovoConversionButton, read as the primary flag with false as the
        // default.
        val array = context?.theme?.obtainStyledAttributes(
            set, StyleableAttributes.CalnovoConversionButton, 0, 0
        )

        try {
            isPrimary = array?.getBoolean(0, false) ?: false
        } finally {
            // Recycled in finally so the TypedArray is released even if reading it throws.
            array?.recycle()
        }
    }

    fun setButtonAsPrimary(context: Context) {
        // The flag is set before the check so the text colour matches the new primary background.
        isPrimary = true
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_primary_background)
    }

    fun setButtonAsSecondary(context: Context) {
        isPrimary = false
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_secondary_background)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // TextView's own constructor also calls setText, so this check can run before the
        // attribute is read; the constructors' later checks set the final colour.
        super.setText(text, type)

        val context = getContext()

        checkBackgroundLuminosity(context)
    }
}
