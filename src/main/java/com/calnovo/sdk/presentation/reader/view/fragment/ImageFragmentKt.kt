/*
 * Builds an ImageFragment with its GalleryImage stored under the argument key ImageFragment reads,
 * and defines MIN_SCALE, the zoom floor shared by both image listeners.
 */
@file:JvmName("ImageFragmentKt")

package com.calnovo.sdk.presentation.reader.view.fragment

import android.os.Bundle
import com.calnovo.sdk.presentation.reader.model.GalleryImage

private const val EXTRA_GALLERY_IMAGE = "EXTRA_GALLERY_IMAGE"
internal const val MIN_SCALE = 0.9f

fun newInstanceOfImageFragment(galleryImage: GalleryImage): ImageFragment {
    val imageFragment = ImageFragment()
    val bundle = Bundle()
    bundle.putParcelable(EXTRA_GALLERY_IMAGE, galleryImage)
    imageFragment.arguments = bundle

    return imageFragment
}
