package payments.interactors

import app.network.api.AccountApi
import app.network.api.PaymentApi
import app.paywall.config.user.UserPreferences
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.GoogleRestorePurchaseDto
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import com.calnovo.services.model.response.DeviceDto
import payments.repository.google.GoogleIapRepository

/**
 * Resolves backend device ids and restores Google purchases; the country code sent with a restore
 * is resolved from the stored newsstand locale code.
 */
class GoogleInAppPurchaseInteractorImpl(
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val authenticationService: AccountApi,
    private val googleIapRepository: GoogleIapRepository,
    private val userManagerRepository: UserPreferences,
    private val commerceService: PaymentApi
) : GoogleInAppPurchaseInteractor {

    /**
     * Gets the device ID by fetching Zenith devices or registering a new device.
     * @param udid The unique device identifier
     * @return The device ID
     */
    override suspend fun getDeviceId(udid: String): Long {
        val zenithDevices = fetchZenithDevices(udid)
        // A device with a matching udid in the fetched list is reused; otherwise the udid is
        // registered, so an empty or non-matching list always causes a registration call.
        val deviceId = if (zenithDevices.isNotEmpty() && zenithDevices.any { it.udid == udid }) {
            zenithDevices.first { it.udid == udid }.id
        } else {
            val device = fetchDevice(udid)
            device.id
        }
        return deviceId
    }

    /**
     * Fetches device information by UDID from the authentication service.
     */
    private suspend fun fetchDevice(udid: String): DeviceDto =
        authenticationService.registerDevice(udid)

    /**
     * Fetches Zenith devices associated with the device UDID.
     */
    private suspend fun fetchZenithDevices(udid: String): List<DeviceDto> =
        authenticationService.getZenithAccountId(udid)

    /**
     * Fetches Google IAP purchases for a given product type.
     */
    private suspend fun fetchGooglePurchases(type: String): List<GooglePurchase> =
        googleIapRepository.getPurchases(type)

    override suspend fun restorePurchases(userId: Long) {
        // Both product types are fetched one after the other, so a failure in the first call means
        // the second is never made and nothing is restored.
        val inAppPurchases = fetchGooglePurchases("inapp")
        val subscriptionPurchases = fetchGooglePurchases("subs")
        val purchases = mutableListOf<GooglePurchase>().apply {
            addAll(inAppPurchases)
            addAll(subscriptionPurchases)
        }
        // On an empty list the Throwable is only created, never thrown, so the call returns
        // normally without contacting the backend.
        if (purchases.isNotEmpty()) {
            val restorePurchasesList = purchases.map { purchase ->
                GoogleRestorePurchaseDto(
                    purchase.productId,
                    purchase.purchaseToken,
                    purchase.transactedDate
                )
            }
            // The country code is resolved only when there is something to restore.
            val countryCode =
                countryCurrencyInteractor.getCountryCode(userManagerRepository.getNewsstandLocaleCode())
            // Arguments are positional, so their order must match the GoogleRestorePurchasesDto
            // constructor; the literal numbers are passed exactly as written.
            val googleRestorePurchases = GoogleRestorePurchasesDto(
                userId,
                1L,
                0L,
                0L,
                userManagerRepository.getNewsstandId().toLong(),
                countryCode,
                1L,
                restorePurchasesList
            )
            commerceService.restoreGooglePurchases(googleRestorePurchases)
        } else {
            Throwable("No issues to restore")
        }
    }
}
