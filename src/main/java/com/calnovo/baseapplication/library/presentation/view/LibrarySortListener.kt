/*
 * Callback pair through which a sort picker reports a chosen SortField or its dismissal.
 */
package com.calnovo.baseapplication.library.presentation.view

import com.calnovo.baseapplication.library.SortField

interface LibrarySortListener {

    fun onDismissLibrarySort()

    fun onSortSelected(sortField: SortField)
}
