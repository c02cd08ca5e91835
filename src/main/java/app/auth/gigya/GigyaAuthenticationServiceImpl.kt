/*
 * Wraps the callback-based Gigya SDK calls for registration, login and password reset as suspend
 * functions, each suspending in suspendCoroutine until one of the private callback classes resumes
 * it. The sign-up and sign-in callbacks also write the account into a Ref.ObjectRef, which the
 * caller reads after it resumes, so the holder is set before every normal resume. Registration
 * calls register first and then signIn with the same credentials, and returns the registered
 * account. Each callback maps SDK error codes to NetworkError, to a GigyaException with an
 * internal string key, or to an unknown-error exception.
 */
package app.auth.gigya

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.exception.GigyaException
import com.calnovo.services.model.exception.ZenithUnknownErrorException
import com.calnovo.services.model.response.GigyaAccountDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import app.network.api.GigyaAccountApi
import javax.inject.Inject

/**
 * Default Gigya sdk implementation.
 *
 * @param gigyaInteractor The interactive gigya sdk component.
 */
class GigyaAuthenticationServiceImpl @Inject constructor(
    private val gigyaInteractor: Gigya<GigyaAccountDto>,
) : GigyaAccountApi {
    override suspend fun registerGigyaAccount(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        optedOut: Boolean,
    ): GigyaAccountDto {
        // terms is always sent as true, while the consent flag is the inverse of optedOut, so
        // optedOut = false sends temp_optins_consents = true.
        val regData = JSONObject()
        regData.put("terms", true)
        regData.put("temp_optins_consents", !optedOut)
        val profile = JSONObject()
        profile.put("firstName", firstName)
        profile.put("lastName", lastName)
        // regSource is the host app's package name, read from the SDK's context.
        val params =
            hashMapOf<String, Any>(
                "data" to regData,
                "profile" to profile,
                "regSource" to gigyaInteractor.context.packageName,
            )
        val result = Ref.ObjectRef<GigyaAccountDto>()
        // The resumed value is discarded; the account reaches this method through result, which
        // SignUpCallback sets just before resuming. A failure resumes with an exception that is
        // rethrown here, so signIn is not reached.
        suspendCoroutine<GigyaAccountDto> { continuation ->
            gigyaInteractor.register(
                email,
                password,
                params,
                SignUpCallback(result, continuation),
            )
        }
        // Logs the new account in; the account it returns is ignored, and a sign-in failure
        // propagates out even though registration already succeeded.
        signIn(email, password)

        // Non-null because SignUpCallback assigns result on the only path that resumes normally.
        return result.element!!
    }

    override suspend fun forgotPassword(email: String) {
        // Completes normally only when ForgotPasswordCallback sees status 200; the response itself
        // is not returned.
        suspendCoroutine<GigyaApiResponse> { continuation ->
            gigyaInteractor.forgotPassword(
                email,
                ForgotPasswordCallback(continuation),
            )
        }
    }

    override suspend fun signIn(
        email: String,
        password: String,
    ): GigyaAccountDto {
        val result = Ref.ObjectRef<GigyaAccountDto>()
        suspendCoroutine<GigyaAccountDto> { continuation ->
            gigyaInteractor.login(
                email,
                password,
                SignInCallback(result, continuation),
            )
        }
        // Set by SignInCallback before it resumes; every error path throws from suspendCoroutine
        // instead of reaching this line.
        return result.element!!
    }

    /**
     * Each handler path must resume the continuation exactly once, because a second resume of a
     * suspendCoroutine continuation throws IllegalStateException.
     */
    private class SignUpCallback(
        private val result: Ref.ObjectRef<GigyaAccountDto>,
        private val continuation: Continuation<GigyaAccountDto>,
    ) : GigyaLoginCallback<GigyaAccountDto>() {
        override fun onSuccess(obj: GigyaAccountDto?) {
            if (obj != null) {
                result.element = obj
                continuation.resume(obj)
            } else {
                continuation.resumeWithException(ZenithUnknownErrorException("Data Response is null"))
            }
        }

        override fun onError(error: GigyaError?) {
            error?.let {
                // Only this top-level code gets further parsing: the error's data string is read
                // as JSON, and the first validationErrors entry whose errorCode is 400 or 400003
                // picks the exception, so an unmatched entry followed by a 400003 entry still
                // yields the user-exists GigyaException.
                if (it.errorCode == 400009) {
                    // The concrete cause is listed in the validation errors of the response data
                    val data = JSONObject(it.data)
                    val validationErrors = data.getJSONArray("validationErrors")
                    for (i in 0 until validationErrors.length()) {
                        when (validationErrors.getJSONObject(i).getInt("errorCode")) {
                            400
                            -> {
                                continuation.resumeWithException(CalnovoErrorType.NetworkError())
                                // Returning leaves onError so that the fallback resume at the end
                                // does not run a second time.
                                return
                            }
                            400003
                            -> {
                                continuation.resumeWithException(
                                    GigyaException(
                                        errorCode = it.errorCode,
                                        localizedMessage = it.localizedMessage,
                                        internalCode = "gigya_sign_up_error_user_exist",
                                        400003,
                                    ),
                                )
                                return
                            }
                        }
                    }
                    // No validation error matched, so this resumes with an unknown error and
                    // returns before the generic resume below, which handles other top-level
                    // codes and a null error.
                    continuation.resumeWithException(ZenithUnknownErrorException("Unexpected response error"))
                    return
                }
            }
            continuation.resumeWithException(ZenithUnknownErrorException("Unexpected response error"))
        }
    }

    private class SignInCallback(
        private val result: Ref.ObjectRef<GigyaAccountDto>,
        private val continuation: Continuation<GigyaAccountDto>,
    ) : GigyaLoginCallback<GigyaAccountDto>() {
        override fun onSuccess(obj: GigyaAccountDto?) {
            if (obj != null) {
                result.element = obj
                continuation.resume(obj)
            } else {
                continuation.resumeWithException(ZenithUnknownErrorException("Data Response is null"))
            }
        }

        override fun onError(error: GigyaError?) {
            error?.let {
                // Code 400 maps to NetworkError, and the three listed codes all map to the same
                // invalid-login GigyaException; any other code, or a null error, yields the
                // unknown-error exception.
                when (it.errorCode) {
                    400
                    -> continuation.resumeWithException(CalnovoErrorType.NetworkError())
                    400002,
                    401020,
                    403042,
                    ->
                        continuation.resumeWithException(
                            GigyaException(
                                errorCode = it.errorCode,
                                localizedMessage = it.localizedMessage,
                                internalCode = "gigya_sign_in_error_invalid_login",
                            ),
                        )
                    else
                    -> continuation.resumeWithException(ZenithUnknownErrorException("Unexpected response error"))
                }
            } ?: continuation.resumeWithException(ZenithUnknownErrorException("Unexpected response error"))
        }
    }

    private class ForgotPasswordCallback(
        private val continuation: Continuation<GigyaApiResponse>,
    ) : GigyaCallback<GigyaApiResponse>() {
        override fun onSuccess(obj: GigyaApiResponse?) {
            // A non-null response with any status other than 200 is also reported with the
            // null-data error.
            if (obj != null && obj.statusCode == 200) {
                continuation.resume(obj)
            } else {
                continuation.resumeWithException(ZenithUnknownErrorException("Data Response is null"))
            }
        }

        override fun onError(error: GigyaError?) {
            error?.let {
                when (it.errorCode) {
                    400
                    -> continuation.resumeWithException(CalnovoErrorType.NetworkError())
                    403047
                    -> continuation.resumeWithException(
                        GigyaException(
                            errorCode = it.errorCode,
                            localizedMessage = it.localizedMessage,
                            internalCode = "gigya_forgot_password_no_user",
                        ),
                    )
                    else -> continuation.resumeWithException(Throwable("Gigya: ${it.localizedMessage}"))
                }
            } ?: continuation.resumeWithException(ZenithUnknownErrorException("Unexpected response error"))
        }
    }
}
