/*
 * Moves stored bookmarks and issues to a new owner id by forwarding each request to
 * DatabaseRepository. The two updates are separate calls, so callers choose their order.
 */
package com.calnovo.sdk.data.database

import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository

class ContentOwnerMigrationRepositoryImpl(
  private val databaseRepository: DatabaseRepository
) : ContentOwnerMigrationRepository {

  override suspend fun updateBookmarks(newOwnerId: Long) {
    databaseRepository.updateBookmarksOwner(newOwnerId)
  }

  override suspend fun updateIssues(newOwnerId: Long) {
    databaseRepository.updateIssuesOwner(newOwnerId)
  }
}
