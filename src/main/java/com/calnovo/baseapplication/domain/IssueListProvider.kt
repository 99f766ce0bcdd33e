/*
 * Common contract for paged issue list sources that suspend while loading IssueItems.
 */
package com.calnovo.baseapplication.domain

import com.calnovo.baseapplication.issue.model.IssueItem

interface IssueListProvider {
    suspend fun getIssues(publicationId: String, page: Int, maxPages: Int, sort: String, timestamp: Long): List<IssueItem>
}
