package payments.interactors

/**
 * Extends PaymentInteractor with payment method tracking and lookup.
 */
interface PaymentMethodTracker : PaymentInteractor {
    /**
     * Tracks a user's click on a payment method.
     *
     * @param method The payment method type being clicked
     * @param productId The product identifier being purchased
     * @param screenId The screen/location where the payment method was clicked
     */
    fun trackClickPaymentMethod(method: String, productId: String, screenId: String?)

    /**
     * Checks if the user has a payment method of the given type.
     *
     * @param userId The user's unique identifier
     * @param type The payment method type to check for
     * @return Boolean indicating if a payment method exists for the specified type
     */
    suspend fun hasPaymentMethod(userId: Long, type: String): Boolean
}
