/*
 * Names a source record and the user it merges into, sent as JSON.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * sourceType is an Int here, while GoogleRestorePurchasesDto sends source_type as a Long.
 */
data class MergeUserRequestDto(
    @SerializedName("source_id")
    val sourceId: Long,

    @SerializedName("target_user_id")
    val targetUserId: Long,

    @SerializedName("source_type")
    val sourceType: Int
)
