/*
 * Sends the user toward sign-in and starts guest-data merging. goToFhLoginActivity closes the
 * current screen in every branch, then picks a destination from the session and configuration
 * state. mergeGuestUser hands the interactor's check to runTask without success or error
 * callbacks, so no view hears of its result.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import android.util.Log
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.domain.guestuser.GuestUserMigrationInteractor
import com.calnovo.baseapplication.user.presentation.view.activity.GuestMergePresenter
import com.calnovo.core.presentation.presenter.BasePresenter
import app.navigation2.HomeNavigator
import app.navigation4.Navigator
import config.ConfigurationRepository
import coroutine.CalnovoCoroutineDispatchers
import user.UserSession
import javax.inject.Inject

class AuthenticationPresenter @Inject constructor(
        private val configurationRepository: ConfigurationRepository,
        private val navigator: Navigator,
        private val homeNavigator: HomeNavigator,
        private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
        private val userManagerRepository: UserSession,
        private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), GuestMergePresenter {

    /**
     * The checks run in this order. A logged-in user goes to the library tab even if a login URL
     * is configured. Otherwise a non-empty fhLoginUrl opens the authentication screen on the
     * sign-in tab and passes sourceScreen on. With an empty URL the user lands on the home tab and
     * an error is logged under TAG.
     */
    override fun goToFhLoginActivity(sourceScreen: String) {
        if (userManagerRepository.isUserLogged()) {
            navigator.closeScreen()
            homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabLibrary())
        } else if (configurationRepository.fhLoginUrl.isNotEmpty()) {
            val fhLoginUrl = configurationRepository.fhLoginUrl
            navigator.closeScreen()
            navigator.navigateToFhAuthentication(R.string.authentication_sign_in_tab, fhLoginUrl, sourceScreen)
        } else {
            navigator.closeScreen()
            homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabHome())
            Log.e(TAG, "fhLoginUrl not found")
        }
    }

    /**
     * sourceScreen is handed to the interactor unchanged; this presenter does nothing with the
     * returned value.
     */
    override fun mergeGuestUser(sourceScreen: String) {
        runTask({
            guestUserMigrationInteractor.shouldMergeGuestUserEntitlements(sourceScreen)
        }, coroutineDispatchers = coroutineDispatchers)
    }
}
