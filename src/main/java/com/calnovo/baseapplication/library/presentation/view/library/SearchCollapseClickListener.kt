/*
 * Click handler that ends a library search: it runs an empty search, collapses the SearchView and
 * its menu item, and then tells the presenter that search is off.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView

internal class SearchCollapseClickListener(private val searchView: SearchView,
                                  private val fragment: LibraryFragment,
                                  private val menu: Menu,
                                  private val searchMenuItem: MenuItem,
                                  private val filterMenuItem: MenuItem,
                                  private val editMenuItem: MenuItem) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.executeSearch("")
        searchView.onActionViewCollapsed()
        // Collapsing the menu item fires its action-collapse listener, such as the one
        // initializeForLibrary sets, which restores the edit and filter options.
        searchMenuItem.collapseActionView()
        fragment.presenter.toggleSearchAction(false)
    }
}
