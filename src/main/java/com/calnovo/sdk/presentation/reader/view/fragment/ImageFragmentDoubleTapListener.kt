/*
 * Toggles zoom on double tap. From exactly MIN_SCALE it animates to the view's maximum scale over
 * 500 ms, and from any other scale it animates back to MIN_SCALE.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import com.calnovo.sdk.databinding.ZsdkFragmentImageBinding
import it.sephiroth.android.library.imagezoom.ImageViewTouch

internal class ImageFragmentDoubleTapListener(
        private val binding: ZsdkFragmentImageBinding
) : ImageViewTouch.OnImageViewTouchDoubleTapListener {
    override fun onDoubleTap() {
        if (binding.imageView.scale == MIN_SCALE) {
            binding.imageView.zoomTo(binding.imageView.maxScale, 500)
        } else {
            binding.imageView.zoomTo(MIN_SCALE, 500)
        }
    }
}
