/*
 * Builds a CoverImageFragment carrying its cover item in the arguments Bundle, under the key that
 * CoverImageFragment reads.
 */
@file:JvmName("CoverImageFragmentKt")

package com.calnovo.sdk.presentation.reader.view.fragment

import android.os.Bundle
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem

private const val ARG_COVER_IMAGE_VIEW_ITEM = "ARG_COVER_IMAGE_VIEW_ITEM"

fun newInstanceOfImageFragment(coverImageViewItem: CoverImageViewItem): CoverImageFragment {
    val coverImageFragment = CoverImageFragment()
    val bundle = Bundle()

    // Filling the bundle after assigning it still works, because the fragment holds the same
    // Bundle object.
    coverImageFragment.arguments = bundle
    bundle.putParcelable(ARG_COVER_IMAGE_VIEW_ITEM, coverImageViewItem)

    return coverImageFragment
}
