package com.calnovo.baseapplication.payment.profile

/**
 * Mutable holder for the payment form; unset text fields stay null and unset expiry fields stay 0.
 */
class PaymentInfoForm() {
    var firstName: String? = null
    var lastName: String? = null
    var countryCode: String? = null
    var address: String? = null
    var zipCode: String? = null
    var city: String? = null
    var cvv: String? = null
    var expirationMonth: Int = 0
    var expirationYear: Int = 0

    var cardNumber: String? = null
    var paypalEmail: String? = null

    /**
     * Held apart from zipCode; both exist on the form.
     */
    var postalCode: String? = null
    var state: String? = null
}
