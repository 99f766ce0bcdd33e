/*
 * Bottom-sheet header view that inflates its own layout and exposes setters for the title,
 * subtitle, image, close action and reset action. Except for the title, each setter applies the
 * value and makes its view VISIBLE when given one. It sets the view to GONE when given null, so a
 * caller hides an element by passing null.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calnovo.baseapplication.binding.BottomSheetHeaderBinding

class CalnovoBottomSheetHeader : LinearLayout {

    /**
     * Assigned by init, which every constructor calls, so it is ready before any setter runs.
     */
    private lateinit var binding: BottomSheetHeaderBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        binding = BottomSheetHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setCloseListener(clickListener: OnClickListener?) {
        // The let block returns Unit, which is never null, so the run branch runs only when the
        // listener itself is null. The same pattern holds in the setters below.
        clickListener?.let {
            binding.ivClose.visibility = View.VISIBLE
            binding.ivClose.setOnClickListener(it)
        } ?: kotlin.run {
            binding.ivClose.visibility = View.GONE
        }
    }

    fun setImage(resId: Int?) {
        resId?.let {
            binding.ivImage.visibility = View.VISIBLE
            binding.ivImage.setImageResource(it)
        } ?: kotlin.run {
            binding.ivImage.visibility = View.GONE
        }
    }

    fun setResetListener(clickListener: OnClickListener?) {
        clickListener?.let {
            binding.tvReset.visibility = View.VISIBLE
            binding.tvReset.setOnClickListener(it)
        } ?: kotlin.run {
            binding.tvReset.visibility = View.GONE
        }
    }

    fun setSubTitle(subtitle: String?) {
        subtitle?.let {
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvSubTitle.text = it
        } ?: kotlin.run {
            binding.tvSubTitle.visibility = View.GONE
        }
    }

    /**
     * Unlike the other setters, a null here only clears the text and leaves the title visible.
     */
    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }
}
