/*
 * Gson-mapped page entry: a numeric index, a folio number kept as a string, and source and
 * thumbnail references.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class PageDto(
    @SerializedName("index")
    val index: Int,

    @SerializedName("folio_number")
    val folioNumber: String,

    @SerializedName("src")
    val src: String,

    @SerializedName("thumbnail")
    val thumbnail: String
)
