/*
 * Describes one campaign with its coupons, texts, codes and end date, as Gson reads it from JSON.
 * Only conditions is typed nullable, and endDate depends on how the Gson instance is set up to
 * parse dates.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

import java.util.Date

data class EligibleCampaignsDto(
        @SerializedName("id")
        val id: Int,
        @SerializedName("coupons")
        val coupons: List<CouponDto>,
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("short_code")
        val shortCode: String,
        @SerializedName("code")
        val code: String,
        @SerializedName("end_date")
        val endDate: Date,
        @SerializedName("conditions")
        val conditions: String?
)
