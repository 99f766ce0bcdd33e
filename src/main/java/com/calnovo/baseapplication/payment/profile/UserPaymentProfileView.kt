package com.calnovo.baseapplication.payment.profile

import java.io.Serializable

/**
 * The saved payment profile as the screens show it; the fields follow UserPaymentProfileDdo in its
 * order, so the positional copy from the Ddo lines up. The id is a Long, as the screens keep it.
 * Serializable, as the add-payment screen hands it back in its result intent.
 */
data class UserPaymentProfileView(
    var id: Long = 0,
    var userId: Long = 0,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var address: String? = null,
    var city: String? = null,
    var postalCode: String? = null,
    var countryCode: String = "",
    var provinceCode: String = "",
    var paymentHandler: String? = null,
    var type: String? = null,
    var provider: String? = null,
    var last4: String? = null,
    var projectId: Int = 0,
    var version: Int = 0,
    var createdAt: String? = null,
    var lastUsedAt: String? = null,
    var cardHolderName: String? = null,
    var expirationMonth: Int = 0,
    var expirationYear: Int = 0,
    var emailPaypal: String? = null,
    var countryName: String? = null,
    var stateName: String? = null,
    var paymentMethodNonce: String? = null,
    var paymentBin: String? = null
) : Serializable {
    /** A profile stored for a user has a user id; the empty default has none. */
    fun isValid(): Boolean = userId != 0L
}
