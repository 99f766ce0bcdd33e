/*
 * Request body naming a resource by numeric type and id.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class GenericResourceRequestDto(
    @SerializedName("resource_type") val resourceType: Int,
    @SerializedName("resource_id") val resourceId: Int
)
