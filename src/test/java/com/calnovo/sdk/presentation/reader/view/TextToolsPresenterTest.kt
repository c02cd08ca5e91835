/*
 * Checks TextToolsPresenter through a RecordingView that reports a fixed theme and read mode. The
 * view logs each call it receives as a short string, in order. The presenter reads the current
 * theme and mode from the view, so the tests compare the order of the logged strings.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import org.junit.Assert.assertEquals
import org.junit.Test

/** J40: the text tools dialog loads the settings of its mode and changes the theme only when it differs. */
class TextToolsPresenterTest {

    private class RecordingView(
        override val getCurrentTheme: ReaderTheme,
        override val getCurrentReadMode: ReadMode
    ) : TextToolsContract.View {
        val calls = mutableListOf<String>()
        override val getCurrentFontSize = ReaderFontSize.S6
        override fun setupDialogDarkAppearance() { calls += "dark" }
        override fun setupDialogSepiaAppearance() { calls += "sepia" }
        override fun setupDialogLightAppearance() { calls += "light" }
        override fun setupDialogGreyAppearance() { calls += "grey" }
        override fun loadFontSize() { calls += "fontSize" }
        override fun loadPdfAvailablePreferences() { calls += "pdfPreferences" }
        override fun loadScreenBrightness() { calls += "brightness" }
        override fun onThemeModeChanged(themeModeToSet: ReaderTheme) { calls += "theme:$themeModeToSet" }
    }

    @Test
    fun loadPreferencesLoadsTheSettingsOfTheReadMode() {
        val textView = RecordingView(ReaderTheme.SEPIA, ReadMode.TEXT)
        TextToolsPresenter(textView).loadPreferences()
        // Text mode loads the brightness, then the theme's dialog appearance, then the font size.
        // PDF mode ends with the PDF preferences instead.
        assertEquals(listOf("brightness", "sepia", "fontSize"), textView.calls)

        val pdfView = RecordingView(ReaderTheme.DARK, ReadMode.PDF)
        TextToolsPresenter(pdfView).loadPreferences()
        assertEquals(listOf("brightness", "dark", "pdfPreferences"), pdfView.calls)
    }

    @Test
    fun choosingTheCurrentThemeChangesNothing() {
        val view = RecordingView(ReaderTheme.GREY, ReadMode.TEXT)
        val presenter = TextToolsPresenter(view)
        presenter.onGreyModeClicked()
        presenter.onLightModeClicked()
        // getCurrentTheme stays GREY, so the grey click is ignored, and the light click only calls
        // onThemeModeChanged, without any dialog appearance call.
        assertEquals(listOf("theme:LIGHT"), view.calls)
    }
}
