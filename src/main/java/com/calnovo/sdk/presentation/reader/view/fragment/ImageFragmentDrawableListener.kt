/*
 * When the zoomable view gets a new drawable, this raises its scale to MIN_SCALE without animation
 * if it is below that. Larger scales are left alone.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import android.graphics.drawable.Drawable
import com.calnovo.sdk.databinding.ZsdkFragmentImageBinding
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

internal class ImageFragmentDrawableListener(
        private val binding: ZsdkFragmentImageBinding
) : ImageViewTouchBase.OnDrawableChangeListener {
    override fun onDrawableChanged(drawable: Drawable?) {
        if (binding.imageView.scale < MIN_SCALE) {
            binding.imageView.zoomTo(MIN_SCALE, 0)
        }
    }
}
