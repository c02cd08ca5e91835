/*
 * The view exposes the current theme, read mode and font size, and has one appearance setup per
 * ReaderTheme value. The presenter handles theme clicks and loads preferences.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * Contract between the text tools dialog (theme, font size, brightness) and its presenter.
 */
interface TextToolsContract {
    interface View {
        /**
         * These are properties despite the get prefix, so Java callers see getGetCurrentTheme()
         * and the like.
         */
        val getCurrentTheme: ReaderTheme
        val getCurrentReadMode: ReadMode
        val getCurrentFontSize: ReaderFontSize

        fun setupDialogDarkAppearance()

        fun setupDialogSepiaAppearance()

        fun setupDialogLightAppearance()

        fun setupDialogGreyAppearance()

        fun loadFontSize()

        fun loadPdfAvailablePreferences()

        fun loadScreenBrightness()

        fun onThemeModeChanged(themeModeToSet: ReaderTheme)
    }

    interface ViewActions {
        fun isPdfMode(): Boolean

        fun loadCurrentTheme()

        fun loadPreferences()

        fun onLightModeClicked()

        fun onDarkModeClicked()

        fun onGreyModeClicked()

        fun onSepiaModeClicked()
    }
}
