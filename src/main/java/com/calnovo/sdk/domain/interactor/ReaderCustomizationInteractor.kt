/*
 * Supplies the reader customization screen with the stored brightness, font size and theme, and
 * builds the navigation help entries that the reader configuration allows. Each theme check
 * compares the stored raw value with one ReaderTheme's value, so none of them is true if the
 * stored value matches none of these four themes.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import javax.inject.Inject

class ReaderCustomizationInteractor
@Inject constructor(
    private val userRepository: UserRepository,
    private val readerConfigurationRepository: ReaderConfigurationRepository
) {

    fun getCurrentBrightness(): Int = userRepository.readerScreenBrightness

    fun getCurrentFontSize(): Float = userRepository.readerFontSize

    // The order is fixed: TAP_ON, then BOOKMARK if bookmarks are on, then TEXT_TOOLS, then the
    // text-mode entries. The PDF entries sit inside the text-mode check, so they appear only when
    // text reading mode is also on. Example: with bookmarks off, text on and PDF off, the list is
    // TAP_ON, TEXT_TOOLS, SWIPE, CONTENT_OVERVIEW.
    fun getHowToNavigateOptions(): List<HowToNavigateOption> {
        val options = mutableListOf<HowToNavigateOption>()

        options.add(HowToNavigateOption.TAP_ON)
        if (readerConfigurationRepository.isBookmarksEnabled()) {
            options.add(HowToNavigateOption.BOOKMARK)
        }
        options.add(HowToNavigateOption.TEXT_TOOLS)
        if (readerConfigurationRepository.isTextReadingModeEnabled()) {
            options.add(HowToNavigateOption.SWIPE)
            options.add(HowToNavigateOption.CONTENT_OVERVIEW)
            if (readerConfigurationRepository.isPdfReadingModeEnabled()) {
                options.add(HowToNavigateOption.TEXT_MODE)
                options.add(HowToNavigateOption.PDF_MODE)
            }
        }

        return options
    }

    fun isReaderDarkThemeSelected(): Boolean =
        ReaderTheme.DARK.value == userRepository.readerTheme

    fun isReaderGreyThemeSelected(): Boolean =
        ReaderTheme.GREY.value == userRepository.readerTheme

    fun isReaderLightThemeSelected(): Boolean =
        ReaderTheme.LIGHT.value == userRepository.readerTheme

    fun isReaderSepiaThemeSelected(): Boolean =
        ReaderTheme.SEPIA.value == userRepository.readerTheme

    enum class HowToNavigateOption {
        TAP_ON,
        SWIPE,
        PDF_MODE,
        TEXT_MODE,
        TEXT_TOOLS,
        BOOKMARK,
        CONTENT_OVERVIEW
    }
}
