/*
 * A value pair of publication and issue ids, compared by both.
 */
package com.calnovo.baseapplication.issueview

data class IssueViewIdentifier(val publicationId: Int, val issueId: Int)
