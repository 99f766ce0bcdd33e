/*
 * Data-binding adapters that take color resource ids, like those exposed by UnlockModuleVM, and
 * apply them to cards, images and text. A value of 0 is taken as no color and leaves the view
 * unchanged.
 */
package com.calnovo.sdk.presentation.reader.view.viewmodel

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

internal object UnlockModuleViewBinding {

  @JvmStatic
  @BindingAdapter("cardBackgroundColor")
  fun CardView.setCardBackgroundColor(color: Int) {
    if (color != 0) setCardBackgroundColor(ContextCompat.getColor(context, color))
  }

  @JvmStatic
  @BindingAdapter("foregroundColor")
  fun ImageView.setForegroundColor(color: Int) {
    if (color != 0) {
      val tintColor = ContextCompat.getColor(context, color)
      // BlendModeColorFilter needs API 29, so older versions use the PorterDuff form. SRC_ATOP in
      // both keeps the image's alpha while replacing its color.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(tintColor, BlendMode.SRC_ATOP)
      } else {
        setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
      }
    }
  }

  @JvmStatic
  @BindingAdapter("foregroundColor")
  fun TextView.setTextColor(color: Int) {
    if (color != 0) setTextColor(ContextCompat.getColor(context, color))
  }
}
