/*
 * Connects the reader screen to stored state. Reader preferences for brightness, theme and font
 * size go through the user repository, and cached article files are cleared through the file
 * system repository.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme

import javax.inject.Inject

class ArticleReaderInteractor @Inject constructor(
    private val userRepository: UserRepository,
    private val fileSystemRepository: FileSystemRepository
) {
    /**
     * Clears the article directory as a whole; no article id is taken, so it does not target a
     * single article.
     */
    fun deleteArticle() {
        fileSystemRepository.deleteDirectoryContents(fileSystemRepository.getArticleDir())
    }

    fun getReaderScreenBrightnessFromPreferences(): Int =
        userRepository.readerScreenBrightness

    /**
     * Theme and font size are stored as their value fields and mapped back through getReaderTheme
     * and getReaderFontSize on read, so the save and get methods must agree on that encoding.
     */
    fun getReaderThemeFromPreferences(): ReaderTheme =
        getReaderTheme(userRepository.readerTheme)

    fun getFontSizeFromPreferences(): ReaderFontSize =
        getReaderFontSize(userRepository.readerFontSize)

    fun saveScreenBrightnessOnPreferences(brightness: Int) {
        userRepository.readerScreenBrightness = brightness
    }

    fun saveReaderThemeOnPreferences(viewMode: ReaderTheme) {
        userRepository.readerTheme = viewMode.value
    }

    fun saveFontSizeOnPreferences(fontSize: ReaderFontSize) {
        userRepository.readerFontSize = fontSize.value
    }
}
