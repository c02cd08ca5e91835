/*
 * Backs a view that can open help, switch to the library tab and start a library sync. Help and
 * sync both check for an internet connection first, and ask the view to show a network error when
 * offline. Help runs as a background task through the base presenter's runTask with the injected
 * dispatchers. It fetches device metadata first, then passes it to the help navigator along with
 * the app's resource ids.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import app.help.HelpNavigator
import app.navigation2.HomeNavigator
import app.navigation5.LibraryPresenter
import app.navigation5.SyncView
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.settings.domain.SettingsInteractor2
import com.calnovo.core.presentation.presenter.BasePresenter
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

class ContentPresenter @Inject constructor(
    private val view: SyncView,
    private val settingsInteractor: SettingsInteractor2,
    private val homeNavigator: HomeNavigator,
    private val zendeskNav: HelpNavigator,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), LibraryPresenter {

    override fun goToFaqsAndHelp() {
        // The metadata fetch comes before the connectivity check, so when offline the metadata is
        // fetched and then not used. Only the success path is handled here.
        runTask(
            { settingsInteractor.getDeviceMetadata() },
            onSuccess = {
                if (settingsInteractor.isConnectedToInternet()) {
                    zendeskNav.navigateToHelp(
                        R.string.zendesk_label,
                        R.string.zendesk_url,
                        R.string.application_name,
                        R.string.zendesk_application_id,
                        R.string.zendesk_oauth_client_id,
                        R.array.zendesk_category_list,
                        R.bool.zendesk_show_contact_us,
                        it
                    )
                } else view.onNetworkError()
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun goToLibrary() = homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabLibrary(1008))

    override fun startLibrarySync() {
        // This is the same connectivity check as help: the sync service starts only while online.
        if (settingsInteractor.isConnectedToInternet()) view.launchSyncService()
        else view.onNetworkError()
    }
}
