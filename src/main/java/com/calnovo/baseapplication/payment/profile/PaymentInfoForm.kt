/*
 * Holds what a user enters for a payment method in mutable, nullable fields. They are filled one
 * by one after the empty constructor, or all at once by the positional one. Card fields and the
 * PayPal email sit side by side, so one form can carry either kind of method.
 */
package com.calnovo.baseapplication.payment.profile

class PaymentInfoForm() {
    var firstName: String? = null
    var lastName: String? = null
    var countryCode: String? = null
    var address: String? = null
    var zipCode: String? = null
    var city: String? = null
    var cvv: String? = null
    /**
     * Starts at 0 until a month is set, and unlike the text fields it cannot be null.
     */
    var expirationMonth: Int = 0
    var expirationYear: Int = 0

    var cardNumber: String? = null
    var paypalEmail: String? = null

    var postalCode: String? = null
    var state: String? = null

    /** Positional form, as the service model is built from the screen's form. */
    constructor(
        firstName: String?, lastName: String?, address: String?, postalCode: String?, countryCode: String?,
        cardNumber: String?, cvv: String?, zipCode: String?, state: String?, paypalEmail: String?, city: String?,
        expirationMonth: Int, expirationYear: Int
    ) : this() {
        // Each argument is assigned by name. Positional callers must follow the parameter order
        // above, which differs from the field order.
        this.firstName = firstName
        this.lastName = lastName
        this.address = address
        this.postalCode = postalCode
        this.countryCode = countryCode
        this.cardNumber = cardNumber
        this.cvv = cvv
        this.zipCode = zipCode
        this.state = state
        this.paypalEmail = paypalEmail
        this.city = city
        this.expirationMonth = expirationMonth
        this.expirationYear = expirationYear
    }
}
