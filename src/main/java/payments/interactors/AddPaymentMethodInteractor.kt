/*
 * Contract for adding a user payment profile and for tracking clicks on payment methods, on top of
 * the payment queries shared through PaymentInteractor.
 */
package payments.interactors

import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.model.response.UserPaymentProfileDto

interface AddPaymentMethodInteractor : PaymentInteractor {

    suspend fun addPaymentProfile(
        body: UserPaymentProfileBodyDto,
        eventName: String,
        sourceScreen: String,
    ): UserPaymentProfileDto

    fun trackClickPaymentMethod(
        paymentProfileAction: String,
        sourceScreen: String,
        paymentProfileType: String,
    )

}
