/*
 * Builds table-of-contents entries for an issue, either for all stories or only for those matching
 * a search query. Story rows come from the inherited getStoriesByIssueFromDb or from the
 * plain-contents search. Each row is paired with the rows that getPagesPerStory returns, and
 * TocMapper then turns the pair into a TocStory. Search results also carry the story's plain text.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.mapper.TocMapper
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.TocResult
import com.calnovo.sdk.domain.model.external.TocStory
import com.calnovo.sdk.domain.repository.DatabaseRepository
import javax.inject.Inject

class TocInteractor
@Inject constructor(
    databaseRepository: DatabaseRepository,
    private val tocMapper: TocMapper,
    private var storyPlainContentsInteractor: StoryPlainContentsInteractor
) : BaseStoryInteractor(databaseRepository) {

    // Matches that have no story are dropped, and a story whose local id finds no row is skipped.
    // The first searchable content entry supplies plainText, so every story that is found must
    // have at least one entry.
    suspend fun filterStories(issueInformation: IssueInformation, query: String?): List<TocResult> {
        val finalResult = mutableListOf<TocResult>()
        val contents = storyPlainContentsInteractor.getContentsFromIssue(issueInformation.issueId, query)
        val storiesTables = contents
            .mapNotNull { it.story }
        storiesTables.forEach { story ->
            val stories = databaseRepository.getPagesPerStory(story)
            databaseRepository.getStoryByLocalId(issueInformation.issueId, story.id.toInt())?.let {
                val tocStory = tocMapper.mapToTocStory(it, stories)
                val plainText = it.searchableContent.first().content
                val result = TocResult(tocStory, plainText)
                finalResult.add(result)
            }
        }

        return finalResult
    }

    suspend fun getTocStories(issueInformation: IssueInformation): List<TocStory> {
        val finalToc = mutableListOf<TocStory>()
        val storiesTables = getStoriesByIssueFromDb(issueInformation.issueId)
        storiesTables.forEach { stories ->
            val pdfTables = databaseRepository.getPagesPerStory(stories)
            val tocStory = tocMapper.mapToTocStory(stories, pdfTables)
            finalToc.add(tocStory)
        }
        return finalToc
    }
}
