/*
 * Retrofit declarations for identity calls: device registration and lookup, sign-in variants, user
 * profile, password reset and change, per-project preferences, user merging, social login,
 * remote-user validation, and an external sync trigger with its callback. Most calls return
 * ZenithResponse; mergeUsers, callSyncTrigger and getRemoteSyncCallbackResponse return a raw
 * Retrofit Response, so callers read the HTTP status and body themselves. Paths with a leading
 * slash resolve from the host root, replacing any path in the base URL.
 */
package com.calnovo.services.api

import com.calnovo.core.data.model.ZenithResponse
import com.calnovo.services.model.request.Auth0SignInRequestDto
import com.calnovo.services.model.request.ChangePasswordRequestDto
import com.calnovo.services.model.request.CreateDeviceRequestDto
import com.calnovo.services.model.request.ExternalSyncDto
import com.calnovo.services.model.request.ForgotPasswordRequestDto
import com.calnovo.services.model.request.MergeUserRequestDto
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import com.calnovo.services.model.request.PreferencesDto
import com.calnovo.services.model.request.SignInRequestDto
import com.calnovo.services.model.request.SocialLoginDto
import com.calnovo.services.model.response.DeviceDto
import com.calnovo.services.model.response.RemoteUserDto
import com.calnovo.services.model.response.UserResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface AuthenticationApi {
    @POST("/identity/v2/devices")
    suspend fun createZenithAccountId(@Body request: CreateDeviceRequestDto): ZenithResponse<DeviceDto>

    @GET("/identity/v2/devices")
    suspend fun getZenithAccountId(@Query("udid") udid: String): ZenithResponse<List<DeviceDto>>

    /**
     * The two signIn overloads differ only by body type; this one posts to authentication and the
     * Auth0 one posts to remote_authentication.
     */
    @POST("/identity/v2/authentication")
    suspend fun signIn(@Body request: SignInRequestDto): ZenithResponse<UserResponseDto>

    @POST("/identity/v2/remote_authentication")
    suspend fun signIn(@Body request: Auth0SignInRequestDto): ZenithResponse<UserResponseDto>

    @GET("/identity/v2/users/{user_id}")
    suspend fun userInfo(
        @Path("user_id") calnovoId: Long
    ): ZenithResponse<UserResponseDto>

    @POST("/identity/v2/password_reset_tokens")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequestDto): ZenithResponse<Any>

    @PUT("/identity/v2/users/change_password")
    suspend fun changePassword(@Body request: ChangePasswordRequestDto): ZenithResponse<UserResponseDto>

    /**
     * setNotificationPreferences and setUserPreferences PUT to the same path with different
     * bodies; project_id is declared before user_id here, but Retrofit binds each placeholder by
     * name, not by order.
     */
    @PUT("/identity/v2/preferences/{user_id}/projects/{project_id}")
    suspend fun setNotificationPreferences(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long,
        @Body request: NotificationPreferencesRequestDto
    ): ZenithResponse<Any>

    @PUT("/identity/v2/preferences/{user_id}/projects/{project_id}")
    suspend fun setUserPreferences(
        @Path("project_id") projectId: Int,
        @Path("user_id") calnovoId: Long,
        @Body request: PreferencesDto
    ): ZenithResponse<Any>

    /**
     * Reads from the same path that the two PUT calls above write to, typed as notification
     * preferences.
     */
    @GET("/identity/v2/preferences/{user_id}/projects/{project_id}")
    suspend fun getNotificationPreferences(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long,
    ): ZenithResponse<NotificationPreferencesDto>

    @POST("/identity/v2/merged_users")
    suspend fun mergeUsers(@Body request: MergeUserRequestDto): Response<Any>

    @POST("/identity/v2/social_logins")
    suspend fun socialLogin(@Body request: SocialLoginDto): ZenithResponse<UserResponseDto>

    /**
     * Without a leading slash, this path is appended to the base URL's path instead of replacing
     * it.
     */
    @POST("whitewalker/v2/trigger")
    suspend fun callSyncTrigger(@Body request: ExternalSyncDto): Response<Any>

    /**
     * The caller passes the full callback address, which Retrofit uses in place of the base URL.
     */
    @GET
    suspend fun getRemoteSyncCallbackResponse(@Url callback: String): Response<Any>

    /**
     * Path names must match the placeholders exactly, including the hyphen in remote-identifier.
     */
    @GET("/identity/v2/directories/{directoryId}/remote_users/{remote-identifier}")
    suspend fun validateRemoteUser(
        @Path("directoryId") directoryId: Int,
        @Path("remote-identifier") externalCalnovoId:String
    ): ZenithResponse<RemoteUserDto>
}
