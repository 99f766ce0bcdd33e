/*
 * Holds two mutable notification opt-in flags; equality and hash follow both, and toString prints
 * them under a fixed label.
 */
package com.calnovo.baseapplication.settings.presentation

/**
 * Class which represents user notifications preferences.
 */
data class NotificationPreferences(
    var allowDeliveryNotification: Boolean,
    var allowMarketingNotification: Boolean
) {
    override fun toString(): String =
        "NotificationPreferencesView(allowDeliveryNotification=$allowDeliveryNotification, " +
            "allowMarketingNotification=$allowMarketingNotification)"
}
