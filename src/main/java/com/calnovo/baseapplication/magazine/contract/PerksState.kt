/*
 * States the perks screen renders, where Loaded carries perks, subscription info and optional
 * terms, and errors are either a typed PerksError with optional ids or a raw Throwable.
 */
package com.calnovo.baseapplication.magazine.contract

import com.calnovo.baseapplication.issue.model.SubscriptionInfo

internal sealed class PerksState {

    object Loading: PerksState()

    object Idle: PerksState()

    data class Loaded(
        val perks: List<String>,
        val aycrView: SubscriptionInfo,
        val termsConditions: String?
    ) : PerksState()

    object Empty : PerksState()

    data class InternalError(val error: PerksError, val publicationId: Int? = null, val issueId: Int? = null) : PerksState()

    data class Error(val throwable: Throwable) : PerksState()
}
