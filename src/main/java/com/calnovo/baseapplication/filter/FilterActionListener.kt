/*
 * Declares the callbacks a filter UI uses to report option menu choices, filter selections and
 * apply taps.
 */
package com.calnovo.baseapplication.filter

import com.calnovo.baseapplication.issue.model.FilterOption

interface FilterActionListener {
    fun onOptionMenuSelected(filterOption: FilterOption)
    fun onFilterSelected(filterOption: FilterOption?)
    fun onApplyClicked()
}
