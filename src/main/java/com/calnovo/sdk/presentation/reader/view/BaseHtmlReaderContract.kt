/*
 * Screen and presenter halves shared by the HTML readers. The presenter loads stories and the
 * saved text-tool settings, and reacts to font, theme, brightness and text-to-speech actions. The
 * view renders pages, bars and text tools and reports analytics.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.common.view.ConversionBoxView
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * What the HTML readers (issue, single article, preview) share between screen and presenter.
 */
interface BaseHtmlReaderContract {
    interface View {
        fun lockOrientationOnPhone()

        fun changeFontSize(newFontSize: ReaderFontSize)

        fun changeThemeMode(oldReaderTheme: ReaderTheme, newReaderTheme: ReaderTheme)

        fun closeScreen()

        fun getConversionBox(): ConversionBoxView

        /**
         * Nullable, so callers must handle the case of no story.
         */
        fun getStory(): StoryViewItem?

        fun loadStories(stories: ArrayList<BaseStoryViewItem>)

        /**
         * Delivers the saved font size, theme and brightness in one call so the view can apply
         * them together.
         */
        fun loadTextToolsPreferences(
            fontSizeFromPreferences: ReaderFontSize,
            themeFromPreferences: ReaderTheme,
            currentBrightness: Int
        )

        fun setTitle(publicationName: String, issueName: String)

        fun hideBars()

        fun showBars()

        fun showTextTools()

        fun trackOnTextToolsClicked()

        /**
         * Tracking calls carry both old and new values so a change is logged as a transition.
         */
        fun trackChangeFontSize(
            publicationId: Int,
            issueId: Int,
            articleId: Int,
            oldSize: ReaderFontSize,
            newSize: ReaderFontSize
        )

        fun trackChangeMode(
            publicationId: Int,
            issueId: Int,
            articleId: Int,
            oldViewMode: ReaderTheme,
            newViewMode: ReaderTheme
        )

        fun trackChangesScreenBrightness()
    }

    interface Presenter {
        fun loadStories()

        fun loadViewMode()

        /**
         * The presenter gets the old size too, matching the pair that trackChangeFontSize takes.
         */
        fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize)

        fun onReaderThemeChanged(oldViewMode: ReaderTheme, newViewMode: ReaderTheme)

        fun onTextToSpeechClicked()

        fun onTextToolsClicked()

        fun saveScreenBrightnessValue(screenBrightness: Int)
    }
}
