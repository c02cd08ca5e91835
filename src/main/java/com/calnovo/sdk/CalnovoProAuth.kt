/*
 * getApiToken is nullable, so callers must handle an absent token.
 */
package com.calnovo.sdk

import com.calnovo.sdk.data.webservice.ApiToken

/**
 * Signs the SDK user in and out and hands out the API token.
 */
interface CalnovoProAuth {
    fun getApiToken(): ApiToken?
    fun signIn(userId: Long)
    fun signOut()
}
