/*
 * Hands out the stored token, first fetching and storing a new one through OauthApi when none is
 * stored or it has expired; the fetch blocks the calling thread.
 */
package com.calnovo.sdk.data.webservice

import com.calnovo.sdk.data.webservice.api.OauthApi
import com.calnovo.sdk.domain.repository.TokenRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class TokenManager @Inject constructor(private val tokenRepository: TokenRepository) {

    private fun updateToken(api: OauthApi) {
        runBlocking {
            tokenRepository.requestApiToken(api).also { data ->
                tokenRepository.putTokenData(
                    data.accessToken,
                    data.type,
                    System.currentTimeMillis() + data.expireIn * 1000
                )
            }
        }
    }

    fun getApiToken(oauthApi: OauthApi): ApiToken? {
        var apiToken: ApiToken? = tokenRepository.getApiToken()
        if (apiToken == null || apiToken.hasExpired()) {
            updateToken(oauthApi)
            apiToken = tokenRepository.getApiToken()
        }
        return apiToken
    }
}
