/*
 * Gson-mapped stored payment profile returned by the server, with the owning project and user,
 * payment handler, masked card data, PayPal email, expiry and billing address.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

class UserPaymentProfileDto {
    @SerializedName("project_id")
    var projectId: Int = 0
    @SerializedName("user_id")
    var userId: Long = 0
    @SerializedName("payment_handler")
    var paymentHandler: String? = null
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("last4")
    var last4: String? = null
    @SerializedName("card_holder_name")
    var cardHolderName: String? = null
    @SerializedName("type")
    var type: String? = null
    /**
     * Both timestamps are kept as the raw JSON strings and are not parsed here.
     */
    @SerializedName("created_at")
    var createdAt: String? = null
    @SerializedName("last_used_at")
    var lastUsedAt: String? = null
    @SerializedName("provider")
    var provider: String? = null
    /**
     * The JSON key bin is exposed as paymentBin.
     */
    @SerializedName("bin")
    var paymentBin: String? = null
    @SerializedName("payment_method_nonce")
    var paymentMethodNonce: String? = null
    @SerializedName("version")
    var version: Int = 0
    @SerializedName("email")
    var email: String? = null
    @SerializedName("email_paypal")
    var emailPaypal: String? = null
    /**
     * Stays 0 when the JSON omits it, so a missing expiry looks the same as a zero value.
     */
    @SerializedName("expiration_month")
    var expirationMonth: Int = 0
    @SerializedName("expiration_year")
    var expirationYear: Int = 0
    /**
     * These keys are firstname and lastname with no underscore, unlike first_name and last_name in
     * the request body.
     */
    @SerializedName("firstname")
    var firstName: String? = null
    @SerializedName("lastname")
    var lastName: String? = null
    @SerializedName("address")
    var address: String? = null
    @SerializedName("country_code")
    var countryCode: String? = null
    @SerializedName("postal_code")
    var postalCode: String? = null
    @SerializedName("city")
    var city: String? = null
    @SerializedName("province_code")
    var provinceCode: String? = null
}
