/*
 * Shows only the SortField values it is given and marks one as selected.
 */
package com.calnovo.baseapplication.library.presentation.view

import com.calnovo.baseapplication.library.SortField

interface SortOptionsView {
    fun showOrHideSortingOptions(enabledOptions: List<SortField>)
    fun toggleOptions(selectedOption: SortField)
}
