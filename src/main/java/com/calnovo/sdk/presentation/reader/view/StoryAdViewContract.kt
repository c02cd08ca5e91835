/*
 * ViewActions receives the ad item; the view gets only a resolved image file and the reader theme,
 * plus loading indicators.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import java.io.File

/**
 * Contract between an ad page of the HTML reader and its presenter.
 */
interface StoryAdViewContract {
    interface View {
        fun loadAd(image: File, readerTheme: ReaderTheme)

        fun showLoading()

        fun hideLoading()
    }

    interface ViewActions {
        fun loadAd(storyAdViewItem: StoryAdViewItem)

        fun onDestroy()
    }
}
