/*
 * Loads a drawable and tints it with a color given either as a color resource id or as a raw color
 * value.
 */
package com.calnovo.sdk.presentation.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class TintUtils {

  fun tintIcon(context: Context, originalDrawable: Int, colorValue: Int): Drawable? {
    var drawableReference: Drawable? = AppCompatResources.getDrawable(context, originalDrawable)
    drawableReference?.let { originalDrawable ->
      drawableReference = DrawableCompat.wrap(originalDrawable)
      var color: Int
      // An id that is not a color resource throws NotFoundException, so the argument is then used
      // as the color itself.
      try {
        color = ContextCompat.getColor(context, colorValue)
      } catch(exception: Resources.NotFoundException) {
        color = colorValue
      }
      DrawableCompat.setTint(originalDrawable, color)
    }
    return drawableReference
  }
}
