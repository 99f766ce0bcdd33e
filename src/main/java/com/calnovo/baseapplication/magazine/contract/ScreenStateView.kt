package com.calnovo.baseapplication.magazine.contract

import payments.presentation.BillingView

/**
 * Perks screen view that takes a single state object and also supports billing.
 */
internal interface ScreenStateView: BillingView {

    /**
     * Renders the current state of the perks screen
     */
    fun render(state: PerksState)
}
