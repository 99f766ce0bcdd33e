/*
 * Suspendable task asking the presenter's purchase interactor to verify a purchase in the fixed
 * country.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import java.util.concurrent.atomic.AtomicReference

class CountryAvailabilityTask(
    private val publicationId: AtomicReference<Int?>,
    private val presenter: PurchaseConfirmationPresenter,
    private val countryCode: String
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        // The id is read when invoked, not when the task is built; a null value throws
        // NullPointerException.
        return presenter.purchaseInteractor.verifyPurchase(
            publicationId = publicationId.get()!!,
            countryId = countryCode
        )
    }
}
