/*
 * Log tag, upload page size and pause for archive syncing.
 */
package com.calnovo.baseapplication.library.domain

object ArchiveConstants {
    val TAG = ArchiveInteractorImpl::class.java.simpleName
    const val SYNC_PAGE_SIZE = 1000
    const val BULK_DELAY: Long = 5000
}
