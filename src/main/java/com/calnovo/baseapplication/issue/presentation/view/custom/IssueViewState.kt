/*
 * Models each state an issue view can render: loading, single-issue or subscription pricing, an
 * error, or idle. Because the class is sealed, a when over it can cover every case without an else
 * branch.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

sealed class IssueViewState {

    data class Loading(val cancelable: Boolean = true) : IssueViewState()

    data class SingleIssueStatus(
        val title: String?,
        val price: String? = null,
        val hasVat: Boolean? = null,
        val isFree: Boolean? = null,
    ) : IssueViewState()

    /**
     * Every field except title defaults to null, so a state can be built with only the values that
     * are known.
     */
    data class SubscriptionStatus(
        val title: String?,
        val regularPeriod: String? = null,
        val regularPrice: String? = null,
        val oldPrice: String? = null,
        val hasVat: Boolean? = null,
        val disclaimerText: String? = null,
        val issuesCount: Int? = null,
        val pricePerIssue: String? = null,
        val offerPeriod: String? = null,
        val offerPrice: String? = null,
        val hasOffer: Boolean? = null,
        val subscriptionPeriodAmount: String? = null,
        val subscriptionPeriodTime: String? = null,
        val description: String? = null,
    ) : IssueViewState()

    data class Error(val errorType: DialogState, val publicationId: Int? = null, val issueId: Int? = null) :
        IssueViewState()

    /**
     * Idle is a singleton, so every idle state is the same instance and compares equal.
     */
    object Idle : IssueViewState()
}
