/*
 * Holds an archive issue parsed by Gson, with its access type and its customer id and type codes.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * Named value 1, to compare with customerType.
 */
const val CUSTOMER_TYPE_USER = 1

data class ArchiveIssueDto(
    @SerializedName("id") val id: Long,
    @SerializedName("access_type") val accessType: Int,
    @SerializedName("customer_id") val customerId: Long,
    @SerializedName("customer_type") val customerType: Int
)
