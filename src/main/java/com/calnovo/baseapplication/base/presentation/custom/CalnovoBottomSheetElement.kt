/*
 * Compound view that inflates a bottom-sheet row holding an icon and a title into itself. When the
 * inflating code passes an AttributeSet, both are filled from its XML attributes. The two public
 * setters can change them later.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sew.news.R
import com.calnovo.baseapplication.StyleableAttributes
import com.calnovo.baseapplication.binding.BottomSheetElementBinding
import com.calnovo.baseapplication.ui.util.tintIcon

class CalnovoBottomSheetElement : LinearLayout {

    private var _binding: BottomSheetElementBinding? = null
    /**
     * Every constructor runs init first, so the binding is set before any setter call after
     * construction; reading it before then throws.
     */
    private val binding get() = _binding!!

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        _binding = BottomSheetElementBinding.inflate(LayoutInflater.from(context), this, true)

        // When the row is built in code without attributes, it keeps the layout's own title and
        // icon.
        attrs?.let {
            context.theme.obtainStyledAttributes(
                attrs,
                StyleableAttributes.CalnovoBottomSheetElement,
                0, 0
            ).apply {
                try {
                    // Positions in StyleableAttributes.CalnovoBottomSheetElement: 1 is read as the
                    // title, 0 as the icon.
                    setActionTitle(getString(1))
                    setActionIcon(getResourceId(0, -1))
                } finally {
                    // recycle runs in finally, so the TypedArray is returned even if a setter
                    // throws.
                    recycle()
                }
            }
        }
    }

    /**
     * Sets the icon straight from the given resource id; the theme tint helper is called with the
     * same id and a label colour first.
     */
    fun setActionIcon(iconRes: Int) {
        context.tintIcon(iconRes, R.color.secondary_label)
        binding.ivIcon.setImageResource(iconRes)
    }

    fun setActionTitle(title: String?) {
        binding.tvTitle.text = title
    }
}
