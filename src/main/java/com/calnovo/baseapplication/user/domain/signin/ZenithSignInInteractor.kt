/*
 * Signs a user in through AccountApi and passes the response, with the Calnovo sign-in type
 * string, straight to CommonSignInInteractor.decorateSignIn. Unlike the Gigya path, it has no
 * signup step in between.
 */
package com.calnovo.baseapplication.user.domain.signin

import android.app.Application
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.domain.AuthOptionsInteractor
import com.calnovo.baseapplication.user.domain.AuthTextKey
import app.network.api.AccountApi
import coroutine.retryIO
import javax.inject.Inject

class ZenithSignInInteractor @Inject constructor(
    private val application: Application,
    private val authenticationService: AccountApi,
    private val authenticationConfigurationInteractor: AuthOptionsInteractor,
    private val commonSignInInteractor: CommonSignInInteractor
) : SignInInteractor {

    override fun getProperAuthOptions(): List<Int> =
        authenticationConfigurationInteractor.authViewTypeSignUpZenith

    /**
     * Returns an empty map, so this backend gives no AuthTextKey a replacement resource.
     */
    override fun overrideTexts(): Map<AuthTextKey, Int> = mapOf()

    override suspend fun signIn(email: String, password: String) {
        // Resolved once before the retry block, so every attempt passes the same value.
        val signInType = application.getString(R.string.an_value_sign_in_type_calnovo)

        // Both the API sign-in and the decoration run inside retryIO.
        retryIO {
            authenticationService
                .signIn(email, password)
                .let {
                    commonSignInInteractor.decorateSignIn(it, signInType)
                }
        }
    }
}
