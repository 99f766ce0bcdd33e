/*
 * Result of a checkout for one issue, where issueExists defaults to false.
 */
package com.calnovo.baseapplication.model

data class CheckoutResponse(
    val issueId: Int,
    val publicationId: Int,
    val checkout: Boolean,
    val issueExists: Boolean = false
)
