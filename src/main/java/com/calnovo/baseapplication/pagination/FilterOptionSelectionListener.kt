package com.calnovo.baseapplication.pagination

import com.calnovo.baseapplication.issue.model.SubscriptionView

/**
 * An interface for subscription list options(view) selection
 */
interface FilterOptionSelectionListener {
    /**
     * Called with the subscription view the user picked.
     */
    fun onOptionSelected(option: SubscriptionView)
}
