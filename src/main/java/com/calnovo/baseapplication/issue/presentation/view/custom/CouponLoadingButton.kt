/*
 * Compound view that switches an inflated layout between a loading progress view and a
 * coupon-added icon. Every constructor inflates the binding attached to this view, so the binding
 * getter works right after construction. Callers then switch state with setLoadingMode or
 * setCouponAddedMode, and each of these sets both child visibilities and the button background.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sew.news.R
import com.calnovo.baseapplication.binding.CouponLoadingButtonBinding
import common.android.core.presentation.ui.hideView
import common.android.core.presentation.ui.showView

class CouponLoadingButton : ConstraintLayout {
  private var _binding: CouponLoadingButtonBinding? = null
  private val binding get() = _binding!!
  private var attrs: AttributeSet? = null
  private var defStyleAttr: Int = 0

  constructor(context: Context) : super(context) {
    initialize()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    this.attrs = attrs
    initialize()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context, attrs, defStyleAttr) {
    this.attrs = attrs
    this.defStyleAttr = defStyleAttr
    initialize()
  }

  fun setCouponAddedMode() {
    with(binding) {
      hideView(loadingProgress)
      showView(couponAddedIcon)
      // The background becomes the success color resource in place of the shape drawable that
      // setLoadingMode sets.
      couponLoadingButton.setBackgroundResource(R.color.success)
    }
  }

  fun setLoadingMode() {
    with(binding) {
      showView(loadingProgress)
      hideView(couponAddedIcon)
      couponLoadingButton.background =
          ContextCompat.getDrawable(context, R.drawable.coupon_loading_button_shape)
    }
  }

  private fun initialize() {
    // With attachToRoot true, the inflated layout is added directly as children of this
    // ConstraintLayout.
    _binding = CouponLoadingButtonBinding.inflate(LayoutInflater.from(context), this, true)
  }
}
