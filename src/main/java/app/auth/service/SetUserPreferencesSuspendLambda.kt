/*
 * Captures ids and a preferences body; invoke sends them through the service's API, returning
 * validate's result.
 */
package app.auth.service

import com.calnovo.core.data.model.ZenithResponse
import com.calnovo.core.data.model.validate
import com.calnovo.services.api.AuthenticationApi
import com.calnovo.services.model.request.PreferencesDto

class SetUserPreferencesSuspendLambda(
  private val service: AuthenticationServiceImpl,
  private val id: Int,
  private val userId: Long,
  private val dto: PreferencesDto,
) {
  suspend operator fun invoke(): Any {
    val api: AuthenticationApi = service.authenticationApi
    // The first argument is the constructor's id, not the service's project id.
    return validate(api.setUserPreferences(id, userId, dto))
  }
}
