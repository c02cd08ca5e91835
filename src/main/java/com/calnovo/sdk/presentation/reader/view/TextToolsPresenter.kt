/*
 * Drives the text-tools dialog by reading the current read mode and theme from the view and
 * calling back into it. loadPreferences is the entry point: it loads brightness, applies the
 * dialog appearance for the current theme, then loads either the PDF-mode preferences or the font
 * size. Each theme button reports a change to the view only when it differs from the theme already
 * active.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import javax.inject.Inject

class TextToolsPresenter
@Inject constructor(
    private val view: TextToolsContract.View
) : TextToolsContract.ViewActions {

    override fun isPdfMode(): Boolean {
        return view.getCurrentReadMode == ReadMode.PDF
    }

    override fun loadCurrentTheme() {
        when (view.getCurrentTheme) {
            ReaderTheme.LIGHT -> view.setupDialogLightAppearance()
            ReaderTheme.SEPIA -> view.setupDialogSepiaAppearance()
            ReaderTheme.GREY -> view.setupDialogGreyAppearance()
            ReaderTheme.DARK -> view.setupDialogDarkAppearance()
        }
    }

    override fun loadPreferences() {
        view.loadScreenBrightness()

        loadCurrentTheme()

        // In PDF mode the font size is not loaded; the view's PDF-specific preferences are loaded
        // instead.
        when (isPdfMode()) {
            true -> view.loadPdfAvailablePreferences()
            else -> view.loadFontSize()
        }
    }

    override fun onLightModeClicked() {
        val currentTheme: ReaderTheme = ReaderTheme.LIGHT

        // Tapping the already-active theme does nothing, so onThemeModeChanged fires only on a
        // real change. The same guard appears in the other three handlers.
        if (view.getCurrentTheme != currentTheme) {
            view.onThemeModeChanged(currentTheme)
        }
    }

    override fun onDarkModeClicked() {
        val currentTheme: ReaderTheme = ReaderTheme.DARK

        if (view.getCurrentTheme != currentTheme) {
            view.onThemeModeChanged(currentTheme)
        }
    }

    override fun onGreyModeClicked() {
        val currentTheme: ReaderTheme = ReaderTheme.GREY

        if (view.getCurrentTheme != currentTheme) {
            view.onThemeModeChanged(currentTheme)
        }
    }

    override fun onSepiaModeClicked() {
        val currentTheme: ReaderTheme = ReaderTheme.SEPIA

        if (view.getCurrentTheme != currentTheme) {
            view.onThemeModeChanged(currentTheme)
        }
    }
}
