package com.calnovo.core.data.model

/**
 * Generic exception for errors external to the app
 */
open class ExternalException(message: String? = null) : Exception(message)
