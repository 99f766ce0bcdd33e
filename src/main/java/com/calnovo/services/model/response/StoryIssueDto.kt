/*
 * Issue details attached to a search story, read from JSON keys prefixed "issue_"; every field is
 * null when its key is absent.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

class StoryIssueDto {
    @SerializedName("issue_zenith_publication_id")
    var publicationId: String? = null

    @SerializedName("issue_zenith_id")
    var id: String? = null

    @SerializedName("issue_name")
    var name: String? = null

    /**
     * Gson turns the cover date into a Date using its configured date format.
     */
    @SerializedName("issue_cover_date")
    var coverDate: Date? = null

    @SerializedName("issue_cover_image")
    var coverImage: String? = null

    @SerializedName("issue_publication")
    var publicationName: String? = null
}
