/*
 * Holds one ad record that Gson deserializes from webservice JSON. Ads sort by position text, and
 * ads with the same position sort by ascending priority.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class AdDto(
    @SerializedName(value = "priority")
    val priority: Int,
    @SerializedName(value = "id")
    val id: Int,
    @SerializedName(value = "relative_object_id")
    val relativeObjectId: Int,
    @SerializedName(value = "position")
    val position: String,
    @SerializedName(value = "issue_pdf_image_ads")
    val issuePdfImageAdDto: IssuePdfImageAdDto,
    @SerializedName("folio")
    val folio: String
) : Comparable<AdDto> {
    override fun compareTo(other: AdDto): Int {
        val comparison = this.position.compareTo(other.position)
        return if (comparison == 0) {
            // The sign of the difference orders the ads. For example, priorities 2 and 5 give -3,
            // so the priority-2 ad sorts first.
            this.priority - other.priority
        } else {
            comparison
        }
    }
}
