/*
 * Completes an Auth0 sign-in in two steps: signIn fetches the user record using the client id,
 * issuer, the session's newsstand id and the access token, then passes it to the shared sign-in
 * step tagged with the Auth0 sign-in-type string resource. openAuthenticationScreen only hands the
 * held activity to the repository.
 */
package com.calnovo.baseapplication.user.domain

import android.app.Activity
import app.network.api.UserResponseApi
import analytics4.AnalyticsTracker
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor
import javax.inject.Inject
import user.UserSession

class Auth0AuthenticationInteractor @Inject constructor(
    private val activity: Activity,
    private val auth0AuthenticationRepository: Auth0AuthenticationRepository,
    private val auth0AuthenticationService: UserResponseApi,
    private val commonSignInInteractor: CommonSignInInteractor,
    private val userManagerRepository: UserSession,
    private val calnovoAnalyticsRepository: AnalyticsTracker
) {

    suspend fun signIn(clientId: Int, issuer: Int, accessToken: String) {
        val userResponseDto = auth0AuthenticationService.fetchUserResponse(
            clientId,
            issuer,
            userManagerRepository.newsstandId,
            accessToken
        )
        // Runs only after the fetch returns; if fetchUserResponse throws, the exception propagates
        // and no sign-in is recorded.
        commonSignInInteractor.decorateSignIn(
            userResponseDto,
            activity.getString(R.string.an_value_sign_in_type_auth0)
        )
    }

    fun openAuthenticationScreen() {
        auth0AuthenticationRepository.authenticate(activity)
    }
}
