/*
 * Drives the restore-purchases flow: a click opens the Google account chooser, and the chosen
 * email starts a background task that resolves a device id, restores purchases for that id, waits,
 * then merges guest entitlements. The view shows loading before the task and hides it on both
 * success and error, then reports either completion or an unexpected error.
 */
package com.calnovo.baseapplication.account.presenter

import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import payments.interactors.GoogleInAppPurchaseInteractor
import com.calnovo.baseapplication.domain2.RestorePurchasesInteractor
import com.calnovo.baseapplication.payment.view.RestorePurchasesView
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor
import kotlinx.coroutines.delay

class RestorePurchasesPresenter(
    private val view: RestorePurchasesView,
    private val restorePurchasesInteractor: RestorePurchasesInteractor,
    private val googleInAppPurchaseInteractor: GoogleInAppPurchaseInteractor,
    private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager(), com.calnovo.baseapplication.payment.view.RestorePurchasesPresenter {

    override fun onRestorePurchasesClick() {
        view.showGoogleAccountsChooser()
    }

    override fun onGoogleAccountToRestoreSelected(email: String) {
        view.showLoading()
        // The three steps run in order inside one block, so an exception in any of them stops the
        // ones after it. The delay suspends for five seconds before the merge.
        runTask(
            block = {
                val userId = googleInAppPurchaseInteractor.getDeviceId(email)
                restorePurchasesInteractor.restorePurchases(userId)
                delay(5000)
                guestUserMigrationInteractor.mergeGuestUserEntitlements(view.getSourceScreen(), userId)
            },
            onSuccess = {
                view.hideLoading()
                view.onRestorePurchasesCompleted()
            },
            onError = {
                view.hideLoading()
                view.onUnexpectedError()
            },
            dispatchers = coroutineDispatchers
        )
    }
}
