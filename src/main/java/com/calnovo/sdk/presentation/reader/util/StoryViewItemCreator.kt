/*
 * Builds the reader's view items from database rows: an issue cover, a story, the ads on either
 * side of a story, and a closing thank-you item. The cover's local path joins the issue directory
 * from FileSystemRepository with the file name taken from the cover URL. A story item looks up its
 * linked PDF page among the supplied StoryPdfTable rows. Ads are split by comparing each ad's
 * index with the story's index, and the two factory objects are used directly as function values.
 */
package com.calnovo.sdk.presentation.reader.util

import com.calnovo.sdk.data.database.entity.AdsTable
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import java.io.File
import java.net.URL
import javax.inject.Inject

class StoryViewItemCreator @Inject constructor(
    private val fileSystemRepository: FileSystemRepository
) {

    /**
     * The third argument is always 0. The same cover URL string is passed as the network path and
     * is also used to derive the local path.
     */
    val createCoverViewItem:
        (IssueInformation, StoriesTable) -> BaseStoryViewItem = { issueInfo, storyTable ->
        CoverImageViewItem(
            issueInfo.publicationId,
            issueInfo.issueId,
            0,
            localPath = getLocalCoverImagePath(storyTable.issue.coverImage, issueInfo),
            networkPath = storyTable.issue.coverImage
        )
    }

    /**
     * URL(coverImage) throws MalformedURLException for a string that is not a valid URL, and that
     * exception escapes from createCoverViewItem.
     */
    private val getLocalCoverImagePath: (String, IssueInformation) -> String = { coverImage, issueInfo ->
        File(
            fileSystemRepository.getIssueDir(
                issueInfo.publicationId,
                issueInfo.issueId
            ), // Location where data is saved for the cover image
            fileSystemRepository.getFileNameFromUrl(URL(coverImage)) // Gets the name of the cover image
        ).toString()
    }

    val createStoryViewItem:
        (IssueInformation, StoriesTable, List<StoryPdfTable>, Boolean) -> BaseStoryViewItem = { issueInfo,
                                                                                                storyTable,
                                                                                                storyPdfTables,
                                                                                                isPdfDownloaded ->
        val storyPageTable = getStoryPageTableById(storyTable.id.toInt(), storyPdfTables)

        StoryViewItem(
            issueInfo.publicationId,
            issueInfo.issueId,
            storyTable.storyId,
            storyTable.id.toInt(),
            storyPageTable?.index,
            storyPageTable?.id,
            isPdfDownloaded,
            storyTable.index,
            storyTable.thumbnail,
            storyTable.title
        )
    }

    /**
     * Returns the page of the first link whose story id equals id. A link with a null story never
     * matches, so the result is null when there is no match or when the matched link has no page.
     */
    private fun getStoryPageTableById(id: Int, storyPdfTables: List<StoryPdfTable>): PdfTable? {
        val page = storyPdfTables.firstOrNull {
            it.story?.id == id
        }?.page
        return page
    }

    /**
     * The assignment compiles because a function returning StoryAdViewItem can stand in for one
     * returning BaseStoryViewItem.
     */
    val createAdViewItem:
        (IssueInformation, StoriesTable, AdsTable) -> BaseStoryViewItem = AdViewItemFactory

    val createThankYouViewItem:
        (IssueInformation) -> BaseStoryViewItem = ThankYouViewItemFactory

    /**
     * Keeps only ads whose index is strictly greater than the story's, in the order of
     * storyTable.ads. For example, with story index 5 and ad indexes 3, 5 and 7, only the ad at 7
     * is returned. A null or empty ads list gives an empty result.
     */
    fun createAfterAdViewItemList(issueInfo: IssueInformation, storyTable: StoriesTable): List<BaseStoryViewItem> {
        val baseStoryViewList: MutableList<BaseStoryViewItem> = mutableListOf()

        storyTable.ads?.takeIf { it.isNotEmpty() }?.forEach { adTable ->
            if (adTable.index > storyTable.index) {
                baseStoryViewList.add(createAdViewItem(issueInfo, storyTable, adTable))
            }
        }
        return baseStoryViewList
    }

    /**
     * Mirror of createAfterAdViewItemList with a strict less-than test. With the same story index
     * 5, this returns the ad at 3. The ad at 5 lands in neither list.
     */
    fun createBeforeAdViewItemList(issueInfo: IssueInformation, storyTable: StoriesTable): List<BaseStoryViewItem> {
        val baseStoryViewList: MutableList<BaseStoryViewItem> = mutableListOf()

        storyTable.ads?.takeIf { it.isNotEmpty() }?.forEach { adTable ->
            if (adTable.index < storyTable.index) {
                baseStoryViewList.add(createAdViewItem(issueInfo, storyTable, adTable))
            }
        }
        return baseStoryViewList
    }
}
