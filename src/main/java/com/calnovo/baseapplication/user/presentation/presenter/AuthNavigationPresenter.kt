/*
 * Sends sign-in and sign-up requests to the navigator's for-result screens and reports clicks to
 * the analytics tracker, passing the source screen string through on every call.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import android.util.SparseArray
import analytics4.AnalyticsTracker
import app.navigation4.Navigator
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthPresenter
import javax.inject.Inject

internal class AuthNavigationPresenter @Inject constructor(
    private val navigator: Navigator,
    private val calnovoAnalyticsRepository: AnalyticsTracker
) : ZenithAuthPresenter {

    override fun signInZenith(paramSourceScreen: String) {
        navigator.navigateToSignInFormForResult(paramSourceScreen)
    }

    override fun signUpZenith(paramSourceScreen: String) {
        navigator.navigateToSignUpForResult(paramSourceScreen)
    }

    override fun trackEvent(eventId: Int, paramSourceScreen: String) {
        // Tags are keyed by a string resource id rather than by a text key, and the source screen
        // is the only tag sent with the click.
        val tagsMap = SparseArray<String?>()
        tagsMap.put(com.calnovo.sdk.R.string.an_param_source_screen, paramSourceScreen)
        calnovoAnalyticsRepository.trackClick(eventId, tagsMap)
    }
}
