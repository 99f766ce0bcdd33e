/*
 * Pager adapter that builds one FeaturedArticlesPageFragment per tab and keeps the created pages
 * in a map, so each connectivity change reaches every live page. Each tab's pageId serves as the
 * item id, which lets ViewPager2 keep or drop fragments when the tab list changes.
 */
package com.calnovo.baseapplication.story.presentation.view.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovo.baseapplication.tabs.Tab
import com.calnovo.baseapplication.home.domain.service.NetworkChangeListener
import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedArticlesPageFragment
import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedListener

class ArticlesPagerAdapter(
    fragment: Fragment,
    private var articlesLists: List<Tab>,
    private val listener: FeaturedListener
) :
    FragmentStateAdapter(fragment), NetworkChangeListener {

    /**
     * Insertion-ordered map of created pages. An entry is overwritten when a fragment is created
     * again for the same tab.
     */
    private val pages = LinkedHashMap<Tab, FeaturedArticlesPageFragment>()

    // Ids of the current tabs, used to tell which fragments are still valid
    private fun pageIds(): List<Long> {
        return articlesLists.map { it.pageId }
    }

    override fun getItemCount(): Int = articlesLists.size

    override fun createFragment(position: Int): Fragment {
        return FeaturedArticlesPageFragment.newInstance(articlesLists[position]).also {
            pages[articlesLists[position]] = it
            it.listener = listener
        }
    }

    /**
     * ViewPager2 calls this with stored ids to decide which existing fragments are still valid.
     */
    override fun containsItem(itemId: Long): Boolean {
        return pageIds().contains(itemId)
    }

    override fun onConnectionAvailable() {
        for (page in pages.values) {
            page.onConnectionAvailable()
        }
    }

    override fun getItemId(position: Int): Long {
        return articlesLists[position].pageId
    }

    override fun onConnectionLost() {
        for (page in pages.values) {
            page.onConnectionLost()
        }
    }

    fun refreshPages(newList: List<Tab>) {
        articlesLists = newList
        // Pages whose tab id is gone are dropped; retained pages keep their entries, and new
        // entries are added as createFragment is called.
        pages.keys.retainAll { it.pageId in pageIds() }
        notifyDataSetChanged()
    }

    fun clearPages() {
        articlesLists = emptyList()
        pages.clear()
        notifyDataSetChanged()
    }
}
