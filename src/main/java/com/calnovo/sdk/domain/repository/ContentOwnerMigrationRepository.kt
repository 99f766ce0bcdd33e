/*
 * Reassigns stored issues and bookmarks to the owner id given.
 */
package com.calnovo.sdk.domain.repository

interface ContentOwnerMigrationRepository {
    suspend fun updateIssues(ownerId: Long)

    suspend fun updateBookmarks(ownerId: Long)
}
