/*
 * Declares what a storefront screen forwards to its presenter: the first load, refresh, cancelling
 * a load, and taps on stories, banners, categories, issues, recommendations and view-all links,
 * plus whether categories exist. As a Destroyable, an implementation can be torn down along with
 * its screen.
 */
package com.calnovo.baseapplication.storefront

import com.calnovo.baseapplication.home.banner.BannerItem
import com.calnovo.baseapplication.home.banner.StoryEntity
import com.calnovo.baseapplication.model.CategoryEntity
import com.calnovo.baseapplication.issue.model.IssueItem
import f.k.d.c.tasks.Destroyable

/**
 *
 * Abstraction of the storefront presenter
 *
 * extends the [Destroyable] interface
 */
interface StorefrontPresenter : Destroyable {

    fun loadStorefront()

    /**
     * On click methods
     */
    fun onClickStoryItem(story: StoryEntity)

    fun onClickBannerItem(banner: BannerItem)

    fun onSwipedToRefresh()

    fun onClickCategory(category: CategoryEntity, position: Int)

    fun onViewAllClicked(code: String, listTitle: String, listType: String, index: Int)

    /**
     * viewHolderPosition is typed Any, so no particular holder type is required of callers.
     */
    fun onClickIssueItem(viewHolderPosition: Any, issueItem: IssueItem, sourceScreen: String)

    fun onClickRecommendationItem(viewHolderPosition: Any, issueItem: IssueItem, sourceScreen: String)

    fun onLoadingCancelled()

    /**
     * Properties
     */
    fun getHasCategories(): Boolean
}
