/*
 * Scales its drawable up just enough to cover the view whenever the view is larger in either
 * direction. The image's top edge stays at the view's top and the image is centered horizontally,
 * so any overflow is cropped at the bottom and sides. The matrix is rebuilt in setFrame on each
 * layout and is honored because of the MATRIX scale type.
 */
package com.calnovo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.max

class ImageViewCroppedTop @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ShapeableImageView(context, attrs, defStyleAttr) {
    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun setFrame(frameLeft: Int, frameTop: Int, frameRight: Int, frameBottom: Int): Boolean {
        val frameWidth = (frameRight - frameLeft).toFloat()
        val frameHeight = (frameBottom - frameTop).toFloat()
        val drawable = drawable ?: return super.setFrame(frameLeft, frameTop, frameRight, frameBottom)
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        val matrix = imageMatrix

        val scaleFactor: Float

        // For example, a 300x400 frame with a 200x200 drawable gives ratios 1.5 and 2, so the
        // scale is 2, the width becomes 400 and the image shifts by -50.
        if (frameWidth > drawableWidth || frameHeight > drawableHeight) {
            val widthRatio = frameWidth / drawableWidth
            val heightRatio = frameHeight / drawableHeight
            scaleFactor = max(widthRatio, heightRatio)
        } else {
            scaleFactor = 1f
        }

        val resultingWidth = scaleFactor * drawableWidth
        matrix.setScale(scaleFactor, scaleFactor, 0f, 0f)
        matrix.postTranslate((frameWidth - resultingWidth) / 2, 0f)
        imageMatrix = matrix
        return super.setFrame(frameLeft, frameTop, frameRight, frameBottom)
    }
}
