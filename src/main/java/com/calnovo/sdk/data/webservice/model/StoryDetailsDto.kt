package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * Model for story details
 */
data class StoryDetailsDto(
    val id: Int,
    val title: String,
    val authors: List<String>,
    val content: String,
    @SerializedName("feature_image")
    val featureImage: String,
    val template: TemplateDto,
    @SerializedName("featured_article")
    val isFeaturedArticle: Boolean,
    @SerializedName("is_allow")
    val isAllowed: Boolean,
    val excerpt: String,
    @SerializedName("metered_paywall")
    val meteredPaywallDto: MeteredPaywallDto? = null
)
