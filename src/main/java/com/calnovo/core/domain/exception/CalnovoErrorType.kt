/*
 * Groups the SDK's error kinds as nested exception classes. Each one fixes a message template and
 * a numeric error code passed to CalnovoException, or to CalnovoRuntimeException in the case of
 * ConfigurationError. None of the nested classes extends the sealed class itself; they only share
 * its namespace.
 */
package com.calnovo.core.domain.exception

sealed class CalnovoErrorType {

    class AccessDenied(private val userId: String) : CalnovoException(
        message = "User $userId has no access granted to this title",
        errorCode = 20
    )

    /**
     * The error code is the HTTP status itself, so httpCode 404 gives errorCode 404.
     */
    class ApiError(
        val httpCode: Int,
        val sdkMessage: String?,
        val zenithCode: String? = null
    ) : CalnovoException(
        message = "Error $httpCode ${if (zenithCode == null) null else "zenithCode $zenithCode"} $sdkMessage",
        errorCode = httpCode
    ) {
        /**
         * Value equality over httpCode, sdkMessage and zenithCode. Two ApiErrors with the same
         * fields compare equal, although exceptions otherwise compare by identity; stack traces
         * and message text are not compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApiError) return false
            if (httpCode != other.httpCode) return false
            if (sdkMessage != other.sdkMessage) return false
            if (zenithCode != other.zenithCode) return false
            return true
        }

        /**
         * Combines the same three fields as equals using the 31 multiplier, with a null field
         * contributing 0, so equal errors always have equal hashes.
         */
        override fun hashCode(): Int {
            var result = httpCode
            result = 31 * result + (sdkMessage?.hashCode() ?: 0)
            result = 31 * result + (zenithCode?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ApiError(httpCode=$httpCode, sdkMessage=$sdkMessage, zenithCode=$zenithCode)"
    }

    class ContentError(
        sdkMessage: String = ""
    ) : CalnovoException(
        message = sdkMessage,
        errorCode = 60
    ) {
        /**
         * Prefixes the message with the issue number: issue 7 with "bad page" gives "Content error
         * in issue 7 - bad page", still with code 60.
         */
        constructor(
            issue: Int,
            sdkMessage: String
        ) : this(
            sdkMessage = "Content error in issue $issue - $sdkMessage"
        )
    }

    class NetworkError(
        sdkMessage: String = ""
    ) : CalnovoException(
        message = "Network error $sdkMessage",
        errorCode = 408
    )

    class MobileDataDownloadNotAllowed : CalnovoException(
        message = "Download over mobile data is not allowed",
        errorCode = 70
    )

    class SdkNotInitialized : CalnovoException(
        message = "The Calnovo SDK is not initialized",
        errorCode = 10
    )

    class InternalError(
        sdkMessage: String = ""
    ) : CalnovoException(
        message = "Internal error: $sdkMessage",
        errorCode = 50
    )

    class CancellationException(
        sdkMessage: String = ""
    ) : CalnovoException(
        message = sdkMessage,
        errorCode = 90
    )

    /**
     * The only unchecked error type here; it extends CalnovoRuntimeException instead of
     * CalnovoException.
     */
    class ConfigurationError(
        sdkMessage: String
    ) : CalnovoRuntimeException(
        message = sdkMessage,
        errorCode = 80
    )

    class EmptySku(
        sdkMessage: String = ""
    ) : CalnovoException(
        message = "Empty sku error: $sdkMessage",
        errorCode = 100
    )

    class AndroidVersionException : CalnovoException(
        message = "The app version is below the minimum version",
        errorCode = 110
    )

    class CheckoutExpiredException : CalnovoException(
        message = "Checkout expired: the user has not been online for too long",
        errorCode = 120
    )
}
