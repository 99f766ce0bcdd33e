/*
 * Declares how a caller checks for and performs a merge of a guest user's entitlements into a
 * signed-in account.
 */
package com.calnovo.baseapplication.guestmigration

interface GuestUserMigrationInteractor {
    suspend fun shouldMergeGuestUserEntitlements(sourceScreen: String)
    suspend fun mergeGuestUserEntitlements(sourceScreen: String, lastSyncTime: Long)
}
