/*
 * Sync outcome carried by LibraryViewState.SyncState: in progress, finished or failed.
 */
package com.calnovo.baseapplication.library.presentation.view.library

enum class SyncStatus {
    SYNCING,
    SYNCED,
    ERROR
}
