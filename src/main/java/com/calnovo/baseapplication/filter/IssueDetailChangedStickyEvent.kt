/*
 * Immutable event value that carries a publication id, an issue id and a single-purchase flag.
 */
package com.calnovo.baseapplication.filter

data class IssueDetailChangedStickyEvent(
    val publicationId: Int,
    val issueId: Int,
    val isSinglePurchase: Boolean
)
