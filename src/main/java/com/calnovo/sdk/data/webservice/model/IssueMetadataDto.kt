/*
 * Gson-mapped issue metadata: lists of pages, sections, stories and ads, each null when its JSON
 * key is absent.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class IssueMetadataDto(
    @SerializedName("pages")
    val pages: List<PageDto>?,

    @SerializedName("sections")
    val sections: List<SectionDto>?,

    @SerializedName("stories")
    val stories: List<StoryDto>?,

    @SerializedName("ads")
    val ads: List<AdDto>?
)
