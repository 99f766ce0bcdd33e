/*
 * Builds a StoryAdViewFragment that carries the ad item in its arguments, under the key the
 * fragment reads.
 */
@file:JvmName("StoryAdViewFragmentKt")

package com.calnovo.sdk.presentation.reader.view.fragment

import android.os.Bundle

import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem

private const val ARG_AD = "ARG_AD"

fun newInstanceOfAdFragment(ad: StoryAdViewItem) = StoryAdViewFragment().apply {
    arguments = Bundle()
    arguments?.putParcelable(ARG_AD, ad)
}
