/*
 * Holds an access record parsed by Gson; only status is a var, so callers can replace it after
 * parsing.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

import java.util.Date

data class AccessValidationsDto(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("end_date") val endDate: Date,
    @SerializedName("status") var status: BundleStatus
)
