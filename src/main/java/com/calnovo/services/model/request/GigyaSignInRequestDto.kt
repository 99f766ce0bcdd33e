package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Model to sign in with Gigya.
 */
class GigyaSignInRequestDto(
        @SerializedName("directory_id")
        var directoryId: Int,
        @SerializedName("uid")
        var uid: String,
        @SerializedName("signature_timestamp")
        var signatureTimestamp: String,
        @SerializedName("uid_signature")
        var uidSignature: String,
        @SerializedName("first_name")
        var firstName: String,
        @SerializedName("last_name")
        var lastName: String)
