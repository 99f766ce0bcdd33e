/*
 * Holds the library fragment's bundle key and limit constants, and a factory that creates a
 * LibraryFragment. The factory puts the tab list and an optional open issue id into the fragment's
 * arguments before returning it.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.os.Bundle

const val DELAY_HIDE_ISSUE_DOWNLOADING_STATUS_INDICATOR: Long = 3000
private const val QUERY_SEARCH = "QUERY_SEARCH"
private const val SHOW_DELETE_DIALOG = "SHOW_DELETE_DIALOG"
private const val SHOW_REMOVE_CHECKOUT_DIALOG = "SHOW_REMOVE_CHECKOUT_DIALOG"
private const val SELECTED_ITEMS_IDS = "SELECTED_ITEMS"
private const val SHOW_BULK_DELETE_DIALOG = "SHOW_BULK_DELETE_DIALOG"
private const val SHOW_DELETE_BOOKMARK_DIALOG = "SHOW_DELETE_BOOKMARK_DIALOG"
private const val SORTING_SELECTED = "SORTING_SELECTED"
private const val SHOW_FILTER_DIALOG = "SHOW_FILTER_DIALOG"
private const val EDIT_MODE_POSITION = "EDIT_MODE_POSITION"
const val EXTRA_LIBRARY_TABS = "EXTRA_LIBRARY_TABS"
const val MAX_LINES_ISSUE_ACTION_MESSAGES = 2

/**
 * Create a new instance of the Library Fragment with the proper arguments
 */
fun newInstanceOfLibraryFragment(
        tabs: List<LibraryTab>,
        currentOpenIssueId: Int? = null): LibraryFragment {
    val fragment = LibraryFragment()
    val arguments = Bundle()
    // putParcelableArrayList accepts only an ArrayList, so the incoming list is copied into one.
    // Each LibraryTab is then written through its own Parcelable code.
    arguments.putParcelableArrayList(EXTRA_LIBRARY_TABS, ArrayList(tabs))
    // With no open issue, the key is left out of the bundle rather than stored with some
    // placeholder value.
    if (currentOpenIssueId != null) {
        arguments.putInt("EXTRA_PUBLICATION_ID", currentOpenIssueId)
    }
    fragment.arguments = arguments
    return fragment
}
