/*
 * Declares suspending calls that sync archived state and push ArchiveStateDto batches.
 */
package com.calnovo.baseapplication.archive

interface ArchiveSyncService {

    suspend fun syncArchived()

    suspend fun updateArchiveState(archiveStateDtoList: List<ArchiveStateDto>): Boolean

}
