/*
 * Callback that receives the chosen filter options, or null, when apply is tapped.
 */
package com.calnovo.baseapplication.filter

import com.calnovo.baseapplication.issue.model.FilterOption

interface FilterApplyListener {
    fun onApplyClicked(filterOptions: List<FilterOption>?)
}
