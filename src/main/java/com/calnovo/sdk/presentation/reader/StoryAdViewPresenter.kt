/*
 * Loads a story ad's file through the interactor and shows a loading state while that runs. On
 * success, the view receives the file together with the reader theme read from preferences.
 * Failures go to AdFileNotFoundHandler, which only logs. onDestroy cancels the most recent load.
 */
package com.calnovo.sdk.presentation.reader

import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract
import coroutine.CalnovoCoroutineDispatchers
import coroutine.CalnovoTask
import coroutine.launchTask
import java.sql.SQLException
import javax.inject.Inject

class StoryAdViewPresenter @Inject constructor(
    private val interactor: StoryAdViewInteractor,
    private val view: StoryAdViewContract.View,
    private val calnovoCoroutineDispatchers: CalnovoCoroutineDispatchers
) : StoryAdViewContract.ViewActions {

    /**
     * Only the latest load is kept; calling loadAd again replaces this handle without cancelling
     * the earlier task.
     */
    private var calnovoTask: CalnovoTask? = null

    @Throws(SQLException::class)
    override fun loadAd(storyAdViewItem: StoryAdViewItem) {
        view.showLoading()
        // The loading indicator is hidden only in the success path, after the ad has been handed
        // to the view.
        calnovoTask = launchTask(
            { interactor.getAdFile(storyAdViewItem) },
            onSuccess = {
                view.loadAd(it, interactor.getReaderThemeFromPreferences())
                view.hideLoading()
            },
            onError = AdFileNotFoundHandler(storyAdViewItem),
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    override fun onDestroy() {
        calnovoTask?.cancel()
    }
}
