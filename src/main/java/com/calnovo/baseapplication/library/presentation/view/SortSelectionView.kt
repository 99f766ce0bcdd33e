/*
 * Sort picker state: which options appear and which SortField is selected.
 */
package com.calnovo.baseapplication.library.presentation.view

import com.calnovo.baseapplication.library.SortField

interface SortSelectionView {
    fun showOrHideSortingOptions()
    fun selectOption(sortField: SortField)
    fun getSelectedOption(): SortField

    /**
     * Shared default selection, readable without an instance.
     */
    companion object {
        val DEFAULT_OPTION = SortField.PublishDateSort
    }
}
