/*
 * Forwards a GigyaException's internal code and localized message, empty when null, to onError; if
 * onError throws, onUnexpectedError is called instead.
 */
package activityutils

import com.calnovo.services.model.exception.GigyaException

/**
 * Default handler for Gigya wrapper errors
 */
fun handleGigyaException(
    exception: GigyaException,
    onError: (result: String, errorMessageOrDetails: String) -> Unit,
    onUnexpectedError: () -> Unit,
    onNetworkError: () -> Unit
) {
    try {
        onError(
            exception.internalCode,
            exception.localizedMessage .orEmpty()
        )
    } catch (e: Exception) {
        onUnexpectedError()
    }
}
