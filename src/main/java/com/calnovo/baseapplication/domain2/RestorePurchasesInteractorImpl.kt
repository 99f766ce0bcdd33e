/*
 * Restores store purchases, then sets the library sync flag to false and records an analytics
 * action.
 */
package com.calnovo.baseapplication.domain2

import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.library.domain.LibrarySyncController
import payments.interactors.GoogleInAppPurchaseInteractor

class RestorePurchasesInteractorImpl(
    private val googleInAppPurchaseInteractor: GoogleInAppPurchaseInteractor,
    private val syncLibraryServiceRepository: LibrarySyncController,
    private val calnovoAnalyticsRepository: EventTracker
) : RestorePurchasesInteractor {

    /**
     * The steps run in order, so an exception from the restore call skips both the flag write and
     * the tracking.
     */
    override suspend fun restorePurchases(timeout: Long) {
        googleInAppPurchaseInteractor.restorePurchases(timeout)
        syncLibraryServiceRepository.saveSyncLibrary(false)
        calnovoAnalyticsRepository.trackAction(R.string.an_action_restore_purchases)
    }
}
