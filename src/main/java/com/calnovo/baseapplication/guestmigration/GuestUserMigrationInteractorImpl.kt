/*
 * Moves a guest device's content and entitlements to the signed-in user, then clears the guest
 * marker and records an analytics event. shouldMergeGuestUserEntitlements is the guarded entry
 * point, and it delegates to mergeGuestUserEntitlements only when its checks pass. The merge makes
 * a remote account call, updates locally owned issues and bookmarks, and then clears the stored
 * zenith device id. Every step uses the same user id, which is read once and cached for the life
 * of the instance.
 */
package com.calnovo.baseapplication.guestmigration

import android.util.SparseArray
import androidx.annotation.VisibleForTesting
import app.network.api.AccountApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.UserPreferences
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository

class GuestUserMigrationInteractorImpl(
    private val userManager: UserPreferences,
    private val configurationRepository: ConfigurationRepository,
    private val authenticationService: AccountApi,
    private val analyticsRepository: EventTracker,
    private val contentOwnerMigrationRepository: ContentOwnerMigrationRepository
) : GuestUserMigrationInteractor {

    /**
     * The user id is read from preferences on first access and never re-read, so a later change of
     * user in UserPreferences is not seen by this instance.
     */
    private val userId: Long by lazy {
        userManager.getUserId()
    }

    /**
     * Merges only when the store is enabled and both zenith device id and user id are positive.
     */
    override suspend fun shouldMergeGuestUserEntitlements(sourceScreen: String) {
        if (configurationRepository.isStoreEnabled() && userManager.getZenithDeviceId() > 0 && userId > 0) {
            mergeGuestUserEntitlements(sourceScreen, userManager.getZenithDeviceId())
        }
    }

    private fun removeGuestUser() {
        userManager.clearZenithDeviceId()
    }

    /**
     * The steps run in this order. If the remote call or a local update throws, the device id is
     * not cleared and no event is sent, so a later check can attempt the merge again.
     */
    override suspend fun mergeGuestUserEntitlements(sourceScreen: String, lastSyncTime: Long) {
        mergeRemoteContents(lastSyncTime)
        mergeLocalContents()
        removeGuestUser()
        sendMergeEntitlementsEvent(sourceScreen)
    }

    @VisibleForTesting
    internal suspend fun mergeRemoteContents(lastSyncTime: Long) {
        // Sends lastSyncTime, the cached user id and the DEVICE code 2 to the account API.
        authenticationService.sendVerificationEmail(
            lastSyncTime,
            userId,
            SourceType.DEVICE.sourceType
        )
    }

    @VisibleForTesting
    internal suspend fun mergeLocalContents() {
        // Issues are updated first and bookmarks second, both for the cached user id. A failure in
        // the first call skips the second.
        contentOwnerMigrationRepository.updateIssues(userId)
        contentOwnerMigrationRepository.updateBookmarks(userId)
    }

    private fun sendMergeEntitlementsEvent(sourceScreen: String) {
        // The analytics properties are keyed by string resource id, so the source screen is stored
        // under an_param_source_screen.
        val properties = SparseArray<String>()
        properties.put(R.string.an_param_source_screen, sourceScreen)
        analyticsRepository.trackAction(
            R.string.an_event_merge_entitlements,
            properties
        )
    }

    /**
     * Integer codes sent to the account API. Only DEVICE is used in this class.
     */
    enum class SourceType(val sourceType: Int) {
        USER(1),
        DEVICE(2)
    }
}
