package com.calnovo.core.domain.exception

/**
 * Unchecked counterpart of CalnovoException, with the same private errorCode.
 */
open class CalnovoRuntimeException(
    message: String,
    private val errorCode: Int
) : RuntimeException(message)
