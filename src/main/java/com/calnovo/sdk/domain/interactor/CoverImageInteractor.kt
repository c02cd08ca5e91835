/*
 * Gives the cover image screen the reader theme saved in the user preferences, converting the
 * stored value through getReaderTheme.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme

import javax.inject.Inject

class CoverImageInteractor @Inject constructor(
    private val userRepository: UserRepository
) {
    fun getReaderThemeFromPreferences(): ReaderTheme {
        return getReaderTheme(userRepository.readerTheme)
    }
}
