/*
 * Summary of one issue in a publication's issue list; number fields default to 0 and text fields
 * to null when absent.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

class PublicationIssueDto {
    @SerializedName("cover_image")
    var coverImage: String? = null

    @SerializedName("classification")
    var classification: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("id")
    var id: Int = 0
}
