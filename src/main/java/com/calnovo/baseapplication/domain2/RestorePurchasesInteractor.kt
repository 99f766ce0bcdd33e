/*
 * Contract for restoring earlier purchases within a caller-given timeout.
 */
package com.calnovo.baseapplication.domain2

interface RestorePurchasesInteractor {
    suspend fun restorePurchases(timeout: Long)
}
