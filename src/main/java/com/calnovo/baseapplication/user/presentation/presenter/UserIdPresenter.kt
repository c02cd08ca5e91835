/*
 * Builds a navigation list whose only row is a label showing the user's id. All other behaviour
 * comes from NavigationListPresenter, which receives every constructor dependency. The list is
 * produced in getItems, which suspends while the settings interactor loads the user information.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import app.navigation4.Navigator
import app.navigation5.LabelNavigationItem
import app.navigation5.NavigationItem
import app.navigation5.ProfileView
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.settings.domain.SettingsInteractor2
import analytics4.AnalyticsTracker
import config.ConfigurationRepository
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

class UserIdPresenter
@Inject constructor(
    view: ProfileView,
    private val settingsInteractor: SettingsInteractor2,
    appNavigator: Navigator,
    configurationRepository: ConfigurationRepository,
    calnovoAnalyticsRepository: AnalyticsTracker,
    coroutineDispatchers: CalnovoCoroutineDispatchers
) : NavigationListPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {
    // The label text is the user information's id converted with toString, whatever type that id
    // has.
    private suspend fun getUserID(): String {
        val userTable = settingsInteractor.getUserInformation()
        return userTable.id.toString()
    }

    private suspend fun userIDItem(): NavigationItem = LabelNavigationItem(getUserID())

    // The list always holds exactly one item, the user id label.
    override suspend fun getItems() = listOf(
        userIDItem()
    )

    override val screenId: Int = R.string.an_screen_user_id
}
