/*
 * Called when a click moves the button from idle to syncing.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library

interface SyncListener {

    fun onStartSync()

}
