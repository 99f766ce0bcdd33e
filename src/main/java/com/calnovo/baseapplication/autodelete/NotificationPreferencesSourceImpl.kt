/*
 * Fetches and updates notification preferences through the account API. Each call looks up the
 * current user id from user preferences at that moment, so requests follow whoever is signed in
 * when they run. It also exposes configuration flags for marketing and delivery emails and a thin
 * analytics helper.
 */
package com.calnovo.baseapplication.autodelete

import android.util.SparseArray
import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.UserPreferences
import app.network.api.AccountApi
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto

class NotificationPreferencesSourceImpl(
    private val userManagerRepository: UserPreferences,
    private val authenticationService: AccountApi,
    private val analyticsRepository: EventTracker,
    private val configurationRepository: ConfigurationRepository
) : NotificationPreferencesSource {

    override suspend fun getNotificationPreferences(): NotificationPreferencesDto =
        authenticationService.getNotificationPreferences(userManagerRepository.getUserId())

    override suspend fun setNotificationPreferences(notificationPreferencesRequestDto: NotificationPreferencesRequestDto) {
        authenticationService.updateNotificationPreferences(
            userManagerRepository.getUserId(),
            notificationPreferencesRequestDto)
    }

    fun getHasMarketingEmailNotification(): Boolean =
        configurationRepository.isMarketingEmailsAllowed()

    fun getHasDeliveryEmailNotification(): Boolean =
        configurationRepository.isDeliveryEmailsAllowed()

    /**
     * Tracks with the parameter map when one is given; a null map sends the action with no
     * parameters.
     */
    fun trackAnalyticsAction(actionId: Int, values: SparseArray<String>?) {
        values?.let {
            analyticsRepository.trackAction(actionId, values)
        } ?: analyticsRepository.trackAction(actionId)
    }
}
