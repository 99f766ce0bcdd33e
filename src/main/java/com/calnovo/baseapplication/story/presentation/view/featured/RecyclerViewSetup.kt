/*
 * Applies the shared RecyclerViewHelper setup to the page's list; the object is stateless, so one
 * instance serves every binding.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

import com.calnovo.baseapplication.binding.FeaturedArticlesPageBinding
import core.common.android.view.ui.RecyclerViewHelper

internal object RecyclerViewSetup : Function1<FeaturedArticlesPageBinding, Unit> {
    override fun invoke(binding: FeaturedArticlesPageBinding) {
        RecyclerViewHelper.setUp(binding.recyclerView)
    }
}
