/*
 * Small extensions for a SearchView and a ViewPager: one reads whether the search field is open,
 * the other adapts a lambda into a page listener.
 */
package common.kit.android.ui.extensions

import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager

/** True while the search field is open, that is, not collapsed to its icon. */
fun SearchView.isExpanded(): Boolean = !isIconified

/** Listens for page selection only; scroll and scroll-state changes are ignored. */
fun ViewPager.addOnPageChangeListener(onPageSelected: (Int) -> Unit) {
    // The object argument matches ViewPager's own member function, which Kotlin prefers over this
    // extension, so the call does not recurse.
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = onPageSelected(position)
    })
}
