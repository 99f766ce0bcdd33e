/*
 * Holds a product as Gson reads it from JSON, keeping the availability date as a raw string, plus
 * term units and amount and optional credits.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

@Suppress("MagicNumber")
class ProductDto {

  /**
   * Long here, whereas ProductDetailsDto reads its id as Int.
   */
  @SerializedName("id")
  var id: Long = 0
  @SerializedName("code")
  var code: String? = null
  @SerializedName("name")
  var name: String? = null
  @SerializedName("description")
  var description: String? = null
  @SerializedName("type") var type: Int = 0
  @SerializedName("status")
  var status: Int = 0
  @SerializedName("availability_date")
  var availabilityDate: String? = null
  @SerializedName("publication_id")
  var publicationId: Int = 0
  @SerializedName("issue_id")
  var issueId: Int = 0
  @SerializedName("term_units")
  var termUnits: String? = null
  @SerializedName("term_amount")
  var termAmount: Int = 0
  /**
   * Nullable, so an absent credits key stays null rather than reading as 0.
   */
  @SerializedName("credits")
  var credits: Int? = null
}
