package com.calnovo.services.model.exception

/**
 * Thrown when the server still does not confirm the entitlement of a purchase after every
 * verification attempt.
 */
class CalnovoVerificationException : Throwable()
