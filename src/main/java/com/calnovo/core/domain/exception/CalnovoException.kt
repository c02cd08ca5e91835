/*
 * Base exception pairing a message with a private integer error code for the SDK's error types.
 */
package com.calnovo.core.domain.exception

open class CalnovoException(
    message: String,
    private val errorCode: Int
) : Exception(message)
