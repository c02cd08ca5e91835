/*
 * Serves the preview-article reader. It reads and writes the reader's font size, theme and screen
 * brightness through the user repository, clears the preview article directory, and reports
 * paywall actions to analytics. Each method makes one call to one dependency, so no state is held
 * here and the methods can be called in any order. Font size and theme are stored as raw values
 * and turned back into ReaderFontSize and ReaderTheme when read.
 */
package com.calnovo.sdk.domain.interactor

import android.util.SparseArray
import analytics4.AnalyticsTracker
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme
import javax.inject.Inject

class PreviewArticleReaderInteractor
@Inject constructor(
    private val userRepository: UserRepository,
    private val analyticsRepository: AnalyticsTracker,
    private val fileSystemRepository: FileSystemRepository
) {

    fun deleteArticle() {
        fileSystemRepository.deleteDirectoryContents(fileSystemRepository.getPreviewArticleDir())
    }

    fun getFontSizeFromPreferences(): ReaderFontSize {
        val fontSize = userRepository.readerFontSize
        return getReaderFontSize(fontSize)
    }

    fun getReaderScreenBrightnessFromPreferences(): Int = userRepository.readerScreenBrightness

    fun getReaderThemeFromPreferences(): ReaderTheme {
        val viewType = userRepository.readerTheme
        return getReaderTheme(viewType)
    }

    // Stores fontSize.value, which is the raw form that getFontSizeFromPreferences later passes
    // back through getReaderFontSize.
    fun saveFontSizeOnPreferences(fontSize: ReaderFontSize) { userRepository.readerFontSize = fontSize.value }

    fun saveReaderThemeOnPreferences(viewMode: ReaderTheme) { userRepository.readerTheme = viewMode.value }

    fun saveScreenBrightnessOnPreferences(brightness: Int) {
        this.userRepository.readerScreenBrightness = brightness
    }

    fun trackEventPaywallAction(paywallEventData: SparseArray<String?>) {
        analyticsRepository.trackAction(R.string.zsdk_an_action_event_paywall, paywallEventData)
    }
}
