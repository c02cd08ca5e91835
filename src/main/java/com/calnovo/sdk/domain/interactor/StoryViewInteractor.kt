package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme
import java.sql.SQLException
import javax.inject.Inject

class StoryViewInteractor
@Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val userRepository: UserRepository,
    private val fileSystemRepository: FileSystemRepository
) {

    // Featured articles are resolved by publication, issue and article id, while the preview
    // builder below uses only issue and article id.
    private fun buildFeaturedArticleUrl(publicationId: Int, issueId: Int, articleId: Int): String =
        "file://${fileSystemRepository.getArticleFile(publicationId, issueId, articleId).absolutePath}"

    private fun buildPreviewArticleUrl(issueId: Int, articleId: Int): String =
        "file://${fileSystemRepository.getPreviewArticleFile(issueId, articleId).absolutePath}"

    // Regular stories point at the file named story.html for the given publication, issue and
    // story. A null result from the repository throws NullPointerException here.
    private fun buildStoryUrl(publicationId: Int, issueId: Int, storyId: Int): String {
        val storyPath = fileSystemRepository.getStoryFile(publicationId, issueId, storyId, "story.html")
        return "file://" + storyPath!!.absolutePath
    }

    fun getFontSizeFromPreferences(): ReaderFontSize {
        val fontSize = userRepository.readerFontSize
        return getReaderFontSize(fontSize)
    }

    fun getImageList(issueId: Int, storyId: Int): List<StoriesImageTable> =
        this.databaseRepository.getStoryImagesByStoryId(issueId, storyId)

    fun getReaderThemeFromPreferences(): ReaderTheme {
        val viewType = userRepository.readerTheme
        return getReaderTheme(viewType)
    }

    @Throws(SQLException::class)
    fun getStoryImageByImageUrl(issueId: Int, storyId: Int, imageUrl: String): List<StoriesImageTable> =
        this.databaseRepository.getStoryImagesByImageUrl(issueId, storyId, imageUrl)

    @Throws(SQLException::class)
    fun getStoryTableFromDB(issueId: Int, storyId: Int): StoriesTable? {
        return this.databaseRepository.getStoryById(issueId, storyId)
    }

    // Any StoryType other than FEATURED or PREVIEW goes to buildStoryUrl. So id is read as an
    // article id in the first two cases and as a story id in every other case.
    fun getStoryUrl(storyType: StoryType, publicationId: Int, issueId: Int, id: Int): String {
        return when (storyType) {
            StoryType.FEATURED -> buildFeaturedArticleUrl(publicationId, issueId, id)
            StoryType.PREVIEW -> buildPreviewArticleUrl(issueId, id)
            else -> buildStoryUrl(publicationId, issueId, id)
        }
    }

    @Throws(SQLException::class)
    suspend fun isStoryDownloaded(publicationId: Int, issueId: Int, storyId: Int): Boolean =
        !databaseRepository.isStoryDownloading(publicationId, issueId, storyId)
}
