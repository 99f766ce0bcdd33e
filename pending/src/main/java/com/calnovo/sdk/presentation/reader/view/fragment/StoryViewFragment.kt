package com.calnovo.sdk.presentation.reader.view.fragment

import android.os.Bundle

import com.calnovo.sdk.domain.model.external.MeteredPaywallEntity
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem

private const val ARG_POSITION = "ARG_POSITION"
private const val ARG_STORY = "ARG_STORY"
private const val ARG_TOTAL_PAGES = "ARG_TOTAL_PAGES"
private const val ARG_CONTAINS_CTA = "ARG_CONTAINS_CTA"
private const val ARG_METERED_PAYWALL = "ARG_METERED_PAYWALL"

/**
 * Builds a story fragment with its arguments in a Bundle so they survive the fragment being
 * recreated by the system.
 */
fun newInstanceOfStoryViewFragment(
    position: Int,
    totalPages: Int,
    story: BaseStoryViewItem,
    containsCtaFla: Boolean = false,
    meteredPaywall: MeteredPaywallEntity? = null
): StoryViewFragment {
    val fragment = StoryViewFragment()
    val bundle = Bundle()
    bundle.putParcelable(ARG_STORY, story)
    bundle.putInt(ARG_POSITION, position)
    bundle.putInt(ARG_TOTAL_PAGES, totalPages)
    bundle.putBoolean(ARG_CONTAINS_CTA, containsCtaFla)
    // A null paywall is stored as a null entry, so readers of ARG_METERED_PAYWALL must allow for
    // null.
    bundle.putParcelable(ARG_METERED_PAYWALL, meteredPaywall)
    fragment.arguments = bundle
    return fragment
}
