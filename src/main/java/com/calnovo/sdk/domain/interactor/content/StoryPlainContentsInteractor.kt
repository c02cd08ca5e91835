/*
 * Produces plain story text and filters an issue's stored searchable contents.
 * getContentsFromIssue loads every stored row for the issue from the search repository and
 * optionally narrows them by a case-insensitive match on title or body. getContents returns stored
 * text for issue pages when the repository has it. Otherwise, and for every other story type, it
 * asks StoryViewInteractor for the story's file URL, reads that file through
 * StoryPlainContentsManager and strips its HTML.
 */
package com.calnovo.sdk.domain.interactor.content

import com.calnovo.sdk.data.database.entity.StorySearchableContentsTable
import com.calnovo.sdk.domain.interactor.StoryViewInteractor
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
import com.calnovo.sdk.domain.repository.ReaderSearchRepository
import com.calnovo.sdk.presentation.common.StoryType
import javax.inject.Inject

class StoryPlainContentsInteractor @Inject constructor(
    private val htmlCleanerInteractor: HtmlCleanerInteractor,
    private val searchRepository: ReaderSearchRepository,
    private val storyViewInteractor: StoryViewInteractor,
    private val storyPlainContentsManager: StoryPlainContentsManager,
) {

    suspend fun getContentsFromIssue(
        issueId: Int,
        search: String?
    ): List<StorySearchableContentsTable> {
        var contentsList = searchRepository.getContentsFromIssue(issueId)
        // With a null search every row of the issue is returned unfiltered; otherwise a row stays
        // if either its title or its content holds the text.
        if (search != null) {
            contentsList = contentsList.filter {
                it.title.contains(search, ignoreCase = true) ||
                    it.content.contains(search, ignoreCase = true)
            }
        }
        return contentsList
    }

    suspend fun getContents(
        type: StoryType,
        issueId: Int,
        pageIndex: Int,
        storyIndex: Int
    ): String {
        when (type) {
            StoryType.ISSUE_PAGE -> {
                val content = searchRepository.getSearchableContent(
                    issueId,
                    pageIndex,
                    storyIndex
                )
                // Stored text is returned as it is, without HTML cleaning; the file is read and
                // cleaned only when the lookup yields no content.
                return content?.content ?: run {
                    // Arguments go in as given here: issueId as publicationId, pageIndex as
                    // issueId and storyIndex as id.
                    val url = storyViewInteractor.getStoryUrl(
                        storyType = type,
                        publicationId = issueId,
                        issueId = pageIndex,
                        id = storyIndex
                    )
                    htmlCleanerInteractor.cleanHtml(storyPlainContentsManager.getContentsForFile(url))
                }
            }

            else -> {
                // Non-page types never consult the repository and always read the file.
                val url = storyViewInteractor.getStoryUrl(
                    storyType = type,
                    publicationId = issueId,
                    issueId = pageIndex,
                    id = storyIndex
                )
                return htmlCleanerInteractor.cleanHtml(storyPlainContentsManager.getContentsForFile(url))
            }
        }
    }
}
