/*
 * Click handler for the favorites entry: it records an analytics click tagged with the view's
 * source screen, then has the presenter's navigator open the followed-publications list titled
 * with the localized favorites string.
 */
package com.calnovo.baseapplication.account.presenter

import android.util.SparseArray
import com.sew.news.R

internal class FavoritesClickAction(private val factory: FavoritesItemFactory) : () -> Unit {
    override fun invoke() {
        val array = SparseArray<String>()
        array.put(R.string.an_storefront, factory.view.getSourceScreen())
        factory.presenter.trackClick(R.string.an_click_favorites_list, array)
        factory.presenter.appNavigator.navigateToFollowedList(
            "followed_publications",
            factory.presenter.resourcesRepository.getString(R.string.profile_favorites),
            "issue",
            0,
            factory.presenter.userRepository.getUserId(),
            true
        )
    }
}
