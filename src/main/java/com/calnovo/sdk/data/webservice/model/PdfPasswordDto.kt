/*
 * Gson wrapper that unpacks the JSON "data" object into pdfPassword.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class PdfPasswordDto(
    @SerializedName("data")
    val pdfPassword: Data
)
