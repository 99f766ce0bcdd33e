/*
 * Carries the same two notification keys as NotificationPreferencesDto, but typed as Int.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Gson writes these flags as JSON numbers rather than true or false.
 */
data class NotificationPreferencesRequestDto(

    @SerializedName("allow_delivery_notifications")
    val allowDeliveryNotifications: Int,

    @SerializedName("allow_marketing")
    val allowMarketingNotifications: Int)
