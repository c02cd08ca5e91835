/*
 * Opens the download options part of the preferences screen when asked, with a title taken from
 * the ResourceProvider.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import app.navigation4.Navigator
import app.presentation.PreferencesNavigator
import app.resources2.ResourceProvider
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

/**
 * Only navigation is done here; calnovoSdkInteractor and coroutineDispatchers are held but not used
 * by the shown code.
 */
class PreferencesPresenter @Inject constructor(
    val calnovoSdkInteractor: CalnovoSdkInteractor,
    val navigator: Navigator,
    val resourcesRepository: ResourceProvider,
    val coroutineDispatchers: CalnovoCoroutineDispatchers
) : PreferencesNavigator {

    override fun openPreferences() {
        // The title is looked up from resources on each call. The screen is chosen by the enum
        // constant's name, so renaming DOWNLOAD_OPTIONS changes the value sent to the navigator.
        navigator.navigateToScreen(
            resourcesRepository.getString(R.string.profile_preferences),
            PreferencesScreen.DOWNLOAD_OPTIONS.name
        )
    }
}
