/*
 * Gson-mapped user account returned by the server, carrying profile fields, numeric status codes
 * and the access and refresh tokens.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

class UserResponseDto {
    @SerializedName("id") var id: Long = 0
    @SerializedName("last_purchased_at") var lastPurchasedAt: String? = null
    @SerializedName("legacy_identifier") var legacyIdentifier: String? = null
    @SerializedName("email") var email: String? = null
    @SerializedName("remote_identifier") var remoteIdentifier: String? = null
    @SerializedName("first_name") var firstName: String? = null
    /**
     * These two have no SerializedName, so Gson matches them to the JSON keys type and status by
     * field name.
     */
    var type: Int = 0
    var status: Int = 0
    @SerializedName("last_name") var lastName: String? = null
    @SerializedName("avatar_url") var avatarUrl: String? = null
    @SerializedName("country_code") var countryCode: String? = null
    @SerializedName("expiration_date_token") var expirationDateToken: String? = null
    /**
     * Integer codes default to 0, so a missing key cannot be told apart from an explicit 0.
     */
    @SerializedName("gender") var gender: Int = 0
    @SerializedName("directory_id") var directoryId: Int = 0
    @SerializedName("registration_status") var registrationStatus: Int = 0
    @SerializedName("purchase_status") var purchaseStatus: Int = 0
    /**
     * Tokens and their expiry are kept as raw strings and are not checked here.
     */
    @SerializedName("access_token") var accessToken: String? = null
    @SerializedName("refresh_token") var refreshToken: String? = null
    @SerializedName("email_status") var emailStatus: Boolean = false
}
