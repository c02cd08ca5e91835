/*
 * Declares suspending account calls: device lookups by udid, email sign-in and social login,
 * password changes and resets, merging two users, a sync trigger, an account status check, and
 * reading and writing notification preferences per user id.
 */
package app.network.api

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import com.calnovo.services.model.response.DeviceDto
import com.calnovo.services.model.response.RemoteUserDto
import com.calnovo.services.model.response.UserResponseDto
import retrofit2.Response

/**
 * Account operations; only userInfo and setUserPreferences declare CalnovoException, which matters to
 * Java callers.
 */
interface AccountApi {
    suspend fun getDevice(udid: String): DeviceDto
    /**
     * Returns a list of device records for the udid, while getDevice returns a single one.
     */
    suspend fun getZenithAccountId(udid: String): List<DeviceDto>
    @Throws(CalnovoException::class)
    suspend fun userInfo(userId: Long): UserResponseDto
    suspend fun signIn(email: String, password: String): UserResponseDto
    suspend fun changePassword(email: String, password: String, passwordConfirmation: String): UserResponseDto
    suspend fun getRemoteUser(userId: Int, token: String): RemoteUserDto
    @Throws(CalnovoException::class)
    suspend fun setUserPreferences(projectId: Int, userId: Long, preferences: String): Any
    suspend fun socialLogin(newsstandId: Int, accessToken: String): UserResponseDto
    suspend fun forgotPassword(email: String)
    suspend fun mergeUsers(fromToken: Long, toToken: Long, type: Int)
    /**
     * This is the only call here that returns a Retrofit Response, so the caller gets the status
     * code and headers along with the body instead of a bare DTO.
     */
    suspend fun callSyncTrigger(
        remoteIdentifier: String, userId: String, externalAppId: String, externalHandler: String
    ): Response<Any>

    suspend fun getAccountStatus(email: String)
    suspend fun getNotificationPreferences(
        userId: Long
    ): NotificationPreferencesDto
    /**
     * Takes a request DTO rather than the NotificationPreferencesDto that
     * getNotificationPreferences returns, and its result is typed only as Any.
     */
    suspend fun updateNotificationPreferences(
        userId: Long,
        body: NotificationPreferencesRequestDto
    ): Any
}
