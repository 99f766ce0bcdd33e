/*
 * Converts notification preferences in both directions between the settings view model and the
 * service DTOs. Both flags go one way through toInt to make a request DTO, and come back directly
 * from a response DTO.
 */
package com.calnovo.baseapplication.common.mapping

import com.calnovo.baseapplication.ui.util.toInt
import com.calnovo.baseapplication.settings.presentation.NotificationPreferences
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto

class NotificationPreferencesMapper {
  fun mapToNotificationPreferencesDto(notificationPreferencesView: NotificationPreferences): NotificationPreferencesRequestDto {
    val allowDeliveryNotifications = notificationPreferencesView.allowDeliveryNotification.toInt()
    val allowMarketingNotifications = notificationPreferencesView.allowMarketingNotification.toInt()
    // The arguments are positional, delivery first and then marketing, so swapping them would swap
    // the two flags.
    return NotificationPreferencesRequestDto(allowDeliveryNotifications, allowMarketingNotifications)
  }

  /**
   * This reads from NotificationPreferencesDto, which is a different type from the request DTO
   * built above. Its fields pass straight through, delivery first and then marketing.
   */
  fun mapToNotificationPreferencesView(notificationPreferencesDto: NotificationPreferencesDto): NotificationPreferences {
    return NotificationPreferences(notificationPreferencesDto.allowDeliveryNotifications, notificationPreferencesDto.allowMarketingNotifications)
  }
}
