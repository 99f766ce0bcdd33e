/*
 * Declares the operations for a background library sync service: binding and starting it, reading
 * and storing a synced flag, and registering listeners for connection, start, success and error
 * events.
 */
package com.calnovo.baseapplication.library.domain

import com.calnovo.baseapplication.library.data.LibrarySyncController.SyncServiceConnectedListener
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService

interface LibrarySyncController {
    fun bindLibrarySyncService()
    fun initializeSyncLibraryService()
    fun isLibrarySynced(): Boolean
    fun saveSyncLibrary(libraryIsSynced: Boolean)
    fun setOnSyncServiceConnectedListener(listener: SyncServiceConnectedListener)
    fun setOnSyncStartedListener(listener: LibrarySyncService.OnSyncStartedListener)
    fun setOnSyncSuccessListener(listener: LibrarySyncService.OnSyncSuccessListener)
    fun setOnSyncErrorListener(listener: LibrarySyncService.OnSyncErrorListener)
}
