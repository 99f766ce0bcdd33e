/*
 * Implements AccountApi by turning each call into a request on one authentication API taken from
 * the Retrofit adapter at construction. The constructor IDs are stamped into request DTOs, except
 * where a method's own newsstandId parameter shadows the property and the caller's value is sent
 * instead. Many results pass through validate before being returned, several calls run inside
 * retryTask, and a few hand back or ignore the raw response. The only state shared between methods
 * is that API instance and the constructor IDs.
 */
package app.auth.service

import app.client.core.coroutines.retry.retryTask
import app.network.api.AccountApi
import app.network.ServicesRetrofitAdapter
import com.calnovo.core.data.model.validate
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.request.ChangePasswordRequestDto
import com.calnovo.services.model.request.CreateDeviceRequestDto
import com.calnovo.services.model.request.ExternalSyncDto
import com.calnovo.services.model.request.ForgotPasswordRequestDto
import com.calnovo.services.model.request.HandlerInputDto
import com.calnovo.services.model.request.MergeUserRequestDto
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import com.calnovo.services.model.request.PreferencesDto
import com.calnovo.services.model.request.SignInRequestDto
import com.calnovo.services.model.request.SocialLoginDto
import com.calnovo.services.model.response.DeviceDto
import com.calnovo.services.model.response.RemoteUserDto
import com.calnovo.services.model.response.UserResponseDto
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import retrofit2.Response

class AuthenticationServiceImpl(
    retrofitAdapter: ServicesRetrofitAdapter,
    internal val projectId: Int,
    private val newsstandId: Int,
    private val applicationId: Int
) : AccountApi {

  /**
   * Resolved once here; the adapter itself is not kept, so every method goes through this single
   * instance.
   */
  internal val authenticationApi = retrofitAdapter.getAuthenticationApi()

  private fun Date.formatDate(): String {
    // A new formatter is built on each call because `SimpleDateFormat` is not thread-safe. `Z`
    // emits an RFC 822 offset such as `+0100`, and `Locale.US` keeps the digits Latin.
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(this)
  }

  override suspend fun signIn(
      email: String,
      password: String,
  ): UserResponseDto {
    return validate(
        authenticationApi.signIn(
            SignInRequestDto(
                projectId = projectId,
                email = email,
                password = password,
            )))
  }

  @Throws(CalnovoException::class)
  override suspend fun userInfo(id: Long): UserResponseDto {
    return validate(authenticationApi.userInfo(id))
  }

  override suspend fun registerUser(
      email: String,
      password: String,
      passwordConfirmation: String,
  ): UserResponseDto {
    // Sends a change-password request: email and password fill the current-credential fields,
    // passwordConfirmation becomes the new password, and the constructor newsstandId is sent as
    // directoryId.
    return validate(
        authenticationApi.changePassword(
            ChangePasswordRequestDto(
                projectId = projectId,
                directoryId = newsstandId,
                currentEmail = email,
                currentPassword = password,
                password = passwordConfirmation,
            )
        )
    )
  }

  /**
   * The parameters map onto differently named fields (newsstandId to remoteIdentifier, token to
   * userId, secondaryUserId to externalAppId, email to externalHandler). The raw Response is
   * returned unvalidated, so the caller must check its status.
   */
  override suspend fun updateProfile(
      newsstandId: String,
      token: String,
      secondaryUserId: String,
      email: String,
  ): Response<Any> =
      authenticationApi.callSyncTrigger(
          ExternalSyncDto(
              remoteIdentifier = newsstandId,
              userId = token,
              externalAppId = secondaryUserId,
              externalHandler = email,
          ))

  override suspend fun forgotPassword(email: String) {
    // The validated body is discarded, so the request and whatever validate does with the response
    // are the only effects.
    validate(
        authenticationApi.forgotPassword(
            ForgotPasswordRequestDto(
                projectId = projectId,
                directoryId = newsstandId,
                email = email,
            )))
  }

  override suspend fun fetchUserByToken(
      newsstandId: Int,
      token: String,
  ): UserResponseDto {
    return validate(
        authenticationApi.socialLogin(
            with(SocialLoginDto()) {
              // Qualified this is needed because the DTO has properties with the same names, and a
              // bare name would refer to the DTO itself.
              projectId = this@AuthenticationServiceImpl.projectId
              applicationId = this@AuthenticationServiceImpl.applicationId
              // The parameter shadows the class property, so the DTO gets the caller's
              // newsstandId, not the constructor's.
              this.newsstandId = newsstandId
              handler = "facebook_v2.9"
              handlerInput =
                  arrayListOf(
                      with(HandlerInputDto()) {
                        // The token travels as the single key/value entry of the handler input
                        // list.
                        key = "accessToken"
                        value = token
                        this
                      },
                  )
              this
            },
        )
    )
  }

  @Throws(CalnovoException::class)
  override suspend fun deleteDevice(
      newsstandId: Int,
      id: Long,
      token: String,
  ): Any {
    // Built once outside retryTask, so every attempt reuses the same request object.
    val request = PreferencesDto(token)

    return retryTask { SetUserPreferencesSuspendLambda(this, newsstandId, id, request)() }
  }

  override suspend fun getZenithAccountId(email: String): List<DeviceDto> =
      retryTask { ZenithAccountIdSuspendLambda(this, email)() }

  override suspend fun registerDevice(username: String): DeviceDto {
    val calendar = Calendar.getInstance()
    // The timestamp is taken before retrying, so repeated attempts all send the same date.
    val stringDate = calendar.time.formatDate()
    val createDeviceRequestDto =
        CreateDeviceRequestDto(username, stringDate, "android 1.50.4", username, 1)
    return retryTask {
      // Validation runs inside the retried block, so its outcome is seen by retryTask.
      validate(authenticationApi.createZenithAccountId(createDeviceRequestDto))
    }
  }

  override suspend fun updateNotificationPreferences(userId: Long, request: NotificationPreferencesRequestDto): Any {
    return retryTask { SetNotificationPreferencesSuspendLambda(this, userId, request)() }
  }

  // Polls the sync callback up to four times, waiting 5 s between attempts.
  override suspend fun resendActivationEmail(token: String) {
    // With a start of 3 the loop runs for 3, 2, 1 and 0, which gives four calls and three waits.
    var attempts = 3
    do {
      val response = authenticationApi.getRemoteSyncCallbackResponse(token)
      // Only 200 and 202 end the polling early; any other code, for example 204, counts as a miss.
      if (response.code() == 200 || response.code() == 202) {
        return
      }
      // The wait is skipped after the last call. If all four calls miss, the loop ends and the
      // method returns normally, just as it does on success.
      if (attempts != 0) {
        delay(5_000L)
      }
      attempts--
    } while (attempts >= 0)
  }

  override suspend fun sendVerificationEmail(userId1: Long, userId2: Long, id: Int) {
    // The response is neither validated nor returned, so the outcome of the merge is not visible
    // to the caller.
    authenticationApi.mergeUsers(MergeUserRequestDto(userId1, userId2, id))
  }

  override suspend fun fetchRemoteUser(userId: Int, token: String): RemoteUserDto =
      validate(authenticationApi.validateRemoteUser(userId, token))

  override suspend fun getNotificationPreferences(userId: Long): NotificationPreferencesDto = retryTask {
    // Scoped by the constructor projectId together with the caller's userId.
    validate(authenticationApi.getNotificationPreferences(projectId, userId))
  }

}
