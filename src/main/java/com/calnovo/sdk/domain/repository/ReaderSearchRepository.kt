/*
 * Builds, reads, stores and deletes per-story searchable text. createSearchableContentFromIssue
 * takes issueId before publicationId, while getSearchableContent takes publicationId first.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StorySearchableContentsTable

/**
 * Searchable plain text of the downloaded stories.
 */
interface ReaderSearchRepository {
    fun createSearchableContentFromIssue(issueId: Int, publicationId: Int)
    fun deleteSearchableContentFromIssue(issueId: Int)
    fun getContentsFromIssue(issueId: Int): List<StorySearchableContentsTable>
    /**
     * May return null, so callers must handle a story with no stored text.
     */
    fun getSearchableContent(publicationId: Int, issueId: Int, storyId: Int): StorySearchableContentsTable?
    fun saveSearchableContent(storyTable: StoriesTable, content: String)
}
