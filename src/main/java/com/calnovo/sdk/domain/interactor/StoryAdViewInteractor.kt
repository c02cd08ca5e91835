/*
 * Gives the story ad view its ad file and the reader theme. getAdFile looks up the ad row by the
 * item's database id and resolves its landscape file for that publication and issue. It throws
 * ContentError when that file is not on disk. The theme is built from the stored raw value.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.core.domain.exception.CalnovoErrorType.ContentError
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme
import java.io.File
import javax.inject.Inject

class StoryAdViewInteractor
@Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val userRepository: UserRepository
) {
    @Throws(ContentError::class)
    suspend fun getAdFile(storyAdViewItem: StoryAdViewItem): File {
        val adsTable = databaseRepository.getAdById(storyAdViewItem.dbAdId)
        return fileSystemRepository.getAdsFile(
            storyAdViewItem.publicationId, storyAdViewItem.issueId, adsTable.getLandscapeFile()
        )
            .also {
                // The check runs after the path is resolved, so a File is returned only if it
                // existed at the time of the check.
                if (!it.exists()) {
                    throw ContentError("Unable to get file: ${it.absolutePath}")
                }
            }
    }

    fun getReaderThemeFromPreferences(): ReaderTheme {
        val viewType = userRepository.readerTheme
        return getReaderTheme(viewType)
    }
}
