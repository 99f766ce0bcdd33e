/*
 * Builds the request body for saving a user payment profile. The constructor copies billing and
 * expiry fields from a PaymentInfoForm and takes the payment nonce and device data as arguments.
 * Gson then writes every field under its snake_case name, private ones included. projectId,
 * userId, paymentHandler and the other public fields that init does not set stay 0 or null unless
 * the caller assigns them.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import com.calnovo.baseapplication.payment.profile.PaymentInfoForm

class UserPaymentProfileBodyDto(paymentInfoForm: PaymentInfoForm, paymentMethodNonce: String?, deviceData: String?) {

    @SerializedName("project_id")
    var projectId: Int = 0
    @SerializedName("user_id")
    var userId: Long = 0
    @SerializedName("payment_handler")
    var paymentHandler: String? = null
    @SerializedName("payment_method_nonce")
    private var paymentMethodNonce: String? = null
    @SerializedName("remote_token")
    private var remoteToken: String? = null
    @SerializedName("remote_identifier")
    var remoteIdentifier: String? = null
    @SerializedName("device_data")
    var deviceData: String? = null
    @SerializedName("card_holder_name")
    var cardHolderName: String? = null
    @SerializedName("email")
    var email: String? = null
    @SerializedName("first_name")
    var firstName: String? = null
    @SerializedName("last_name")
    var lastName: String? = null
    @SerializedName("address")
    private var address: String? = null
    @SerializedName("country_code")
    var countryCode: String? = null
    @SerializedName("postal_code")
    private var postalCode: String? = null
    @SerializedName("expiration_month")
    var expirationMonth: Int = 0
    @SerializedName("expiration_year")
    var expirationYear: Int = 0
    @SerializedName("city")
    private var city: String? = null
    @SerializedName("province_code")
    private var provinceCode: String? = null

    /**
     * The form's field names differ from the wire names: zipCode goes out as postal_code and state
     * as province_code.
     */
    init {
        this.paymentMethodNonce = paymentMethodNonce
        this.deviceData = deviceData
        this.firstName = paymentInfoForm.firstName
        this.lastName = paymentInfoForm.lastName
        this.address = paymentInfoForm.address
        this.countryCode = paymentInfoForm.countryCode
        this.postalCode = paymentInfoForm.zipCode
        // Months and years are copied as plain ints with no range check, so a 0 from the form is
        // sent unchanged.
        this.expirationMonth = paymentInfoForm.expirationMonth
        this.expirationYear = paymentInfoForm.expirationYear
        this.city = paymentInfoForm.city
        this.provinceCode = paymentInfoForm.state
    }
}
