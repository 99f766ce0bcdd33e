/*
 * Removes a payment profile through the commerce service and sends analytics for payment-method
 * actions. Stored payment info is cleared only after the service reports success.
 */
package payments.interactors

import app.library.store.UserStore
import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import app.network.api.PaymentApi
import com.calnovo.analytics.domain.repository.EventTracker

/**
 * payment summary interactor implements functionality required for payment summary
 *
 */

class PaymentSummaryInteractorImpl(
    commerceService: PaymentApi,
    authenticationDatabaseRepository: UserStore,
    private val calnovoAnalyticsRepository: EventTracker,
    private val paymentInfoStorageInteractor: PaymentInfoStorageInteractor,
    paymentMethodsInteractor: ConfigurationFlags,
    configurationRepository: ConfigurationRepository,
    regionsRepository: DeviceLocaleProvider,
    projectId: Int
) : BasePaymentInteractorImpl(
    commerceService,
    authenticationDatabaseRepository,
    configurationRepository,
    paymentMethodsInteractor,
    regionsRepository,
    projectId
), PaymentMethodTracker {

    override suspend fun hasPaymentMethod(profileId: Long, paymentMethodType: String): Boolean {
        // The Boolean returned is the result of deleting the profile, not a lookup.
        val result = getCommerceService().deletePaymentProfile(profileId)
        if (result) {
            // Stored payment info and the analytics event are touched only when the deletion
            // succeeded.
            paymentInfoStorageInteractor.clearPaymentInfo()
            val data = mutableMapOf("PaymentMethodType" to paymentMethodType)
            calnovoAnalyticsRepository.trackEvent("ActionDeletePaymentMethod", data)
        }
        return result
    }

    override fun trackClickPaymentMethod(paymentProfileAction: String, sourceScreen: String, paymentMethodType: String?) {
        val data = mutableMapOf<String, String>().apply {
            // The method type is added only when not null, so the map may hold only SourceScreen.
            paymentMethodType?.let { put("PaymentMethodType", it) }
            put("SourceScreen", sourceScreen)
        }
        calnovoAnalyticsRepository.trackClick(paymentProfileAction, data)
    }
}
