/*
 * Implements AccountApi by turning each call into a request on one AuthenticationApi, which it
 * gets from the injected Retrofit adapter. Where a request body needs them, it fills in the
 * injected project, directory and application ids. Most methods build a request DTO, await the
 * suspend call and pass the Response to unwrapOrThrow. The preference, device-lookup and
 * device-creation calls also run inside retryIO. Account status is polled instead, and the sync
 * trigger hands its raw Response back to the caller.
 */
package app.auth.gigya

import com.calnovo.services.api.AuthenticationApi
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
import coroutine.retryIO
import kotlinx.coroutines.delay
import network.RetrofitAdapter2
import network.response.unwrapOrThrow
import app.network.api.AccountApi
import retrofit2.HttpException
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

class AuthenticationServiceImpl @Inject constructor(
    retrofitAdapter: RetrofitAdapter2,
    @Named("projectId")
    private val projectId: Int,
    @Named("directoryId")
    private val directoryId: Int,
    @Named("applicationId")
    private val applicationId: Int
) : AccountApi {

    /**
     * Built once at construction and shared by every method.
     */
    private val authenticationApi: AuthenticationApi = retrofitAdapter.authenticationApi()

    // Polls the sync callback up to four times, five seconds apart, until it answers 200 or 202.
    override suspend fun getAccountStatus(syncId: String) {
        // iteration runs from 0 to 3. Because repeat is inline, the return below exits the whole
        // suspend function, not just the lambda.
        repeat(4) { iteration ->
            val response = authenticationApi.getRemoteSyncCallbackResponse(syncId)
            if (response.code() != 200 && response.code() != 202) {
                // There is no wait after the last attempt, so total waiting is at most three
                // delays, or 15 seconds. If all four answers miss 200 and 202, the method returns
                // normally without throwing.
                if (iteration != 3) delay(5000)
            } else {
                return
            }
        }
    }

    /**
     * The projectId parameter shadows the injected field, so the caller's value is sent. The raw
     * preferences string is wrapped in PreferencesDto.
     */
    override suspend fun setUserPreferences(projectId: Int, userId: Long, preferences: String): Any {
        val preferencesDto = PreferencesDto(preferences)
        return retryIO { authenticationApi.setUserPreferences(projectId, userId, preferencesDto).unwrapOrThrow() }
    }

    override suspend fun getNotificationPreferences(userId: Long): NotificationPreferencesDto {
        return retryIO { authenticationApi.getNotificationPreferences(projectId, userId).unwrapOrThrow() }
    }

    override suspend fun socialLogin(newsstandId: Int, accessToken: String): UserResponseDto {
        val handlerInput = HandlerInputDto().apply {
            key = "accessToken"
            value = accessToken
        }

        val socialLoginInfo = SocialLoginDto().apply {
            // Inside apply, plain this is the DTO. The labelled this is needed to read the
            // injected ids; without it the DTO's fields would be assigned to themselves.
            this.projectId = this@AuthenticationServiceImpl.projectId
            this.applicationId = this@AuthenticationServiceImpl.applicationId
            this.newsstandId = newsstandId
            // A fixed handler string. The access token travels as the single key/value entry in
            // handlerInput.
            this.handler = "facebook_v2.9"
            this.handlerInput = arrayListOf(handlerInput)
        }

        return authenticationApi.socialLogin(socialLoginInfo).unwrapOrThrow()
    }

    /**
     * Uses the projectId argument rather than the injected one and, unlike the preference calls,
     * is not wrapped in retryIO.
     */
    override suspend fun getRemoteUser(projectId: Int, token: String): RemoteUserDto {
        return authenticationApi.validateRemoteUser(projectId, token).unwrapOrThrow()
    }

    override suspend fun updateNotificationPreferences(userId: Long, request: NotificationPreferencesRequestDto): Any {
        return retryIO { authenticationApi.setNotificationPreferences(projectId, userId, request).unwrapOrThrow() }
    }

    override suspend fun forgotPassword(email: String) {
        authenticationApi.forgotPassword(ForgotPasswordRequestDto(projectId, directoryId, email)).unwrapOrThrow()
    }

    override suspend fun changePassword(email: String, password: String, passwordConfirmation: String): UserResponseDto {
        // Builds a ChangePasswordRequestDto from the injected projectId and directoryId plus the
        // three arguments.
        return authenticationApi.changePassword(ChangePasswordRequestDto(projectId, directoryId, email, password, passwordConfirmation)).unwrapOrThrow()
    }

    override suspend fun getZenithAccountId(udid: String): List<DeviceDto> {
        return retryIO { authenticationApi.getZenithAccountId(udid).unwrapOrThrow() }
    }

    override suspend fun mergeUsers(fromToken: Long, toToken: Long, type: Int) {
        // The response's status is checked here, so a failed merge throws.
        val response = authenticationApi.mergeUsers(MergeUserRequestDto(fromToken, toToken, type))
        // HttpException keeps the Response, so callers can read its status code.
        if (!response.isSuccessful) throw HttpException(response)
    }

    override suspend fun callSyncTrigger(remoteIdentifier: String, userId: String, externalAppId: String, externalHandler: String): Response<Any> {
        // The Response is returned unchecked, so callers must inspect its status themselves.
        return authenticationApi.callSyncTrigger(ExternalSyncDto(remoteIdentifier, userId, externalAppId, externalHandler))
    }

    override suspend fun getDevice(udid: String): DeviceDto {
        // This is the current instant. formatDate renders it in the device's default time zone, so
        // the offset in the string depends on the device.
        val now = Calendar.getInstance().time
        val date = formatDate(now)
        // udid is passed in both the first and fourth positions.
        val createDeviceRequestDto = CreateDeviceRequestDto(
            udid,
            date,
            "android 1.51.4",
            udid,
            1
        )
        // The request is built once outside the retry block, so every attempt sends the same
        // timestamp and udid.
        return retryIO {
            authenticationApi.createZenithAccountId(createDeviceRequestDto).unwrapOrThrow()
        }
    }

    override suspend fun signIn(email: String, password: String): UserResponseDto {
        // Only the injected projectId goes into the sign-in body; directoryId is not sent here,
        // unlike the password calls.
        return authenticationApi.signIn(SignInRequestDto(projectId, email, password)).unwrapOrThrow()
    }

    override suspend fun userInfo(userId: Long): UserResponseDto {
        return authenticationApi.userInfo(userId).unwrapOrThrow()
    }

    /**
     * Pattern "yyyy-MM-dd'T'HH:mm:ssZ" gives an offset without a colon, e.g.
     * 2020-01-02T03:04:05+0100. A new formatter is built on each call because SimpleDateFormat
     * keeps mutable state and is not thread-safe. Locale.US keeps the digits ASCII whatever the
     * device locale.
     */
    private fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date)
}
