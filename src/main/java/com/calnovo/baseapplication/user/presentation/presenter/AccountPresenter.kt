/*
 * Builds the account section of the profile as a navigation list and handles sign-out. getItems
 * gives the rows in display order: an email row (skipped for social accounts), user id, change
 * password (only when the resource flag allows it) and sign out. The fixed rows are built lazily
 * once and then reused. The email row is rebuilt on each call because it needs the suspending
 * getEmail lookup. Tapping sign out opens a confirmation dialog, and only its positive button
 * starts signOut. signOut runs logout through runTask on the shared dispatchers and then closes
 * the screen.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import analytics4.AnalyticsTracker
import app.navigation4.Navigator
import app.navigation5.ClickableNavigationItem
import app.navigation5.NavigationIcon
import app.navigation5.NavigationItem
import app.navigation5.ProfileView
import app.navigation5.SignOutView
import app.resources2.ResourceProvider
import com.audiencemedia.app2445.R
import com.gigya.android.sdk.Gigya
import com.calnovo.baseapplication.settings.domain.SettingsInteractor2
import com.calnovo.baseapplication.user.domain.UserProfileInteractor
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen
import com.calnovo.core.presentation.navigation.DialogHelper
import config.ConfigurationRepository
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

class AccountPresenter @Inject constructor(view: ProfileView,
                                           configurationRepository: ConfigurationRepository,
                                           private val resourcesRepository: ResourceProvider,
                                           settingsInteractor: SettingsInteractor2,
                                           private val userProfileInteractor: UserProfileInteractor,
                                           calnovoAnalyticsRepository: AnalyticsTracker,
                                           private val appNavigator: Navigator,
                                           private val coroutineDispatchers: CalnovoCoroutineDispatchers,
                                           private val dialogNavigator: DialogHelper) :
        NavigationListPresenter(view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository, coroutineDispatchers),
        SignOutView {

    /**
     * Nullable in the base type, but here it is always the account screen resource.
     */
    override val screenId: Int? = R.string.an_screen_account

    /**
     * This row is created on first access and the same instance is reused on every later getItems
     * call. A tap tracks the click and then opens the preferences screen in USER_ID mode.
     */
    private val userIdItem: NavigationItem by lazy {
        ClickableNavigationItem(resourcesRepository.getString(R.string.profile_account_userid), onClick = {
            trackClick(R.string.an_click_user_id)
            navigateToScreen(resourcesRepository.getString(R.string.profile_account_userid), PreferencesScreen.USER_ID)
        })
    }

    /**
     * The boolean resource is read only once. Lazy also caches a null result, so when the flag is
     * false this stays null and listOfNotNull drops it.
     */
    private val changePasswordItem: NavigationItem? by lazy {
        if (resourcesRepository.getBoolean(R.bool.allow_change_password)) {
            ClickableNavigationItem(resourcesRepository.getString(R.string.profile_account_changepassword), onClick = {
                trackClick(R.string.an_click_change_password_user_profile)
                appNavigator.navigateToChangePassword()
            })
        } else {
            null
        }
    }

    /**
     * A tap here does not sign out directly. It shows a confirmation dialog, and signOut runs only
     * from its positive listener.
     */
    private val signOutItem: NavigationItem by lazy {
        ClickableNavigationItem(resourcesRepository.getString(R.string.profile_account_signout), onClick = {
            trackClick(R.string.an_click_sign_out_user_profile)
            dialogNavigator.createDialogFromResource(
                R.string.confirm_logout,
                positiveListener = { _, _ -> signOut() })
        })
    }

    /**
     * Returns null when the user has a social account, so that row disappears from the list.
     */
    private suspend fun getEmailItem(): NavigationItem? {
        if (hasSocialAccount()) return null
        val email = getEmail()
        val icon = NavigationIcon.SecondaryIcon(R.drawable.ic_account_circle_black_24_px)
        return ClickableNavigationItem(email, icon = icon)
    }

    /**
     * The argument order is the display order. The user id and sign-out rows are always present,
     * so the list has two to four items.
     */
    override suspend fun getItems() = listOfNotNull(
            getEmailItem(),
            userIdItem,
            changePasswordItem,
            signOutItem)

    /**
     * The loading indicator is shown before the task starts, and both the success and error
     * callbacks hide it again.
     */
    override fun signOut() {
        view.showLoading()
        runTask({
            userProfileInteractor.logoutUser()
            // Library sync is stopped in the same task, right after the logout call.
            view.stopLibrarySync()
        }, success = {
            if (userProfileInteractor.hasGigya()) Gigya.getInstance().logout()
            view.hideLoading()
            // -1 is Activity.RESULT_OK
            appNavigator.closeScreen(-1)
        }, error = {
            view.hideLoading()
            view.onUnexpectedError()
        }, coroutineDispatchers = coroutineDispatchers)
    }
}
