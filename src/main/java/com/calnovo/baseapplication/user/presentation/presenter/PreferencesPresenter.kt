/*
 * Builds the preferences menu of four entries: library storage, download options, reader and
 * notifications. Each entry is a clickable item whose click passes an analytics string id to
 * trackClick, then calls navigateToScreen with the shared preferences title and the matching
 * PreferencesScreen value. getItems assembles the list in a fixed order. The notifications entry
 * appears only when at least one email notification flag is set. Its click also checks the login
 * state each time and sends signed-out users to sign-in instead.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import analytics4.AnalyticsTracker
import app.navigation4.Navigator
import app.navigation5.ClickableNavigationItem
import app.navigation5.NavigationItem
import app.navigation5.ProfileView
import app.resources2.ResourceProvider
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.baseapplication.settings.domain.SettingsInteractor2
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen
import config.ConfigurationRepository
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

class PreferencesPresenter @Inject constructor(
    view: ProfileView,
    configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourceProvider,
    settingsInteractor: SettingsInteractor2,
    private val preferencesInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: AnalyticsTracker,
    appNavigator: Navigator,
    coroutineDispatchers: CalnovoCoroutineDispatchers,
) : NavigationListPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers,
) {

    /**
     * Built lazily on first access, so its title string is resolved once and the same item
     * instance is reused by every later getItems call.
     */
    private val libraryStorageItem by lazy {
        ClickableNavigationItem(
            resourcesRepository.getString(R.string.profile_preferences_library),
            onClick = {
                trackClick(R.string.an_click_library_preferences)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_preferences),
                    PreferencesScreen.LIBRARY_STORAGE,
                )
            },
        )
    }

    private val downloadOptionsItem by lazy {
        ClickableNavigationItem(
            resourcesRepository.getString(R.string.profile_preferences_download),
            onClick = {
                trackClick(R.string.an_click_download_preferences)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_preferences),
                    PreferencesScreen.DOWNLOAD_OPTIONS,
                )
            },
        )
    }

    private val readerItem by lazy {
        ClickableNavigationItem(
            resourcesRepository.getString(R.string.profile_preferences_reader),
            onClick = {
                trackClick(R.string.an_click_reader_preferences)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_preferences),
                    PreferencesScreen.READER,
                )
            },
        )
    }

    /**
     * The login check sits inside onClick, so it runs at tap time rather than when the item is
     * built. A user who signs in later goes straight to the notifications screen on their next
     * tap.
     */
    private val notificationsItem by lazy {
        ClickableNavigationItem(
            resourcesRepository.getString(R.string.profile_preferences_notifications),
            onClick = {
                if (preferencesInteractor.isUserLogged) {
                    // The click is tracked only on the signed-in path.
                    trackClick(R.string.an_click_notification_preferences)
                    navigateToScreen(
                        resourcesRepository.getString(R.string.profile_preferences),
                        PreferencesScreen.NOTIFICATIONS,
                    )
                } else {
                    // On the signed-out path no navigateToScreen call is made. The sign-in request
                    // passes the start-reading label, the settings source value and the code 1009
                    // through unchanged.
                    appNavigator.navigateToSignInForResult(
                        resourcesRepository.getString(R.string.start_reading),
                        resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings),
                        1009,
                    )
                }
            },
        )
    }

    override val screenId: Int? = R.string.an_preferences

    /**
     * listOfNotNull drops the notifications entry when takeIf yields null, so the result has three
     * or four items. For example, if the delivery flag is false and the marketing flag is true,
     * all four are returned. If both flags are false, only the first three are returned.
     */
    override suspend fun getItems(): List<NavigationItem> {
        return listOfNotNull(
            libraryStorageItem,
            downloadOptionsItem,
            readerItem,
            notificationsItem.takeIf { preferencesInteractor.hasDeliveryEmailNotification || preferencesInteractor.hasMarketingEmailNotification },
        )
    }
}
