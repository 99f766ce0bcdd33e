/*
 * Supplies the home pager's pages: getItem builds one new fragment for each FragmentKey in the
 * list given at construction and records its key, position and instance in a map. Lookups by key
 * or by position read that map, and isCompleted reports when every key has an entry. After a
 * restart, restore can refill an empty map from the fragment manager's list by index. An optional
 * listener hears about each fragment right after it is built.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.calnovo.baseapplication.library.presentation.view.library.LibraryTab
import com.calnovo.baseapplication.library.presentation.view.library.LibraryTabId
import com.calnovo.baseapplication.library.presentation.view.library.newInstanceOfLibraryFragment
import com.calnovo.baseapplication.navigationlist.NavigationListFragment
import com.calnovo.baseapplication.navigationlist.NavigationListScreen
import com.calnovo.baseapplication.search.view.newInstanceOfSearchFragment
import com.calnovo.baseapplication.detail.injection.newInstanceOfStorefrontFragment
import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedArticlesFragment

class HomeFragmentAdapter : FragmentStatePagerAdapter {

    private val fragmentKeys: List<FragmentKey>
    var listener: FragmentReadyListener? = null
    private var fragmentManager: FragmentManager
    /**
     * Keyed by FragmentKey, so the object keys match by identity and Explore matches by its
     * isLatestNews value; a later getItem for the same key overwrites that key's entry.
     */
    private val fragmentsReferenceMap: HashMap<FragmentKey, Pair<Int, Fragment>> =
        HashMap<FragmentKey, Pair<Int, Fragment>>()

    // Behavior 1: only the current fragment is resumed
    constructor(
        fragmentManager: FragmentManager,
        fragmentKeys: List<FragmentKey>,
        listener: FragmentReadyListener? = null
    ) : super(fragmentManager, 1) {
        this.fragmentKeys = fragmentKeys
        this.fragmentManager = fragmentManager
        this.listener = listener
    }

    override fun getCount(): Int {
        return fragmentKeys.size
    }

    /**
     * The pager calls this when it needs a page; the key's type alone picks which fragment is
     * built.
     */
    override fun getItem(position: Int): Fragment {
        val key = fragmentKeys[position]

        val fragment: Fragment = when (key) {
        is FragmentKey.StorefrontKey -> newInstanceOfStorefrontFragment()
        is FragmentKey.Explore -> FeaturedArticlesFragment.newInstance(key.isLatestNews)
        is FragmentKey.LibraryKey -> newInstanceOfLibraryFragment(
            listOf(
                LibraryTab(LibraryTabId.ISSUES),
                LibraryTab(LibraryTabId.BOOKMARKS),
                LibraryTab(LibraryTabId.DOWNLOADED),
                LibraryTab(LibraryTabId.ARCHIVED)
            )
        )
        is FragmentKey.SearchKey -> newInstanceOfSearchFragment()
        is FragmentKey.MainKey -> NavigationListFragment.newInstance(NavigationListScreen.MAIN)
        }

        fragmentsReferenceMap.put(key, position to fragment)

        // If fragmentKeys holds two equal keys, the map stays one entry short of the list size and
        // this never fires.
        if (fragmentsReferenceMap.size == fragmentKeys.size) {
            // At this point we know that all the fragments were created.
            notifyDataSetChanged()
        }

        // Runs after the map is updated, so the listener can already look up this key's position
        // and fragment.
        listener?.onFragmentReady(key)

        return fragment
    }

    /**
     * Both key lookups return null until getItem or restore has recorded this key.
     */
    fun getPosition(key: FragmentKey): Int? {
        return fragmentsReferenceMap[key]?.first
    }

    fun getFragment(key: FragmentKey): Fragment? {
        return fragmentsReferenceMap[key]?.second
    }

    fun isCompleted(): Boolean {
        return fragmentKeys.size == fragmentsReferenceMap.size
    }

    /**
     * Pairs key i with the i-th fragment the manager holds and skips indices past the end of that
     * list; for example, three keys and two fragments leave the third key unrecorded. Does nothing
     * once any entry exists.
     */
    fun restore() {
        if (fragmentsReferenceMap.isEmpty()) {
            fragmentKeys.forEachIndexed { index, key ->
                if (fragmentManager.fragments.size > index) {
                    fragmentsReferenceMap[key] = index to fragmentManager.fragments[index]
                }
            }
        }
    }

    /**
     * Scans the map's values for a matching position rather than indexing fragmentKeys, so only
     * pages already recorded can be found.
     */
    fun getFragment(position: Int): Fragment? {
        return when {
            fragmentsReferenceMap.isNotEmpty() -> {
                // Null if the map is non-empty but no entry has this
                // position.
                fragmentsReferenceMap.values.firstOrNull { it.first == position }?.second
            }

            else -> null
        }
    }

    /**
     * Each key names exactly one page kind; only Explore carries data, which is passed to the
     * fragment it builds.
     */
    sealed class FragmentKey {

        object StorefrontKey : FragmentKey()
        data class Explore(val isLatestNews: Boolean) : FragmentKey()
        object LibraryKey : FragmentKey()
        object SearchKey : FragmentKey()
        object MainKey : FragmentKey()
    }
}
