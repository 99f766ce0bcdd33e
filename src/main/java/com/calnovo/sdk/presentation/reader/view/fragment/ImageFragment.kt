/*
 * Shows one gallery image in a zoomable view, choosing the URL that suits the current screen
 * orientation. The image is read from the arguments in onCreate and loaded in onActivityCreated.
 * Two attached listeners then lift the zoom to at least MIN_SCALE and toggle zoom on double tap.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calnovo.sdk.databinding.ZsdkFragmentImageBinding
import com.calnovo.sdk.presentation.reader.model.GalleryImage
import f.k.d.c.ui.FileUris
import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.TextUtils
import java.io.File

class ImageFragment : Fragment() {
    private var galleryImage: GalleryImage? = null
    private var _binding: ZsdkFragmentImageBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getExtras()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ZsdkFragmentImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs after onCreateView, so binding exists when setData loads into it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setData()
    }

    private fun getExtras() {
        galleryImage = arguments?.getParcelable("EXTRA_GALLERY_IMAGE")
    }

    /**
     * Prefers the URL for the current orientation and falls back to the other one when it is null
     * or empty. For example, in landscape with an empty landscapeUrl, portraitUrl is used. A
     * missing image or missing URLs give an empty string.
     */
    private fun getImageUrl(): String {
        return galleryImage?.let {
            val orientation = resources.configuration.orientation
            val imageUrl = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (!it.portraitUrl.isNullOrEmpty()) it.portraitUrl else it.landscapeUrl
            } else {
                if (!it.landscapeUrl.isNullOrEmpty()) it.landscapeUrl else it.portraitUrl
            }

            imageUrl ?: ""
        } ?: ""
    }

    private fun setData() {
        val imageUrl = getImageUrl()
        // The URL may be a local path: an existing file is loaded from disk, otherwise the string
        // is parsed as a URI.
        val file = File(imageUrl)
        if (file.exists()) {
            ImageLoader.loadScaledSource(binding.imageView, FileUris.toUri(file))
        } else {
            ImageLoader.loadScaledSource(binding.imageView, TextUtils.parseUri(imageUrl))
        }
        binding.imageView.setOnDrawableChangedListener(ImageFragmentDrawableListener(binding))
        binding.imageView.setDoubleTapEnabled(false)
        binding.imageView.setDoubleTapListener(ImageFragmentDoubleTapListener(binding))
    }
}
