/*
 * Sets up a SearchView for the library: text changes go to a filter callback, and expanding or
 * collapsing the search menu item hides or restores the edit and filter options. A single
 * file-level flag skips filtering right after an expand.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.sew.news.R

/**
 * A null menu, or an item that findItem cannot find, is skipped without error.
 */
private fun changeVisibilityMenuOptionsForSearch(visible: Boolean, menu: Menu?) {
    menu?.let {
        val editMenuOption = menu.findItem(R.id.edit_action)
        val filterMenuOption = menu.findItem(R.id.filter_action)
        editMenuOption?.isVisible = visible
        filterMenuOption?.isVisible = visible
    }
}

fun SearchView.initializeForLibrary(menu: Menu?,
                                    searchHintTextId: Int,
                                    filterFunc: (String) -> Unit,
                                    librarySearchViewActionsListener: LibrarySearchViewActionsListener) {
    val searchMenuOption = menu?.findItem(R.id.search_action)

    queryHint = context.getString(searchHintTextId)
    // Removes the SearchView's width cap so the expanded view can take the whole toolbar.
    maxWidth = Integer.MAX_VALUE

    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        override fun onQueryTextChange(text: String): Boolean {
            // The first query change right after expanding is not filtered
            if (!searchViewJustExpanded)
                filterFunc(text)

            // The flag survives empty text and clears on the first non-empty text. For example,
            // after an expand the text "" is not filtered, "a" is not filtered either because the
            // check runs first, and "ab" is filtered.
            if (text.isNotEmpty())
                searchViewJustExpanded = false

            return true
        }
    })

    searchMenuOption?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
            searchViewJustExpanded = true
            changeVisibilityMenuOptionsForSearch(false, menu)
            return true
        }

        override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
            searchViewJustExpanded = false
            changeVisibilityMenuOptionsForSearch(true, menu)
            librarySearchViewActionsListener.onLibrarySearchViewCollapsed()
            return true
        }
    })
}

/**
 * Declared at top level, so every SearchView set up through initializeForLibrary shares this one
 * flag.
 */
private var searchViewJustExpanded: Boolean = false
