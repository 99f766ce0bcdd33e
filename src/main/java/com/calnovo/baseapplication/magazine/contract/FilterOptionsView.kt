/*
 * Contract for a view that shows one filter option together with restored selections and accepts
 * updated filter lists.
 */
package com.calnovo.baseapplication.magazine.contract

import com.calnovo.baseapplication.issue.model.FilterOption

interface FilterOptionsView {
    val restoredOptions: List<FilterOption>?

    fun showFilterOptions(filterOption: FilterOption, restoredOptions: List<FilterOption>)

    fun updateFilters(options: List<FilterOption>)
}
