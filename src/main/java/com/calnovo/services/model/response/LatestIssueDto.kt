/*
 * Gson-mapped issue summary in which every field except id may be null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

class LatestIssueDto {

    @SerializedName("id")
    var id: Int = 0

    /**
     * The name property reads the JSON key internal_name.
     */
    @SerializedName("internal_name")
    var name: String? = null

    @SerializedName("cover_date")
    var coverDate: Date? = null

    @SerializedName("cover_image")
    var coverImage: String? = null

    @SerializedName("publication_id")
    var publicationId: String? = null

}
