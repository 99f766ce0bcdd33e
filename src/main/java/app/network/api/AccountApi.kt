/*
 * Declares suspending account operations: registration, sign-in, profile and user lookups, device
 * registration and removal, email flows and notification preferences. Methods that return Unit
 * report only completion, so callers learn of a failure only through a thrown exception.
 */
package app.network.api

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import com.calnovo.services.model.response.DeviceDto
import com.calnovo.services.model.response.RemoteUserDto
import com.calnovo.services.model.response.UserResponseDto
import retrofit2.Response

interface AccountApi {

  suspend fun registerUser(
    email: String,
    password: String,
    name: String
  ): UserResponseDto

  /**
   * Declared to throw CalnovoException, so callers must catch it rather than expect a fallback
   * value.
   */
  @Throws(CalnovoException::class)
  suspend fun userInfo(
    accountId: Long
  ): UserResponseDto

  /**
   * Returns the retrofit2 Response wrapper, so callers judge success from its status rather than
   * from a typed body. Here accountId is a String, while the other account ids are Long.
   */
  suspend fun updateProfile(
    firstName: String,
    email: String,
    password: String,
    accountId: String
  ): Response<Any>

  suspend fun signIn(
    email: String,
    password: String
  ): UserResponseDto

  suspend fun fetchUserByToken(
    newsstandId: Int,
    include: String
  ): UserResponseDto

  suspend fun fetchRemoteUser(
    userId: Int,
    include: String
  ): RemoteUserDto

  /**
   * Yields a list of DeviceDto, not a single id, for the given account string.
   */
  suspend fun getZenithAccountId(
    account: String
  ): List<DeviceDto>

  suspend fun registerDevice(
    body: String
  ): DeviceDto

  /**
   * Declared to throw CalnovoException; the result type is untyped, so callers should rely on
   * completion, not content.
   */
  @Throws(CalnovoException::class)
  suspend fun deleteDevice(
    id: Int,
    force: Long,
    include: String
  ): Any

  suspend fun sendVerificationEmail(
    userId: Long,
    siteId: Long,
    includes: Int
  )

  suspend fun resendActivationEmail(
    email: String
  )

  suspend fun forgotPassword(
    email: String
  )

  suspend fun getNotificationPreferences(
    accountId: Long
  ) : NotificationPreferencesDto

  /**
   * The result is untyped Any, so callers can rely only on the call completing.
   */
  suspend fun updateNotificationPreferences(
    accountId: Long,
    preferences: NotificationPreferencesRequestDto
  ): Any
}
