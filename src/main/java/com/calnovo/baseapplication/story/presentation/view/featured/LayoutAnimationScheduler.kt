/*
 * Stateless function object that asks the page's RecyclerView to play its layout animation on the
 * next layout pass.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

import com.calnovo.baseapplication.binding.FeaturedArticlesPageBinding

internal object LayoutAnimationScheduler : Function1<FeaturedArticlesPageBinding, Unit> {
    override fun invoke(binding: FeaturedArticlesPageBinding) {
        binding.recyclerView.scheduleLayoutAnimation()
    }
}
