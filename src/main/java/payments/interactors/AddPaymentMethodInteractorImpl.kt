/*
 * Adds a payment profile through the payment API held by BasePaymentInteractorImpl, sends an
 * analytics event, then stores the profile's country and province as the matched country. The
 * steps run in order: API call, tracking, a null country check, then the override. Because of that
 * order, the event is sent even when the country is missing and the call then throws. The
 * constructor passes the other dependencies and merchantId to the base class.
 */
package payments.interactors

import app.library.store.UserStore
import app.network.api.PaymentApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.model.response.UserPaymentProfileDto

class AddPaymentMethodInteractorImpl(
    commerceService: PaymentApi,
    authenticationDatabaseRepository: UserStore,
    private val calnovoAnalyticsRepository: EventTracker,
    private val paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor,
    paymentMethodsInteractor: ConfigurationFlags,
    configurationRepository: ConfigurationRepository,
    regionsRepository: DeviceLocaleProvider,
    merchantId: Int,
) : BasePaymentInteractorImpl(
    commerceService,
    authenticationDatabaseRepository,
    configurationRepository,
    paymentMethodsInteractor,
    regionsRepository,
    merchantId = merchantId,
), AddPaymentMethodInteractor {

    override suspend fun addPaymentProfile(
        body: UserPaymentProfileBodyDto,
        eventName: String,
        sourceScreen: String,
    ): UserPaymentProfileDto {
        return getCommerceService().addUserPaymentProfile(body)
            .apply {
                trackPaymentProfileAdded(this, eventName = eventName, sourceScreen = sourceScreen)
                // A null country throws after tracking, so the matched country is never
                // overwritten with a missing value. The orEmpty below only satisfies the nullable
                // type.
                if (countryCode == null) throw Throwable("Unexpected error when adding payment profile. CountryCode is null")
            }
            .let { userPaymentProfileBodyDto ->
                paymentProfileMatchCountryInteractor.overridePaymentProfileMatchedCountry(
                    userPaymentProfileBodyDto.countryCode.orEmpty(),
                    userPaymentProfileBodyDto.provinceCode
                )
                // Returns the same object the API returned, unchanged by the override.
                userPaymentProfileBodyDto

            }
    }

    private fun trackPaymentProfileAdded(
        dto: UserPaymentProfileDto,
        eventName: String,
        sourceScreen: String,
    ) {
        // Uses type if present, falls back to provider when type is null, and gives an empty
        // string when both are null.
        val paymentMethodType = (dto.type ?: dto.provider).orEmpty()
        mapOf(
            "PaymentMethodType" to paymentMethodType,
            "SourceScreen" to sourceScreen
        ).let { calnovoAnalyticsRepository.trackEvent(eventName, it) }

    }

    override fun trackClickPaymentMethod(
        paymentProfileAction: String,
        sourceScreen: String,
        paymentProfileType: String,
    ) {
        // Uses the same two keys as the profile-added event, but sends them as a click named by
        // paymentProfileAction.
        mapOf(
            "PaymentMethodType" to paymentProfileType,
            "SourceScreen" to sourceScreen
        ).let {
            calnovoAnalyticsRepository.trackClick(paymentProfileAction, it)
        }
    }

}
