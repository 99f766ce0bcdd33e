/*
 * Contract for reading and updating the current user's notification preferences through suspend
 * calls that return or send service DTOs.
 */
package com.calnovo.baseapplication.autodelete

import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto

interface NotificationPreferencesSource {

    suspend fun getNotificationPreferences(): NotificationPreferencesDto

    suspend fun setNotificationPreferences(notificationPreferencesRequestDto: NotificationPreferencesRequestDto)
}
