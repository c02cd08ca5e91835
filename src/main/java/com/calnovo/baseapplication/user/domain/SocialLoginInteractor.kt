/*
 * Wraps social sign-in. Login state and logout go straight to the Facebook repository. loginUser
 * sends an access token with the session's newsstand id to the account API to get a user, then
 * passes that user to the shared sign-in step under an injected sign-in type.
 */
package com.calnovo.baseapplication.user.domain

import app.network.api.AccountApi
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor
import javax.inject.Inject
import javax.inject.Named
import user.UserSession

class SocialLoginInteractor @Inject constructor(
    private val userManagerRepository: UserSession,
    private val authenticationService: AccountApi,
    private val socialFacebookRepository: SocialFacebookRepository,
    private val commonSignInInteractor: CommonSignInInteractor,
    @Named("signInTypeSocial") private val signInType: String
) {
    fun isUserLogged() = socialFacebookRepository.isUserLogged()

    suspend fun loginUser(accessToken: String) {
        val userDto = authenticationService.socialLogin(
            userManagerRepository.newsstandId,
            accessToken
        )
        commonSignInInteractor.decorateSignIn(userDto, signInType)
    }

    fun logoutUser() = socialFacebookRepository.logoutUser()
}
