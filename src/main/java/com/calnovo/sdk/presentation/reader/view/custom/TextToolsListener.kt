/*
 * Each mode's interface extends CommonActions, so an implementer of either also handles brightness
 * and theme changes.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Callbacks of the text tools dialog: the common ones, and those of the PDF and text modes.
 */
interface TextToolsListener {
    interface CommonActions {
        fun onBrightnessChanged(brightness: Int)

        fun onBrightnessSaved(brightness: Int)

        fun onThemeModeChanged(oldTheme: ReaderTheme, newTheme: ReaderTheme)

        fun trackChangesScreenBrightness()
    }

    interface PdfModeActions : CommonActions {
        fun onTextToolFeatureNotAvailable()
    }

    interface TextModeActions : CommonActions {
        fun onTextToSpeechClicked()

        /**
         * Old and new sizes are both passed, as with theme changes.
         */
        fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize)
    }
}
