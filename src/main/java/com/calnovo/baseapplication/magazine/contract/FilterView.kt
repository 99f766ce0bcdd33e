/*
 * Contract for a filter screen that loads its filterOptions, opens one option, applies or resets
 * selections, and reports changes to a FilterApplyListener registered through it.
 */
package com.calnovo.baseapplication.magazine.contract

import com.calnovo.baseapplication.issue.model.FilterOption
import com.calnovo.baseapplication.filter.FilterApplyListener

interface FilterView {

    val filterOptions: ArrayList<FilterOption>

    fun loadData()

    fun openFilterOptions(filterOption: FilterOption)

    fun onApplyFilters()

    fun onResetFilters()

    fun onFilterSelected(filterOption: FilterOption)

    fun registerOnFilterChangedListener(listener: FilterApplyListener)

    fun unregisterOnFilterChangedListener()
}
