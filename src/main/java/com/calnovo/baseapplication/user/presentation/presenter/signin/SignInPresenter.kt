/*
 * Starts the web sign-in flow by navigating to an authentication screen at the configured login
 * URL, and records clicks with their source screen. When the configured URL is empty, navigation
 * is skipped and only an error is logged.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signin

import android.util.Log
import android.util.SparseArray
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.presentation.view.custom.FHSignInView as SignInContract
import analytics4.AnalyticsTracker
import app.navigation4.Navigator
import config.ConfigurationRepository
import javax.inject.Inject

class SignInPresenter @Inject constructor(
    private val navigator: Navigator,
    private val configurationRepository: ConfigurationRepository,
    private val calnovoAnalyticsRepository: AnalyticsTracker
) : SignInContract {

    override fun signInFH(sourceScreen: String) {
        val fhLoginUrl = configurationRepository.fhLoginUrl
        if (configurationRepository.fhLoginUrl.isNotEmpty()) {
            // The navigator receives the sign-in tab string resource, the login URL and the
            // caller's source screen.
            navigator.navigateToFhAuthentication(
                R.string.authentication_sign_in_tab,
                fhLoginUrl,
                sourceScreen
            )
        } else {
            Log.e(SignInPresenterConstants.TAG, "fhLoginUrl not found")
        }

    }

    override fun trackEvent(eventId: Int, paramSourceScreen: String) {
        val analyticsParams = SparseArray<String?>()
        // The key comes from the SDK's R class, not from this app's R imported above.
        analyticsParams.put(
            com.calnovo.sdk.R.string.an_param_source_screen, paramSourceScreen
        )
        calnovoAnalyticsRepository.trackClick(eventId, analyticsParams)
    }
}
