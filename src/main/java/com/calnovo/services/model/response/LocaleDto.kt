/*
 * Gson fills code, format and name from the matching JSON keys.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

class LocaleDto {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("format")
    var format: String? = null

    /**
     * If Gson never sets name, reading it throws UninitializedPropertyAccessException.
     */
    @SerializedName("name")
    lateinit var name: String
}
