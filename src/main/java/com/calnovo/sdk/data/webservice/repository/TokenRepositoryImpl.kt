/*
 * Keeps the API access token in memory, backed by the token fields stored in the user repository.
 * getApiToken rebuilds the token from those stored fields the first time it is needed.
 * putTokenData writes new values to both the stored fields and the in-memory copy, so the two stay
 * in step. requestApiToken asks the OAuth API for a client-credentials token but does not store
 * it.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.data.webservice.ApiToken
import com.calnovo.sdk.data.webservice.api.OauthApi
import com.calnovo.sdk.data.webservice.model.TokenDto
import com.calnovo.sdk.domain.repository.TokenRepository
import com.calnovo.sdk.domain.repository.UserRepository

class TokenRepositoryImpl(
    private val userRepository: UserRepository,
    private val calnovoApiConfiguration: CalnovoApiConfiguration
) : TokenRepository {

    private var currentToken: ApiToken? = null

    override fun getApiToken(): ApiToken? {
        // Restore the cached token from the stored user data on first access
        if (currentToken == null) {
            // If no access token is stored, the cache stays null, so every later call checks the
            // user repository again until a token appears.
            val accessToken = userRepository.accessToken
            if (accessToken != null) {
                currentToken = ApiToken(
                    accessToken = accessToken,
                    tokenType = userRepository.tokenType,
                    expireAt = userRepository.tokenExpiresAt
                )
            }
        }
        return currentToken
    }

    override fun putTokenData(accessToken: String, tokenType: String, expiresAt: Long) {
        userRepository.accessToken = accessToken
        userRepository.tokenType = tokenType
        userRepository.tokenExpiresAt = expiresAt
        currentToken = ApiToken(accessToken, tokenType, expiresAt)
    }

    /**
     * The returned DTO is not cached here; a caller has to pass its values to putTokenData for
     * getApiToken to return them.
     */
    override suspend fun requestApiToken(api: OauthApi): TokenDto =
        api.clientToken(
            calnovoApiConfiguration.clientId,
            calnovoApiConfiguration.clientSecret,
            "client_credentials"
        )
}
