/*
 * Custom ConstraintLayout that inflates an advertisement badge into itself. It can slide the badge
 * into view or out of view, and can optionally show a link icon that reports clicks to a listener.
 * The view binding is created when the view is constructed, so the public methods can be called at
 * any point after that.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calnovo.sdk.databinding.ZsdkHtmlReaderAdvetisementBadgeBinding

/**
 * Advertisement badge with an optional link icon
 */

class AdvertisementBadge : ConstraintLayout {

    private var _binding: ZsdkHtmlReaderAdvetisementBadgeBinding? = null
    /**
     * Throws if read while _binding is null. Because init always inflates the binding, it is set
     * for the whole life of the view.
     */
    private val binding: ZsdkHtmlReaderAdvetisementBadgeBinding get() = _binding!!

    private var onAdClickedListener: OnAdClickedListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr)

    /**
     * Runs for every one of the three constructors before its body, so each way of creating the
     * view inflates the layout.
     */
    init {
        initialize()
    }

    private fun initialize() {
        // Passing true attaches the inflated layout directly to this view, as its child.
        _binding = ZsdkHtmlReaderAdvetisementBadgeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Calling this with no arguments clears the listener and hides the icon. The click handler
     * reads the current field when clicked, so later calls replace the target, and a null listener
     * makes clicks do nothing.
     */
    fun setAdLinkActionEnabled(listener: OnAdClickedListener? = null, enabled: Boolean = false) {
        onAdClickedListener = listener
        binding.advertIcon.isVisible = enabled
        binding.advertContainer.setOnClickListener { onAdClickedListener?.onAdClickedListener() }
    }

    fun setAdvertBadgeVisibility(visible: Boolean) {
        if (visible) {
            with(binding.advertContainer) {
                visibility = View.VISIBLE
                // Moves the container back to its resting position after an earlier hide
                // animation.
                animate().translationY(0f).setInterpolator(DecelerateInterpolator()).start()
            }
        }
        else {
            with(binding.advertContainer) {
                // Slides the container up by its own bottom coordinate, so a bottom of 48px gives
                // a translationY of -48 and moves it off the top edge. Visibility is left as
                // VISIBLE.
                animate().translationY((-this.bottom.toFloat())).setInterpolator(AccelerateInterpolator(2F)).start()
            }
        }
    }

    interface OnAdClickedListener {

        fun onAdClickedListener()
    }
}
