/*
 * Shared payment queries: the stored current user, the payment profile chosen for a user id, and a
 * Braintree token for a user and merchant, which may be null.
 */
package payments.interactors

import app.issue.details.UserPaymentProfileDdo
import com.calnovo.database_app.model.dao.UserTable

interface PaymentInteractor {

    suspend fun getCurrentUserTable(): UserTable?

    suspend fun getUserPaymentProfile(userId: Long): UserPaymentProfileDdo?

    suspend fun getBraintreeToken(
        userId: Long,
        merchantId: String,
        purchaseAct: String?,
    ): String?
}
