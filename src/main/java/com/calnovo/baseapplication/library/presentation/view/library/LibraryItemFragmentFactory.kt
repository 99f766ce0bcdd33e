/*
 * Defines constants for the library items screen and a factory that stores the given tab id as a
 * parcelable argument of a new LibraryItemsFragment.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.os.Bundle

private val TAG = LibraryItemsFragment::class.simpleName

const val CURRENT_ENTITLEMENT_TO_DELETE = "CURRENT_ENTITLEMENT_TO_DELETE"
const val CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT = "CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT"
const val CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS = "CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS"
const val MAX_DOWNLOAD_ALLOWED_THRESHOLD = 20

/**
 * Create a new instance of the Library Items Fragment with the proper arguments
 */
fun newInstanceOfLibraryItemFragment(libraryTabId: LibraryTabId): LibraryItemsFragment {
    val fragment = LibraryItemsFragment()
    val arguments = Bundle()
    // LibraryTabId parcels itself as the constant's name, so only that string goes into the
    // bundle.
    arguments.putParcelable("LIBRARY_TAB_ID_EXTRA", libraryTabId)
    fragment.arguments = arguments
    return fragment
}
