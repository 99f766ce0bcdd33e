/*
 * Immutable value pairing a count, zero by default, with two optional names that default to null.
 */
package com.calnovo.sdk.presentation.content.event

data class ExpiredIssuesDeletedEvent(
    val size: Int = 0,
    val issueName: String? = null,
    val publicationName: String? = null
)
