/*
 * Holds one story as Gson maps it from JSON by the SerializedName keys, with its nested template
 * and optional image list, and makes stories sortable by their priority field alone.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * Represents a story resource.
 */
data class StoryDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("intro")
    val intro: String,

    @SerializedName("content")
    val content: String,

    @SerializedName("priority")
    val priority: Int,

    @SerializedName("starting_page")
    val startingPage: String,

    @SerializedName("page_range")
    val pageRange: String,

    @SerializedName("feature_image")
    val thumbnail: String,

    @SerializedName("images")
    val image: List<ImageDto>?,

    @SerializedName("template")
    val template: TemplateDto
) : Comparable<StoryDto> {
    /**
     * Sorting stories orders them by ascending priority, so priority 1 comes before priority 3;
     * two stories with equal priority compare as 0 whatever their other fields.
     */
    override fun compareTo(other: StoryDto): Int {
        return priority.compareTo(other.priority)
    }
}
