/*
 * Reveals the page's empty-state placeholder and changes no other view, so hiding the list or the
 * loader is left to other steps.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

import android.view.View
import com.calnovo.baseapplication.binding.FeaturedArticlesPageBinding

internal object ShowEmptyView : Function1<FeaturedArticlesPageBinding, Unit> {
    override fun invoke(binding: FeaturedArticlesPageBinding) {
        binding.viewstubEmptyView.visibility = View.VISIBLE
    }
}
