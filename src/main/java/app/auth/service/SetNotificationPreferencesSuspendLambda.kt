/*
 * Captures a user id and notification-preferences request; invoke sends them through the service's
 * API and returns validate's result.
 */
package app.auth.service

import com.calnovo.core.data.model.ZenithResponse
import com.calnovo.core.data.model.validate
import com.calnovo.services.api.AuthenticationApi
import com.calnovo.services.model.request.NotificationPreferencesRequestDto

class SetNotificationPreferencesSuspendLambda(
  private val service: AuthenticationServiceImpl,
  private val userId: Long,
  private val dto: NotificationPreferencesRequestDto,
) {
  suspend operator fun invoke(): Any {
    val api: AuthenticationApi = service.authenticationApi
    // Project id is read from the service at call time.
    val projectId: Int = service.projectId
    return validate(api.setNotificationPreferences(projectId, userId, dto))
  }
}
