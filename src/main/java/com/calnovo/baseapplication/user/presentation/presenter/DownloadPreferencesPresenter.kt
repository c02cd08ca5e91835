/*
 * Builds the download preferences screen as a navigation list with two rows: a section title and a
 * switch for downloading over cellular data. Both rows are created once, when the presenter is
 * constructed. getItems hands back those same two instances on every call. Toggling the switch
 * writes the new value straight through preferencesInteractor, and nothing else is stored here.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import analytics4.AnalyticsTracker
import app.navigation4.Navigator
import app.navigation5.NavigationItem
import app.navigation5.ProfileView
import app.navigation5.SwitchNavigationItem
import app.navigation5.TitleSectionNavigationItem
import app.resources2.ResourceProvider
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.settings.domain.SettingsInteractor as PreferencesInteractor
import com.calnovo.baseapplication.settings.domain.SettingsInteractor2
import config.ConfigurationRepository
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

class DownloadPreferencesPresenter @Inject constructor(
        view: ProfileView,
        resourcesRepository: ResourceProvider,
        configurationRepository: ConfigurationRepository,
        settingsInteractor: SettingsInteractor2,
        calnovoAnalyticsRepository: AnalyticsTracker,
        appNavigator: Navigator,
        private val preferencesInteractor: PreferencesInteractor,
        coroutineDispatchers: CalnovoCoroutineDispatchers
) : NavigationListPresenter(
        view,
        appNavigator,
        configurationRepository,
        settingsInteractor,
        calnovoAnalyticsRepository,
        coroutineDispatchers
) {

    /**
     * Screen identifier, given to the base presenter as a string resource id.
     */
    override val screenId = R.string.an_screen_download_preferences

    private val titleSection = TitleSectionNavigationItem(
            title = resourcesRepository.getString(R.string.profile_preferences_download)
    )

    /**
     * The switch's initial state is read from downloadUsingCellular only once, at construction.
     * Each toggle passes the checked value to saveDownloadUsingCellular.
     */
    private val downloadUsingWifi = SwitchNavigationItem(
            title = resourcesRepository.getString(R.string.profile_preferences_download_mobile_data_title),
            subtitle = resourcesRepository.getString(R.string.profile_preferences_download_mobile_data_description),
            onCheck = { notificationsEnabled -> preferencesInteractor.saveDownloadUsingCellular(notificationsEnabled) },
            status = preferencesInteractor.downloadUsingCellular
    )

    override suspend fun getItems(): List<NavigationItem> = listOf(titleSection, downloadUsingWifi)
}
