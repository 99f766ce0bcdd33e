/*
 * Declares the restore-purchases flow: a click, then the chosen Google account's name.
 */
package com.calnovo.baseapplication.payment.view

import f.k.d.c.tasks.Destroyable

interface RestorePurchasesPresenter : Destroyable {
    fun onRestorePurchasesClick()
    fun onGoogleAccountToRestoreSelected(accountName: String)
}
