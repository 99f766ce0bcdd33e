/*
 * Captures a Zenith id; invoke passes it to the service's getZenithAccountId call and returns
 * validate's result, typed as a list of DeviceDto.
 */
package app.auth.service

import com.calnovo.services.model.response.DeviceDto
import com.calnovo.core.data.model.validate
import com.calnovo.services.api.AuthenticationApi

class ZenithAccountIdSuspendLambda(
  private val service: AuthenticationServiceImpl,
  private val zenithId: String,
) {
  suspend operator fun invoke(): List<DeviceDto> {
    val api: AuthenticationApi = service.authenticationApi
    return validate(api.getZenithAccountId(zenithId))
  }
}
