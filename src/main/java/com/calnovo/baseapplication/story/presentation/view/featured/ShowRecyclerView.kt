/*
 * Makes the article list visible and leaves the empty, error and loading views unchanged.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

import android.view.View
import com.calnovo.baseapplication.binding.FeaturedArticlesPageBinding

internal object ShowRecyclerView : Function1<FeaturedArticlesPageBinding, Unit> {
    override fun invoke(binding: FeaturedArticlesPageBinding) {
        binding.recyclerView.visibility = View.VISIBLE
    }
}
