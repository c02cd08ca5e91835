/*
 * Sends Gigya sign-in and sign-up requests to the navigator as screens opened for a result,
 * passing along the screen the request came from. Clicks are reported to analytics.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import analytics4.AnalyticsTracker
import android.util.SparseArray
import app.navigation4.Navigator
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthPresenter
import com.calnovo.sdk.R
import javax.inject.Inject

class GigyaNavigationPresenter @Inject constructor(
    private val navigator: Navigator,
    private val calnovoAnalyticsRepository: AnalyticsTracker
) : GigyaAuthPresenter {

    override fun signInGigya(paramSourceScreen: String) =
        navigator.navigateToGigyaSignInFormForResult(paramSourceScreen)

    override fun signUpGigya(paramSourceScreen: String) =
        navigator.navigateToGigyaSignUpForResult(paramSourceScreen, true)

    /**
     * Sends the click with one parameter, the source screen, keyed by its string resource id.
     */
    override fun trackEvent(eventId: Int, paramSourceScreen: String) {
        val params = SparseArray<String?>().apply {
            put(R.string.an_param_source_screen, paramSourceScreen)
        }
        calnovoAnalyticsRepository.trackClick(eventId, params)
    }
}
