/*
 * Returns the envelope's data when status is true and the data is non-null. Otherwise it throws an
 * ApiError with httpCode -1 built from the error field, or an InternalError when the data or error
 * is missing.
 */
package network.response

import com.calnovo.core.domain.exception.CalnovoErrorType

fun <T> ZenithResponseDto<T>.unwrapOrThrow(): T & Any {
    if (this.status) {
        return this.data ?: throw CalnovoErrorType.InternalError("Data Response is null")
    } else {
        this.error?.let {
            throw CalnovoErrorType.ApiError(
                httpCode = -1,
                sdkMessage = it.message,
                zenithCode = it.internalCode
            )
        }
        throw CalnovoErrorType.InternalError("Unexpected response error")
    }
}

/**
 * Plain-function form under its own JVM name, delegating to the extension.
 */
@JvmName("unwrapResponseOrThrow")
fun <T> unwrapOrThrow(response: ZenithResponseDto<T>): T & Any = response.unwrapOrThrow()
