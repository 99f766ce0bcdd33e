/*
 * Callbacks for a sync network error and for launching the sync service.
 */
package com.calnovo.baseapplication.library.presentation.contract

interface SyncEventListener {
    fun onNetworkError()
    fun launchSyncService()
}
