/*
 * Turns raw failures into CalnovoErrorType values and routes a CalnovoException to callbacks.
 * mapException returns an ExternalException unchanged, wraps IO failures as network errors and
 * rethrows cancellation as the app's own cancellation type. It reads an HTTP error body as a JSON
 * envelope to build an API error and wraps anything else as an internal error. handleError then
 * picks one of three callbacks by the kind of error.
 */
package network.response

import com.google.gson.Gson
import com.calnovo.core.data.model.ExternalException
import com.calnovo.core.data.model.ZenithErrorResponseDto
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Maps IO, HTTP and other failures to CalnovoErrorType values for callers.
 */
fun mapException(exception: Exception): Exception {
    var result: Exception = exception
    // Cancellation leaves by being thrown, not by being returned as the result.
    when(exception) {
        is ExternalException -> {}
        is IOException -> result = CalnovoErrorType.NetworkError(exception.message ?: "Unknown NetworkError")
        is CancellationException -> throw CalnovoErrorType.CancellationException(exception.message ?: "Unknown CancellationException")
        is HttpException -> result = try {
            // Any failure here falls to the catch, whether it is a null response or body,
            // malformed JSON or a null error field.
            val errorResponse: ZenithErrorResponseDto = Gson()
                .fromJson(
                    exception.response()!!.errorBody()!!.string(),
                    ZenithResponseDto::class.java
                ).error!!
            CalnovoErrorType.ApiError(
                httpCode = exception.code(),
                sdkMessage = errorResponse.message,
                zenithCode = errorResponse.internalCode
            )
        } catch (e: Exception) {
            CalnovoErrorType.ApiError(
                httpCode = exception.code(),
                sdkMessage = exception.message,
            )
        }

        else -> result = CalnovoErrorType.InternalError(exception.message ?: "Unknown InternalError")
    }
    return result
}

object CalnovoErrorMapper {
fun handleError(
    exception: CalnovoException,
    onError: (zenithCode: String, message: String) -> Unit,
    onUnexpectedError: () -> Unit,
    onNetworkError: () -> Unit
) {
    try {
        when(exception) {
            is CalnovoErrorType.ApiError -> {
               // A missing code or message reaches onError as an empty string.
               onError(exception.zenithCode ?: "", exception.sdkMessage ?: "")
            }
            is CalnovoErrorType.NetworkError -> {
                onNetworkError()
            }
            else -> onUnexpectedError()
        }
    } catch (e: Exception) {
        // An exception thrown while dispatching, including one from a callback, ends in
        // onUnexpectedError.
        onUnexpectedError()
    }
}
}
