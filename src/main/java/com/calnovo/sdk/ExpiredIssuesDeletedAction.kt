/*
 * Calls ContentManager.notifyExpiredIssuesDeleted with the deleted issues; as a suspend function
 * type it can be passed to withContext as the block, and the scope is ignored.
 */
package com.calnovo.sdk

import com.calnovo.sdk.data.database.entity.IssuesTable
import kotlinx.coroutines.CoroutineScope

internal class ExpiredIssuesDeletedAction(private val issues: List<IssuesTable>,
                                 private val contentManager: ContentManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        contentManager.notifyExpiredIssuesDeleted(issues)
    }
}
