/*
 * Retrofit endpoints for the identity service. They cover sign-in in several forms, device
 * registration and lookup, password reset and change, per-project preferences, user info,
 * remote-user validation, user merging and an external sync trigger. Most calls decode into
 * ZenithResponseDto, so Retrofit throws on a non-2xx status. The three that return Response<Any>
 * instead hand the status and error body back to the caller. Paths starting with a slash resolve
 * from the host root and ignore any path in the base URL.
 */
package com.calnovo.services.api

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
import network.response.ZenithResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

internal interface AuthenticationApi {

    @POST("/identity/v2/authentication")
    suspend fun signIn(
        @Body singInRequestDto: SignInRequestDto
    ): ZenithResponseDto<UserResponseDto>

    @POST("/identity/v2/devices")
    suspend fun createZenithAccountId(
            @Body createDeviceRequestDto: CreateDeviceRequestDto
    ): ZenithResponseDto<DeviceDto>

    /**
     * This signIn overload is picked by its body type: Auth0SignInRequestDto goes to the
     * remote_authentication endpoint rather than authentication.
     */
    @POST("/identity/v2/remote_authentication")
    suspend fun signIn(
        @Body auth0SignInRequestDto: Auth0SignInRequestDto
    ): ZenithResponseDto<UserResponseDto>


    @POST("/identity/v2/password_reset_tokens")
    suspend fun forgotPassword(
        @Body forgotPasswordRequestDto: ForgotPasswordRequestDto
    ): ZenithResponseDto<Any?>

    @PUT("/identity/v2/users/change_password")
    suspend fun changePassword(
        @Body changePasswordRequestDto: ChangePasswordRequestDto
    ): ZenithResponseDto<UserResponseDto>

    /**
     * Uses the same PUT endpoint as setUserPreferences; only the body type differs. Path values
     * are matched by name, so the parameter order does not need to follow the URL.
     */
    @PUT("/identity/v2/preferences/{user_id}/projects/{project_id}")
    suspend fun setNotificationPreferences(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long,
        @Body notificationPreferencesDto: NotificationPreferencesRequestDto
    ) : ZenithResponseDto<Any?>

    @GET("/identity/v2/preferences/{user_id}/projects/{project_id}")
    suspend fun getNotificationPreferences(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long
    ): ZenithResponseDto<NotificationPreferencesDto>

    @GET("/identity/v2/users/{user_id}")
    suspend fun userInfo(
            @Path("user_id") userId: Long
    ): ZenithResponseDto<UserResponseDto>

    @POST("/identity/v2/social_logins")
    suspend fun socialLogin(
        @Body socialLoginDto: SocialLoginDto
    ): ZenithResponseDto<UserResponseDto>

    /**
     * Returns a list of matches for the udid, so callers must handle zero or several entries.
     */
    @GET("/identity/v2/devices")
    suspend fun getZenithAccountId(
            @Query("udid") udid : String
    ): ZenithResponseDto<List<DeviceDto>>

    /**
     * The remote identifier is URL-encoded into the path, so characters such as a slash do not
     * split the segment.
     */
    @GET("/identity/v2/directories/{directoryId}/remote_users/{remote-identifier}")
    suspend fun validateRemoteUser(
        @Path("directoryId") directoryId: Int,
        @Path("remote-identifier") remoteUserIdentifier: String
    ): ZenithResponseDto<RemoteUserDto>

    @POST("/identity/v2/merged_users")
    suspend fun mergeUsers(
            @Body mergeUserRequestDto: MergeUserRequestDto
    ): Response<Any>

    @PUT("/identity/v2/preferences/{user_id}/projects/{project_id}")
    suspend fun setUserPreferences(
            @Path("project_id") projectId: Int,
            @Path("user_id") userId: Long,
            @Body preferencesDto: PreferencesDto
    ) : ZenithResponseDto<Any?>

    /**
     * This path has no leading slash, so it is appended to the base URL's own path, unlike the
     * identity endpoints above.
     */
    @POST("whitewalker/v2/trigger")
    suspend fun callSyncTrigger(
            @Body externalSyncDto: ExternalSyncDto
    ): Response<Any>

    @GET
    suspend fun getRemoteSyncCallbackResponse(
            @Url url: String
    ): Response<Any>
}
