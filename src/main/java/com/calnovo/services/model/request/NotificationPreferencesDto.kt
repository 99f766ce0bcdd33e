/*
 * Holds the two notification opt-in flags as Booleans under snake_case JSON keys.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * allowMarketingNotifications is written as allow_marketing, not under its property name.
 */
data class NotificationPreferencesDto(
    @SerializedName("allow_delivery_notifications")
    val allowDeliveryNotifications: Boolean,

    @SerializedName("allow_marketing")
    val allowMarketingNotifications: Boolean)
