/*
 * Completes a sign-in that arrived as external auth data. It writes the formatted remote
 * identifier and two external fields into the session, and optionally requests account status at a
 * callback URL. It then builds a minimal user DTO and hands the rest to CommonSignInInteractor.
 */
package com.calnovo.baseapplication.user.domain.signin

import android.app.Application
import app.network.api.AccountApi
import com.audiencemedia.app2445.R
import com.calnovo.services.model.response.ExternalAuthResponseDto
import com.calnovo.services.model.response.UserResponseDto
import javax.inject.Inject
import app.resources2.ResourceProvider
import user.UserSession
import app.userid.PassthroughUserIdFormatter

class FHSignInInteractor @Inject constructor(
    private val application: Application,
    private val authenticationRepository: AccountApi,
    private val userManagerRepository: UserSession,
    private val commonSignInInteractor: CommonSignInInteractor,
    private val resourcesRepository: ResourceProvider,
    private val fhRemoteIdFormatter: PassthroughUserIdFormatter
) {
    companion object {
        /**
         * Index of the single character removed from a callback that begins with a slash.
         */
        private const val FIRST_CHAR_POSITION = 0
    }

    suspend fun handleSignIn(externalAuthData: ExternalAuthResponseDto) {
        userManagerRepository.saveAuthToken(fhRemoteIdFormatter.format(externalAuthData.remoteIdentifier))
        userManagerRepository.setCountryCode(externalAuthData.externalAppId)
        userManagerRepository.setSessionToken(externalAuthData.externalHandler)
        // With a null callback no account status request is made, and the result of the request is
        // not used either way.
        externalAuthData.callback?.let {
            val host = resourcesRepository.getString(R.string.zenith_host)
            // Strip a leading slash before appending the callback to the host
            val callback =
                if (it.startsWith("/")) it.removeRange(FIRST_CHAR_POSITION..FIRST_CHAR_POSITION) else it
            // Only one slash is removed: "/a/b" becomes "a/b" and "//a" becomes "/a". The host is
            // joined to the callback with no separator added.
            authenticationRepository.getAccountStatus("$host$callback")
        }
        // Only id and a single-space email are set; decorateSignIn converts and saves this DTO, so
        // other fields keep their defaults.
        val userDto = UserResponseDto().apply {
            id = externalAuthData.userId.toLong()
            email = " "
        }
        // The sign-in type string from resources is passed as the tracker, which decorateSignIn
        // stores as the session email.
        commonSignInInteractor.decorateSignIn(userDto, application.getString(R.string.an_value_sign_in_type_fh))
    }
}
