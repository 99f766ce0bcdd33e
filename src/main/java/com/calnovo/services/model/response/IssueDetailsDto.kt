/*
 * Gson-mapped details of a single issue, including its price list and owning product; each field
 * is filled by reflection from the JSON key named in its annotation.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

class IssueDetailsDto {

    @SerializedName("id")
    var id: Int = 0

    /**
     * A lateinit field stays unset when its key is absent, and reading it then throws.
     */
    @SerializedName("name")
    lateinit var name: String

    @SerializedName("description")
    lateinit var description: String

    @SerializedName("legacy_issue_id")
    var legacyIssueId: Int = 0

    @SerializedName("publish_date")
    var publishDate: Date? = null

    @SerializedName("cover_date")
    var coverDate: String? = null

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("cover_image")
    lateinit var coverImage: String

    @SerializedName("prices")
    var priceDtos: List<PriceDto> = listOf()

    @SerializedName("product")
    lateinit var productDto: ProductDto

}
