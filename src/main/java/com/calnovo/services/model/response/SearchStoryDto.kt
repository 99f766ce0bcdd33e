/*
 * One story in search results, linking it to its publication and issue and carrying section,
 * excerpt, reading time, link and images.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class SearchStoryDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("publication")
    val publication: PublicationDto? = null,
    @SerializedName("issue")
    val issue: StoryIssueDto? = null,
    @SerializedName("section")
    val section: String? = null,
    @SerializedName("excerpt")
    val excerpt: String? = null,
    @SerializedName("reading_time")
    val readingTime: Int? = 0,
    @SerializedName("site_url")
    val siteUrl: String? = null,
    @SerializedName("image")
    val image: List<ImageDto>? = null
)
