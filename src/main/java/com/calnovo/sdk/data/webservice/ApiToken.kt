/*
 * Holds a token with its type and expiry in epoch milliseconds, and builds the header value.
 */
package com.calnovo.sdk.data.webservice

import java.util.Date

class ApiToken(private val accessToken: String, private val tokenType: String, private val expireAt: Long) {

    fun hasExpired(): Boolean = Date(expireAt).before(Date())

    fun getAuthorizationHeader(): String = "$tokenType $accessToken"
}
