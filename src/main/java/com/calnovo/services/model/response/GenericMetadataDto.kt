/*
 * Paging metadata for a list response; offset, results, total and limit are nullable, so callers
 * must handle absent counts.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class GenericMetadataDto(
    @SerializedName("offset") val offset: Int?,
    @SerializedName("schema") val schema: String,
    @SerializedName("results") val results: Int?,
    @SerializedName("total_results") val total_results: Int?,
    @SerializedName("limit") val limit: Int?
)
