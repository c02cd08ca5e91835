/*
 * Implements the Auth0 sign-in view contract. Sign-in is passed straight to the authentication
 * interactor, and click analytics are forwarded to the tracker with the source screen attached.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import analytics4.AnalyticsTracker
import android.util.SparseArray
import com.calnovo.baseapplication.user.domain.Auth0AuthenticationInteractor
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInView
import com.calnovo.sdk.R
import javax.inject.Inject

class Auth0Presenter @Inject constructor(private val auth0AuthenticationInteractor: Auth0AuthenticationInteractor,
                                         private val calnovoAnalyticsRepository: AnalyticsTracker) : Auth0SignInView {

    override fun signInAuth0() {
        auth0AuthenticationInteractor.openAuthenticationScreen()
    }

    override fun trackEvent(eventId: Int, paramSourceScreen: String) {
        // The map is keyed by string resource ids. Only the source-screen parameter is put in, so
        // each tracked click carries that single parameter.
        val data = SparseArray<String?>()
        data.put(R.string.an_param_source_screen, paramSourceScreen)
        calnovoAnalyticsRepository.trackClick(eventId, data)
    }
}
