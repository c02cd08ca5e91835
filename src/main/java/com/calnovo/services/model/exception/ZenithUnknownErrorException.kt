/*
 * A Throwable that exposes its message both as the standard message and as errorMessage.
 */
package com.calnovo.services.model.exception

class ZenithUnknownErrorException(val errorMessage: String) : Throwable(errorMessage)
