/*
 * Supplies one LibraryItemsFragment per LibraryTabId to a ViewPager and records each tab's page
 * index and fragment, so getFragment can hand back a tab's fragment. getItem fills that record as
 * the pager creates pages. restore refills an empty record from fragments the FragmentManager
 * already holds. isCompleted tells whether every tab has an entry.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calnovo.baseapplication.library.presentation.view.library.LibraryItemsFragment
import com.calnovo.baseapplication.library.presentation.view.library.newInstanceOfLibraryItemFragment
import com.calnovo.baseapplication.library.presentation.view.library.LibraryTabId

class LibraryPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val tabs: Array<String>,
    private val fragmentKeys: List<LibraryTabId>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Maps a tab id to its page position and fragment, with at most one entry per tab; it stays
     * empty until getItem or restore adds entries.
     */
    private val fragmentsReferenceMap = HashMap<LibraryTabId, Pair<Int, LibraryItemsFragment>>()

    override fun getItem(position: Int): Fragment {
        val fragmentKey = fragmentKeys[position]
        val libraryItemFragment =
            newInstanceOfLibraryItemFragment(fragmentKey)
        fragmentsReferenceMap[fragmentKey] = Pair(position, libraryItemFragment)
        if (fragmentsReferenceMap.size == fragmentKeys.size) { // initialization has completed.
            // Once every tab is mapped, a later getItem for an already mapped tab replaces its
            // entry without growing the map, so that call notifies again as well.
            notifyDataSetChanged()
        }
        return libraryItemFragment
    }

    override fun getCount() = fragmentKeys.size

    override fun getPageTitle(position: Int) = tabs[position]

    fun restore() {
        if (fragmentsReferenceMap.isEmpty()) {
            fragmentKeys.forEachIndexed { index, fragmentKey ->
                val fragment = fragmentManager.fragments.firstOrNull {
                    it.tag?.let { tag ->
                        tag.startsWith("android:switcher:") && tag.endsWith(":${getItemId(index)}")
                    } == true
                }
                if (fragment != null) {
                    // Matches the fragment by the tag this adapter gave it for this tab; it is
                    // expected to be a LibraryItemsFragment, any other type fails this cast.
                    fragmentsReferenceMap[fragmentKey] = Pair(index, fragment as LibraryItemsFragment)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun getFragment(key: LibraryTabId): LibraryItemsFragment? {
        return fragmentsReferenceMap[key]?.second
    }

    fun isCompleted(): Boolean {
        return fragmentKeys.size == fragmentsReferenceMap.size
    }
}
