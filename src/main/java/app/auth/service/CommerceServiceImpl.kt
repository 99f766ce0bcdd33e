/*
 * Implements PaymentApi by forwarding each call to the commerce API from the Retrofit adapter,
 * passing most responses through validate() before returning them. Adding a payment profile,
 * fetching the Braintree token and posting regular or promo orders are wrapped in
 * TaskLauncher.retryIO; the other calls go straight to the API. Order and restore requests are
 * stamped with the configured projectId, and restore also with applicationId, by mutating the
 * caller's DTO before sending.
 */
package app.auth.service

import com.calnovo.core.data.model.validate
import com.calnovo.core.domain.exception.CalnovoException
import app.coroutine.TaskLauncher
import app.network.api.PaymentApi
import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.ExchangeRateDto
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.model.response.UserPaymentProfileDto
import app.network.ServicesRetrofitAdapter

class CommerceServiceImpl(
    retrofitAdapter: ServicesRetrofitAdapter,
    private val projectId: Int,
    private val applicationId: Int
) : PaymentApi {

    private val api = retrofitAdapter.getCommerceApi()

    override suspend fun getExchangeRates(targetCurrency: String): List<ExchangeRateDto> {
        // The base currency is fixed to USD and the amount to 1; only the target currency varies
        // between calls.
        return api.exchangeAmount("USD", targetCurrency, 1).validate()
    }

    @Throws(CalnovoException::class)
    override suspend fun addUserPaymentProfile(dto: UserPaymentProfileBodyDto) =
        TaskLauncher.retryIO { api.addUserPaymentProfile(dto) }.validate()

    override suspend fun getUserPaymentProfiles(userId: Long): List<UserPaymentProfileDto> {
        return api.getUserPaymentProfiles(userId).validate()
    }

    override suspend fun deletePaymentProfile(profileId: Long): Boolean {
        // Unlike the other methods, this response is not validated; its status flag is returned
        // directly.
        return api.deletePaymentProfile(profileId).status
    }

    override suspend fun getBraintreeToken(
        userId: Long,
        environment: Int,
        merchantId: String,
        country: String?
    ) = TaskLauncher.retryIO {
        // environment is sent as projectId, merchantId as paymentHandler and the nullable country
        // as currencyCode.
        api.getBraintreeToken(
            userId = userId,
            projectId = environment,
            paymentHandler = merchantId,
            currencyCode = country
        )
    }.validate()

    override suspend fun postGoogleIapOrder(dto: GoogleIapOrderRequestDto): OrderResponseDto {
        // The caller's DTO is changed in place, so it keeps this project id after the call; this
        // order is not wrapped in retryIO, unlike postOrder.
        dto.sourceProjectId = projectId
        return api.postGoogleIapOrder(dto).validate()
    }

    override suspend fun postOrder(dto: RegularOrderRequestDto): OrderResponseDto {
        dto.sourceProjectId = projectId
        return TaskLauncher.retryIO { api.postOrder(dto) }.validate()
    }

    override suspend fun postPromoOrder(dto: PromoOrderRequestDto): OrderResponseDto {
        dto.sourceProjectId = projectId
        return TaskLauncher.retryIO { api.postPromoOrder(dto) }.validate()
    }

    override suspend fun restoreGooglePurchases(dto: GoogleRestorePurchasesDto): List<Any> {
        // Both ids are converted to Long to fit the DTO's fields.
        dto.sourceProjectId = projectId.toLong()
        dto.sourceApplicationId = applicationId.toLong()
        return api.restoreGooglePurchases(dto).validate()
    }
}
