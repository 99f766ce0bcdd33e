/*
 * A ConstraintLayout that inflates a select-all checkbox bar and reports the box's checked state
 * through OnSelectAllListener. Every constructor stores what it receives and then calls
 * initialize, which inflates the binding into this layout and wires the click and touch handlers.
 * Callers register a listener, then call show and hide to animate the bar in and out. hide and
 * toggleSelectAll act only while the view is visible, and hide also unchecks the box.
 */
package com.calnovo.baseapplication.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import f.k.d.c.ui.showAnimation
import com.sew.news.R
import com.calnovo.baseapplication.binding.SelectAllViewBinding

class SelectAllView : ConstraintLayout {

    private var _binding: SelectAllViewBinding? = null
    /**
     * This throws if read before initialize sets _binding, but every constructor calls initialize
     * before returning.
     */
    private val binding: SelectAllViewBinding get() = _binding!!

    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0
    private var onSelectAllListener: OnSelectAllListener? = null

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attributeSet: AttributeSet?)
        : super(context, attributeSet) {
        this.attrs = attributeSet
        initialize()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int)
        : super(context, attributeSet, defStyleAttr) {
        this.attrs = attributeSet
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    private fun initialize() {
        _binding = SelectAllViewBinding
            .inflate(LayoutInflater.from(context), this, true)
        // isChecked is read after the click has toggled the box, so the listener gets the new
        // state. Setting isChecked in hide or toggleSelectAll does not fire a click, so only user
        // taps reach the listener.
        binding.selectAll.setOnClickListener { onSelectAllListener?.onSelectAllChanged(binding.selectAll.isChecked) }
        // The root consumes every touch, so touches on the bar do not fall through to views
        // beneath it.
        binding.selectAllRoot.setOnTouchListener(ConsumingTouchListener)
    }

    private fun isVisible() = visibility == View.VISIBLE

    fun hide() {
        if (isVisible()) {
            showAnimation(context, R.anim.slide_out_top, applyEnd = true)
            binding.selectAll.isChecked = false
        }
    }

    fun setOnSelectAllListener(listener: OnSelectAllListener) {
        this.onSelectAllListener = listener
    }

    fun show(onAnimationEnd: () -> Unit = {}) {
        showAnimation(
            context, R.anim.slide_in_top, applyStart = true,
            onAnimEnd = onAnimationEnd
        )
    }

    fun toggleSelectAll(selected: Boolean) {
        if (isVisible()) {
            binding.selectAll.isChecked = selected
        }
    }

    interface OnSelectAllListener {
        fun onSelectAllChanged(isSelected: Boolean)
    }
}
