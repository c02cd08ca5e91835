/*
 * Sends sign-in and sign-up actions to the analytics tracker with two parameters, and forwards
 * conditions-link clicks untouched.
 */
package tracking

import analytics4.AnalyticsTracker
import android.util.SparseArray
import com.audiencemedia.app2445.R
import javax.inject.Inject
import user.UserSession

/**
 * Tracks the sign-in and sign-up actions of the authentication screens, with the sign-in type the
 * session stored at sign-in, and the clicks on their legal links.
 */
class AuthenticationTrackerInteractor @Inject constructor(
    private val userManagerRepository: UserSession,
    private val calnovoAnalyticsRepository: AnalyticsTracker
) {

    /**
     * Sign-in and sign-up differ only in the action string resource passed on.
     */
    fun trackSignInAction(sourceScreen: String) = trackAuthenticationAction(R.string.an_sign_in, sourceScreen)

    fun trackSignUpAction(sourceScreen: String) = trackAuthenticationAction(R.string.an_sign_up, sourceScreen)

    /**
     * The caller's parameters go through as given; nothing is added from the session.
     */
    fun trackClickOnConditionsLink(link: Int, parameters: SparseArray<String?>) =
        calnovoAnalyticsRepository.trackClick(link, parameters)

    private fun trackAuthenticationAction(action: Int, sourceScreen: String) {
        // A fresh array is built on each call, so parameters never carry over between events.
        val parameters = SparseArray<String?>()
        // The session keeps the sign-in type under countryCode (written by setUserEmail).
        parameters.put(R.string.an_param_sign_in_type, userManagerRepository.getCountryCode())
        // This key comes from another package's R class, while the action keys come from the app's
        // own.
        parameters.put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)
        calnovoAnalyticsRepository.trackAction(action, parameters)
    }
}
