/*
 * Forwards each scroll of the story's nested scroll view to the web view and the presenter; on
 * downward scrolls it also asks the fragment to check for the bottom.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import androidx.core.widget.NestedScrollView

import com.calnovo.sdk.databinding.ZsdkFragmentStoryViewBinding

internal class ScrollChangeListener(
    private val binding: ZsdkFragmentStoryViewBinding,
    private val fragment: StoryViewFragment
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        binding.readerWebview.onScrolled(scrollY, oldScrollY)
        fragment.presenter.onScroll()
        // The end can only be reached by moving down (scrollY growing), so upward scrolls skip the
        // check.
        if (scrollY > oldScrollY) {
            fragment.handleScrollEnd()
        }
    }
}
