/*
 * Carries out sign-up screen actions: it starts the partial sign-in flow for a result through the
 * navigator and logs click events to analytics.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signup

import android.util.SparseArray
import analytics4.AnalyticsTracker
import app.navigation4.Navigator
import com.calnovo.baseapplication.user.presentation.view.custom.SignUpActions
import com.calnovo.sdk.R
import javax.inject.Inject

class SignUpNavigationPresenter @Inject constructor(
    private val navigator: Navigator,
    private val calnovoAnalyticsRepository: AnalyticsTracker
) : SignUpActions {
    override fun partialSignInFH(sourceScreen: String) {
        navigator.navigateToFHPartialSignInForResult(sourceScreen)
    }

    override fun trackEvent(eventId: Int, paramSourceScreen: String) {
        // The click carries one parameter, keyed by the source-screen string resource id and
        // holding the caller's screen name.
        val dataForEvent = SparseArray<String?>().apply {
            put(R.string.an_param_source_screen, paramSourceScreen)
        }
        calnovoAnalyticsRepository.trackClick(eventId, dataForEvent)
    }
}
