/*
 * Gives story-related interactors shared read access to the database repository: the stories of an
 * issue, their PDF page rows, download status and page lookup by folio. Most methods pass
 * SQLException on to the caller; only the story list catches it and falls back to an empty list.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.repository.DatabaseRepository

import java.sql.SQLException

abstract class BaseStoryInteractor(
    protected var databaseRepository: DatabaseRepository
) {

    private val TAG = BaseStoryInteractor::class.java.simpleName

    @Throws(SQLException::class)
    suspend fun getStoryPageTablesPerIssue(issueId: Int): List<StoryPdfTable> {
        return databaseRepository.getPagesPerStoryOnIssue(issueId)
    }

    /**
     * Returns an empty list when the issue is missing or the query throws; the exception is only
     * logged.
     */
    suspend fun getStoriesByIssueFromDb(issueId: Int): List<StoriesTable> {
        var stories = ArrayList<StoriesTable>()
        try {
            val issueFromDb = databaseRepository.getIssue(issueId)
            issueFromDb?.let {
                // Copies the issue's stories into a new ArrayList, so the caller does not hold the
                // entity's own collection.
                stories = ArrayList(it.stories)
            }
        } catch (exception: SQLException) {
            Log.e(TAG, exception.message, exception)
        }
        return stories
    }

    @Throws(SQLException::class)
    suspend fun getStoryPageTablePerStoryId(issueId: Int, storyId: Int): List<StoryPdfTable> {
        val pageTables = ArrayList<StoryPdfTable>()
        // Loads every page row of the issue and keeps those whose story id matches; rows with no
        // story are skipped.
        for (pdfTable in getStoryPageTablesPerIssue(issueId)) {
            if (pdfTable.story != null && pdfTable.story?.storyId == storyId) {
                pageTables.add(pdfTable)
            }
        }
        return pageTables
    }

    @Throws(SQLException::class)
    suspend fun getCompletedStories(issueId: Int): List<StoriesTable> {
        return databaseRepository.getDownloadCompletedStories(issueId)
    }

    @Throws(SQLException::class)
    suspend fun areStoriesDownloading(issueId: Int, storyId: Int): Boolean {
        // True while the repository reports at least one pending story for these ids; a count of 0
        // gives false.
        return databaseRepository.getPendingStoriesCount(issueId, storyId) > 0
    }

    /**
     * Returns the index of the page whose folio equals pageNumber, or -1 when no page matches.
     */
    @Throws(SQLException::class)
    suspend fun getPageByAdFolio(issueId: Int, pageNumber: String) =
        databaseRepository.getPageByFolio(issueId, pageNumber)?.index ?: -1
}
