/*
 * Supports the HTML reader. It reads and saves the reader font size, theme and screen brightness
 * through the user repository, and asks the configuration repository whether PDF reading mode is
 * enabled. It looks up story titles and records the last read page in the database. Stored
 * preferences are turned into reader types by getReaderFontSize and getReaderTheme and saved back
 * through each type's value field. Database work catches SQLException, logs it and falls back
 * rather than throwing.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme

import analytics2.AnalyticsManager

import java.sql.SQLException

import javax.inject.Inject

/**
 * The repository parameter is nullable but is unwrapped with !! when passed to the base class, so
 * constructing with null throws NullPointerException.
 */
class HtmlReaderInteractor @Inject constructor(repository: DatabaseRepository?,
                                               private val userRepository: UserRepository,
                                               private val readerConfigurationRepository: ReaderConfigurationRepository) : BaseStoryInteractor(repository!!) {

    val fontSizeFromPreferences: ReaderFontSize
        get() = getReaderFontSize(userRepository.readerFontSize)

    val readerThemeFromPreferences: ReaderTheme
        get() = getReaderTheme(userRepository.readerTheme)

    val screenBrightnessFromPreferences: Int
        get() = userRepository.readerScreenBrightness

    /**
     * Returns "" both when the story is missing and when the query throws SQLException, so callers
     * cannot tell these cases apart. In the missing case a NullPointerException is created only to
     * carry the message to AnalyticsManager; it is never thrown.
     */
    fun getArticleNameByStoryId(issueId: Int, storyId: Int): String {
        try {
            val story = databaseRepository.getStoryById(issueId, storyId)
            if (story != null) {
                return story.title
            }
            val message = "Issue id $issueId with story id $storyId was not found"
            val exception = NullPointerException(message)
            AnalyticsManager.logError(TAG, message, exception)
        } catch (ex: SQLException) {
            Log.e(TAG, ex.message, ex)
        }
        return ""
    }

    fun saveFontSizeOnPreferences(fontSize: ReaderFontSize) {
        userRepository.readerFontSize = fontSize.value
    }

    fun saveReaderThemeOnPreferences(theme: ReaderTheme) {
        userRepository.readerTheme = theme.value
    }

    fun saveScreenBrightnessOnPreferences(screenBrightness: Int) {
        userRepository.readerScreenBrightness = screenBrightness
    }

    fun isPdfModeEnable(): Boolean {
        return readerConfigurationRepository.isPdfReadingModeEnabled()
    }

    /**
     * Nothing is saved if no issue matches issueInformation.issueId. When one is found, the reader
     * mode is always set to TEXT, whatever mode was in use before.
     */
    fun saveCurrentPageAndMode(issueInformation: IssueInformation, page: Int, fontEmbedded: Boolean) {
        try {
            val issue = databaseRepository.getIssue(issueInformation.issueId)
            if (issue != null) {
                issue.setLastReadPosition(page)
                issue.lastReaderMode = ReadMode.TEXT
                databaseRepository.createOrUpdateIssue(issue)
            }
        } catch (ex: SQLException) {
            Log.e(TAG, ex.message, ex)
        }

    }

    companion object {

        /**
         * Log tag taken from the class's simple name.
         */
        private val TAG = HtmlReaderInteractor::class.java.simpleName
    }
}
