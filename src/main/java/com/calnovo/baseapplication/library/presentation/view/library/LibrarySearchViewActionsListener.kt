/*
 * Callback that the library search helper calls after the search action view collapses.
 */
package com.calnovo.baseapplication.library.presentation.view.library

interface LibrarySearchViewActionsListener {
    fun onLibrarySearchViewCollapsed()
}
