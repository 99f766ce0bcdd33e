package com.calnovo.baseapplication.library.domain

import com.calnovo.baseapplication.library.IssueItem
import com.calnovo.baseapplication.library.SortField
import com.calnovo.database_app.model.dao.LibraryIssueTable
import kotlinx.coroutines.flow.Flow

/**
 * Gives access to library issues and to the sort order the user chose for them.
 */
interface LibraryIssuesRepository {

  /**
   * Returns the last sorting type chosen by the user to use it in future sessions
   */
  fun getSortTypeFilter(): SortField

  /**
   * Save the user sorting preference
   */
  fun saveSortTypeFilter(filter: SortField)

  /**
   * Fetches all the issues present in the store
   *
   * @param withLoadingState determines if loading states should be provided
   */
  suspend fun fetchIssues(withLoadingState: Boolean): Flow<List<IssueItem>>

  /**
   * Updates hidden issues
   */
  suspend fun updateHiddenIssues(): List<LibraryIssueTable>

  /**
   * Revokes all issues that are no longer available for the user
   */
  suspend fun updateRevokedIssues(): List<LibraryIssueTable>

  /**
   * Get the issue item from publicationId and issueId
   */
  suspend fun getIssueItem(publicationId: Int, issueId: Int): IssueItem?
}
