/*
 * Reads and saves the PDF reader's state: folio numbers, page and story tables from the database,
 * story and page thumbnail files, and the theme, brightness and text-mode settings. Methods
 * without an issue id parameter read the current issue from the IssueInformation provider on each
 * call. Loading pages and saving the read position catch SQLException and log it, returning an
 * empty result or skipping the write instead of failing.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme
import java.io.File
import java.net.URL
import java.sql.SQLException
import javax.inject.Inject
import javax.inject.Provider

/**
 * Log tag for the SQLException messages below.
 */
private val TAG = PdfReaderInteractor::class.java.simpleName

/**
 * @suppress
 */
internal class PdfReaderInteractor
@Inject
constructor(
    private val databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val issueInformation: Provider<IssueInformation>,
    private var userRepository: UserRepository,
    private val readerConfigurationRepository: ReaderConfigurationRepository,
) {

    // Returns an empty string when no page exists at that index or its folioNumber is null.
    fun getFolioNumberFromPageIndex(issueId: Int, currentPage: Int): String =
        databaseRepository.getPageByIndex(issueId, currentPage)?.folioNumber
            ?: ""

    // Returns a new list, which is empty when the issue is missing or the query throws
    // SQLException.
    fun getIssuePages(issueId: Int): Collection<PdfTable> {
        val pages: MutableList<PdfTable> = mutableListOf()
        try {
            val issue = databaseRepository.getIssue(issueId)
            issue?.let {
                pages.addAll(it.pages)
            }
        } catch (e: SQLException) {
            Log.e(TAG, e.message, e)
        }
        return pages
    }

    fun getIssueStories(): List<StoriesTable> =
        databaseRepository.getIssueStories(issueId = issueInformation.get().issueId)

    // A null or empty url returns null without touching the file system; a malformed url makes URL
    // throw MalformedURLException.
    fun getLocalStoryThumbnailPath(storyId: Int, url: String?): File? =
        if (!url.isNullOrEmpty()) {
            fileSystemRepository.getStoryFile(
                publicationId = issueInformation.get().publicationId,
                issueId = issueInformation.get().issueId,
                storyId = storyId,
                fileName = fileSystemRepository.getFileNameFromUrl(URL(url))
            )
        } else {
            null
        }

    fun getPageThumbnail(
        publicationId: Int,
        issueId: Int,
        page: Int
    ): File = fileSystemRepository.getPdfThumbFile(publicationId, issueId, page)

    fun getReaderScreenBrightnessFromPreferences(): Int =
        userRepository.readerScreenBrightness

    // The stored preference value is converted back to a ReaderTheme by getReaderTheme.
    fun getReaderThemeFromPreferences(): ReaderTheme =
        getReaderTheme(userRepository.readerTheme)

    fun getStoryPageTablesPerIssue(): List<StoryPdfTable> =
        databaseRepository.getStoriesPerPageOnIssue(issueId = issueInformation.get().issueId)

    fun isTextModeEnable(): Boolean = readerConfigurationRepository.isTextReadingModeEnabled()

    // Reads the issue, changes it and writes it back, always setting the mode to PDF; if the issue
    // is missing, nothing is saved.
    fun saveCurrentPageAndMode(lastReadPosition: Int) {
        try {
            val issue = databaseRepository.getIssue(issueInformation.get().issueId)
            issue?.let {
                it.lastReadPosition = lastReadPosition
                it.lastReaderMode = ReadMode.PDF
                databaseRepository.createOrUpdateIssue(it)
            }
        } catch (e: SQLException) {
            Log.e(TAG, e.message, e)
        }
    }

    fun saveReaderThemeOnPreferences(theme: ReaderTheme) {
        // Stores theme.value, which getReaderThemeFromPreferences turns back into a theme.
        userRepository.readerTheme = theme.value
    }

    fun saveScreenBrightnessOnPreferences(screenProgress: Int) {
        userRepository.readerScreenBrightness = screenProgress
    }
}
