/*
 * Gson-mapped metered paywall state: free articles left out of the maximum, an access flag, the
 * period as a unit plus a count, and the next rotation kept as a raw string.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class MeteredPaywallDto(

    @SerializedName("number_of_free_articles_left")
    val freeArticlesLeft: Int,

    @SerializedName("maximum_number_of_free_articles")
    val maxNumberFreeArticles: Int,

    @SerializedName("next_rotation")
    val nextRotation: String,

    @SerializedName("has_access")
    val hasAccess: Boolean,

    @SerializedName("period_unit")
    val periodUnit: String,

    @SerializedName("period_value")
    val periodValue: Int
)
