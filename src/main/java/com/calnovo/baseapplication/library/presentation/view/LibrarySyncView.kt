/*
 * Two callbacks, one for each outcome, success or error, and neither carries a payload.
 */
package com.calnovo.baseapplication.library.presentation.view

/**
 * What a library sync reports back to: LibrarySyncService.
 */
interface LibrarySyncView {
    fun onLibrarySynced()
    fun onLibrarySyncError()
}
