package payments.interactors

import app.coroutine.TaskLauncher
import app.issue.details.UserPaymentProfileDdo
import app.issue.details.toPaymentProfileList
import app.library.store.UserStore
import app.network.api.PaymentApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.database_app.model.dao.UserTable

/**
 * Base class to use in the different Interactor User Payment Profile implementations
 */
abstract class BasePaymentInteractorImpl(
    private val commerceService: PaymentApi,
    private val authenticationDatabaseRepository: UserStore,
    private val configurationRepository: ConfigurationRepository,
    private val paymentMethodsInteractor: ConfigurationFlags,
    private val regionsRepository: DeviceLocaleProvider,
    private val merchantId: Int,
) : PaymentInteractor {

    protected fun getCommerceService(): PaymentApi = commerceService

    override suspend fun getCurrentUserTable(): UserTable? {
        return authenticationDatabaseRepository.getUser()
    }

    /**
     * Get the best candidate from the user payment profiles available
     */
    override suspend fun getUserPaymentProfile(userId: Long): UserPaymentProfileDdo? {
        // If the Store is enabled, it means Google IAP is supported
        if (configurationRepository.isStoreEnabled())
            throw CalnovoErrorType.ConfigurationError("Google IAP is supported")

        // Fetch, selection and formatting all run inside the retry, so a failure at any step
        // retries the whole sequence.
        return TaskLauncher.retryIO {
            val paymentProfilesMapper = commerceService.getUserPaymentProfiles(userId)
                .let { toPaymentProfileList(it) }
            val profile = selectProfile(paymentProfilesMapper)
            formatProfile(profile)
        }
    }

    override suspend fun getBraintreeToken(
        userId: Long,
        merchantId: String,
        purchaseAct: String?,
    ): String {
        // The purchase act is sent only when offline mode is enabled; otherwise null goes to the
        // service.
        val paywallScreenName: String? =
            if (configurationRepository.isOfflineEnabled().not()) null else purchaseAct
        // Both merchant ids are passed: the one given to the constructor and the one given to this
        // call.
        return commerceService
            .getBraintreeToken(userId, this.merchantId, merchantId, paywallScreenName)
            .token
    }

    /**
     * Whenever the profile needs formatting, fill its country name and
     * localize its province name
     */
    private fun formatProfile(profile: UserPaymentProfileDdo): UserPaymentProfileDdo {
        // Only profiles reporting needsFormatting get country and province names filled in; others
        // are returned unchanged.
        if (profile.needsFormatting()) {
            profile.countryName = regionsRepository.getCountryName(profile.countryCode)
            profile.stateName =
                regionsRepository.getLocalized(profile.provinceCode, profile.countryCode)
        }
        return profile
    }

    // First profile of the list, unless it is a PayPal one that is not allowed; an empty profile otherwise
    private fun selectProfile(list: List<UserPaymentProfileDdo>?): UserPaymentProfileDdo {
        // Null or empty list, or a PayPal first entry (case-insensitive) while newsstand is
        // disabled, yields an empty profile instead of null.
        return list?.takeIf { it.isNotEmpty() }
            ?.get(0)
            ?.takeIf { item ->
                !item.provider.equals("PayPal", true)
                        || paymentMethodsInteractor.isNewsstandEnabled()
            } ?: UserPaymentProfileDdo()
    }
}
