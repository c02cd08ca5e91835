/*
 * Indexes an issue's stories for text search. It reads each story's stored HTML file, strips the
 * markup through the injected cleaner, and saves the title plus plain text as a
 * searchable-contents row tied to the story. Lookups and deletion go straight to the database
 * repository by issue id.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StorySearchableContentsTable
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
import java.sql.SQLException
import javax.inject.Inject

internal class ReaderSearchRepositoryImpl @Inject constructor(private val htmlCleaner: HtmlCleanerInteractor,
                                                 private val databaseRepository: DatabaseRepository,
                                                 private val fileSystemRepository: FileSystemRepository) : ReaderSearchRepository {

    /**
     * Builds searchable text only for stories that have none yet, so calling it again skips
     * stories already indexed. Synchronized, as the reader's open and the download's end may index
     * the same issue at once.
     */
    @Synchronized
    override fun createSearchableContentFromIssue(issueId: Int, publicationId: Int){
        val stories = databaseRepository.getIssueStories(issueId)
        val searchableContents = databaseRepository.getStorySearchableContents(issueId)
        // Only stories that have no searchable content stored yet
        val unindexedStories = stories.filter {
            val storyToIndex = it
            // Matching compares StoriesTable values with ==, so it depends on that type's equals;
            // an issue with no stories indexes nothing.
            searchableContents.find { it.story == storyToIndex } == null
        }

        unindexedStories.forEach {
            // A story whose story.html file is missing is skipped and stays unindexed, so a later
            // call picks it up once the file exists.
            val storyHtml = fileSystemRepository.getStoryFile(publicationId, issueId, it.storyId, "story.html")
            if(storyHtml.exists()){
                saveSearchableContent(it, storyHtml.readText())
            }
        }

    }

    @Throws(SQLException::class)
    override fun deleteSearchableContentFromIssue(issueId: Int){

        databaseRepository.deleteStorySearchableContents(issueId)
    }

    @Throws(SQLException::class)
    override fun getContentsFromIssue(issueId: Int): List<StorySearchableContentsTable> {

        return databaseRepository.getStorySearchableContents(issueId)
    }

    override fun getSearchableContent(publicationId: Int, issueId: Int, storyId: Int): StorySearchableContentsTable? {

        // first throws NoSuchElementException if the issue has no story with this storyId; the
        // firstOrNull below returns null only when the story exists but has no stored content.
        val storyTable = databaseRepository.getIssueStories(issueId).first { it.storyId == storyId }

        return getContentsFromIssue(issueId).firstOrNull { it.story == storyTable }
    }


    @Throws(SQLException::class)
    override fun saveSearchableContent(storyTable :StoriesTable,content: String) {

        val issueId = storyTable.issue.issueId
        val title = storyTable.title
        // The title is stored unchanged; only the body is stripped of markup.
        val contentClean = htmlCleaner.cleanHtml(content)

        val searchableContent = StorySearchableContentsTable(0, issueId, storyTable, title, contentClean)

        databaseRepository.createOrUpdateStorySearchableContents(searchableContent)
    }
}
