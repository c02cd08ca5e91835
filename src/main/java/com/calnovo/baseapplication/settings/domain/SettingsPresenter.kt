/*
 * Supplies the library preferences section of a navigation list: a title, a library sync entry, an
 * optional auto-download switch and an auto-delete dropdown. Each item is built once, when the
 * presenter is constructed, and its titles and initial values are read at that time. getItems only
 * decides whether the switch is included. User changes flow back through the item callbacks to
 * SettingsInteractor, which saves them and records analytics.
 */
package com.calnovo.baseapplication.settings.domain

import analytics4.AnalyticsTracker
import app.navigation4.Navigator
import app.navigation5.DropDownNavigationItem
import app.navigation5.NavigationItem
import app.navigation5.ProfileView
import app.navigation5.RegularNavigationItem
import app.navigation5.SwitchNavigationItem
import app.navigation5.TitleSectionNavigationItem
import app.resources2.ResourceProvider
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.presentation.presenter.NavigationListPresenter
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import config.ConfigurationRepository
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

class SettingsPresenter @Inject constructor(view: ProfileView,
                                            private val resourcesRepository: ResourceProvider,
                                            private val interactor: SettingsInteractor,
                                            private val configurationRepository: ConfigurationRepository,
                                            settingsInteractor: SettingsInteractor2,
                                            calnovoAnalyticsRepository: AnalyticsTracker,
                                            appNavigator: Navigator,
                                            coroutineDispatchers: CalnovoCoroutineDispatchers)
    : NavigationListPresenter(view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository,
        coroutineDispatchers) {

    override val screenId: Int = R.string.an_screen_library_preferences

    private val titleSection = TitleSectionNavigationItem(resourcesRepository.getString(R.string.profile_preferences_library))

    /**
     * Login state is checked at click time. Logged-in users go to library sync, and everyone else
     * goes to sign-in with the settings source screen.
     */
    private val syncLibrary =
            RegularNavigationItem(resourcesRepository.getString(R.string.profile_preferences_library_sync_title),
                    resourcesRepository.getString(R.string.profile_preferences_library_sync_description),
                    onClick = {
                        if (interactor.isUserLogged)
                            appNavigator.navigateToSyncLibrary()
                        else
                            appNavigator.navigateToSignInForResult(signInTitle, sourceScreen, 1008) // sign-in request code
                    })

    /**
     * These getters have no backing field, so the strings are resolved when the click happens.
     * That is why syncLibrary can reference them even though it is declared first.
     */
    private val signInTitle: String
        get() = resourcesRepository.getString(R.string.start_reading)


    private val sourceScreen: String
        get() = resourcesRepository.getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_settings)

    /**
     * The current auto-download value is evaluated once, during construction.
     */
    private val autoDownloadIssues = SwitchNavigationItem(
        resourcesRepository.getString(R.string.profile_preferences_library_autodownload_title),
            resourcesRepository.getString(R.string.profile_preferences_library_autodownload_description),
            { active -> interactor.saveAutomaticallyDownloadIssues(active) },
            interactor.automaticallyDownloadIssues)

    /**
     * Calling loadAutoDeleteModesPreferences during initialization works because it reads only
     * interactor, a constructor property that is already set.
     */
    private val deleteDownloadsAuto = DropDownNavigationItem(
            title = resourcesRepository.getString(R.string.profile_preferences_library_delete_downloads_title),
            subtitle = resourcesRepository.getString(R.string.profile_preferences_library_delete_downloads_description),
            onChange = {
                val autoDeleteMode = when (it) {
                    R.id.delete_download_month -> AutoDeleteMode.MONTH
                    R.id.delete_download_week -> AutoDeleteMode.WEEK
                    else -> AutoDeleteMode.NEVER
                }
                interactor.saveAutoDeleteMode(autoDeleteMode)
            },
            menuId = R.menu.menu_delete_downloads,
            chosenOption = loadAutoDeleteModesPreferences()
    )

    private fun loadAutoDeleteModesPreferences(): Int = when (interactor.autoDeleteMode) {
        AutoDeleteMode.MONTH -> R.id.delete_download_month
        AutoDeleteMode.WEEK -> R.id.delete_download_week
        else -> R.id.delete_download_never
    }

    /**
     * listOfNotNull drops the null placeholder. With auto-download off, the list holds three
     * items: title, sync and delete.
     */
    override suspend fun getItems(): List<NavigationItem> = listOfNotNull(
        titleSection,
        syncLibrary,
        if (configurationRepository.hasAutoDownload()) autoDownloadIssues else null,
        deleteDownloadsAuto)
}
