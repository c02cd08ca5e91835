package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.webservice.ApiToken
import com.calnovo.sdk.data.webservice.api.OauthApi
import com.calnovo.sdk.data.webservice.model.TokenDto

/**
 * API token Interface.
 *
 */
interface TokenRepository {

    /**
     * Retrieves the regular API Token.
     */
    fun getApiToken(): ApiToken?

    /**
     * Stores the access token, refresh token and expiration date.
     *
     * @param accessToken The new access token.
     * @param refreshToken The new refresh token.
     * @param tokenExpires The new token expiration date.
     */
    fun putTokenData(accessToken: String, refreshToken: String, tokenExpires: Long)

    /**
     * Request new Api token
     *
     * @param oAuthApi: Api required to request new api token
     */
    suspend fun requestApiToken(oAuthApi: OauthApi): TokenDto
}
