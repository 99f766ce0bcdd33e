/*
 * Implements AccessApi by forwarding each call to the entitlement API that the Retrofit adapter
 * supplies at construction, and passes every response through validate(). The customer id given to
 * the constructor is fixed for the instance and goes into every checkout request, while the other
 * request fields come from the call's arguments.
 */
package app.auth.service

import app.network.ServicesRetrofitAdapter
import app.network.api.AccessApi
import com.calnovo.core.data.model.validate
import com.calnovo.services.model.response.AccessValidationsDto
import com.calnovo.services.model.response.CheckoutBodyDto

class EntitlementServiceImpl(
    retrofitAdapter: ServicesRetrofitAdapter,
    private val customerId: Int
) : AccessApi {
    private val entitlementApi = retrofitAdapter.getEntitlementApi()

    override suspend fun fetchAccessValidations(productId: Long): List<AccessValidationsDto> = entitlementApi
            .accessValidation(productId).validate()

    /**
     * Calls the same endpoint with the same validation as fetchAccessValidations, so both return
     * the same result for a given product id.
     */
    override suspend fun accessValidation(productId: Long): List<AccessValidationsDto> = entitlementApi
                .accessValidation(productId).validate()

    override suspend fun getCheckoutBody(
        productId: Long,
        sourceId: Int,
        sourcePriceId: Int,
        isAdHoc: Boolean
    ): CheckoutBodyDto {
        // The boolean is sent as a number in the status field: true becomes 1 and false becomes 0.
        val adHoc = if (isAdHoc) 1 else 0
        // Maps arguments onto request fields, for example productId 42 and sourceId 7 give userId
        // 42 and publicationId "7".
        return CheckoutBodyDto(
            projectId = customerId,
            userId = productId,
            publicationId = sourceId.toString(),
            issueId = sourcePriceId,
            status = adHoc
        ).run {
            // Inside run the freshly built body is this, so it is posted to checkout directly.
            entitlementApi.checkout(this).validate()
        }
    }

}
