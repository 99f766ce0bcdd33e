package com.calnovo.baseapplication.issue.presentation.presenter

import app.core.payment.domain.model.ValidateCountryDdo
import java.util.concurrent.atomic.AtomicReference

/**
 * The publication id is read when the task runs, not when it is built, so it must be set by then;
 * a null value throws NullPointerException.
 */
class CountryAvailabilityTask(
    private val publicationId: AtomicReference<Int?>,
    private val presenter: PurchaseConfirmationPresenter,
    private val countryCode: String
) : suspend () -> ValidateCountryDdo {

    override suspend fun invoke(): ValidateCountryDdo {
        return presenter.purchaseInteractor.verifyPurchase(
            publicationId = publicationId.get()!!,
            countryId = countryCode
        )
    }
}
