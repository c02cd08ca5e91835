package activityutils

import com.calnovo.core.domain.exception.CalnovoErrorType

/**
 * Checks if this [Throwable] is a
 * [CalnovoErrorType.MobileDataDownloadNotAllowed] error.
 *
 * @return `true` if this [Throwable] is a
 * [CalnovoErrorType.MobileDataDownloadNotAllowed] error, `false` otherwise.
 */
fun Throwable.isMobileDataNotAllowedError(): Boolean {
    // This is a type check only: any subclass of the error type also matches.
    return this is CalnovoErrorType.MobileDataDownloadNotAllowed
}

/**
 * Checks if this [Throwable] is a [CalnovoErrorType.NetworkError] error.
 *
 * @return `true` if this [Throwable] is a [CalnovoErrorType.NetworkError] error,
 * `false` otherwise.
 */
fun Throwable.isNetworkError(): Boolean {
    // Matches only the NetworkError type, not other IO-related throwables.
    return this is CalnovoErrorType.NetworkError
}
