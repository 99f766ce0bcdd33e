/*
 * Holds a product as Gson reads it from a JSON response, with its list of prices and three
 * timestamps that Gson turns into Date objects.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

@Suppress("MagicNumber")
class ProductDetailsDto {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("type")
    var type: Int = 0
    @SerializedName("name")
    var name: String? = null
    @SerializedName("code")
    var code: String? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("status")
    var status: Int = 0
    /**
     * Gson sets fields by reflection, so an explicit JSON null here can still leave this null
     * despite the non-null type and empty default.
     */
    @SerializedName("prices")
    var priceDtos: List<PriceDto> = listOf()
    @SerializedName("availability_date")
    var availabilityDate: Date? = null
    @SerializedName("created_at")
    var createdAtDate: Date? = null
    @SerializedName("modified_at")
    var modifiedAtDate: Date? = null
}
