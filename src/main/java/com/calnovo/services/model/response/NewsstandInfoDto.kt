/*
 * Holds a newsstand record as Gson reads it from JSON, with each snake_case key mapped onto a
 * camelCase property by its annotation.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property has an initializer, so the class has a no-argument constructor, and keys missing
 * from the JSON leave Int fields at 0 and String fields null.
 */
class NewsstandInfoDto {
    @SerializedName("catalog_id")
    var catalogId: Int = 0

    @SerializedName("currency_code")
    var currencyCode: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("internal_name")
    var internalName: String? = null

    @SerializedName("language_code")
    var languageCode: String? = null

    @SerializedName("locale_code")
    var localeCode: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("project_id")
    var projectId: Int = 0

    @SerializedName("remote_identifier")
    var remoteIdentifier: String? = null

    @SerializedName("type")
    var type: Int = 0
}
