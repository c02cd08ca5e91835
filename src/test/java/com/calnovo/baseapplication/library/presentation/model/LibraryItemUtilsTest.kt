/*
 * Tests the library list helpers on three fixed issues: the text search `filterBy`, the archived,
 * not-archived and downloaded tab predicates, the three `SortOption` orderings, and
 * `getSortingFrom`, which maps a saved index back to an option. Each sort call is typed with the
 * source item type and `LibraryIssueItem`. Title sorting returns `PublicationIssuesView` groups,
 * while the date sorts return one entry per issue.
 */
package com.calnovo.baseapplication.library.presentation.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** J51 and the library tabs: search, tab filters and the three sort options of the library lists. */
class LibraryItemUtilsTest {

    /**
     * Builds an `IssueItem` whose id and legacy id both equal `issueId`, and whose dates come from
     * epoch milliseconds. Only the archived flag and the download state vary between fixtures.
     */
    private fun issue(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
        name: String,
        published: Long,
        entitled: Long,
        archived: Boolean = false,
        status: DownloadState = DownloadState.NotDownloaded
    ) = IssueItem(
        id = issueId, issueId = issueId, publicationId = publicationId, issueLegacyId = issueId,
        name = name, publicationName = publicationName, coverImage = "", publishDate = Date(published),
        entitledAt = Date(entitled), isHasPdf = true, isHasXml = false, isAllowPdf = true,
        isAllowXml = false, isExpired = false, isArchived = archived, downloadStatus = status
    )

    /**
     * Issue 1 (publication 10) has publish 300 and entitled 100. Issue 2 (publication 20,
     * archived) has publish 100 and entitled 300. Issue 3 (publication 10, downloaded) has 200 for
     * both. Each of the two date sorts therefore gets a distinct order.
     */
    private val items: List<LibraryItem> = listOf(
        issue(1, 10, "Garden Monthly", "March", published = 300, entitled = 100),
        issue(2, 20, "Auto Weekly", "Spring Special", published = 100, entitled = 300, archived = true),
        issue(3, 10, "Garden Monthly", "April", published = 200, entitled = 200,
            status = DownloadState.Downloaded)
    )

    @Test
    fun searchMatchesPublicationOrIssueNameIgnoringCaseAndKeepsThePublicationFilter() {
        // "garden" matches only the publication name of issues 1 and 3, whatever its case, and the
        // results keep the source list order.
        assertEquals(listOf(1, 3), items.filterBy("garden").map { it.issueId })
        assertEquals(listOf(2), items.filterBy("SPRING").map { it.issueId })
        // An empty query keeps every item.
        assertEquals(listOf(1, 2, 3), items.filterBy("").map { it.issueId })
        // The publication id narrows the search: "april" is found in publication 10, but nothing
        // is found when the filter is publication 20.
        assertEquals(listOf(3), items.filterBy("april", publicationId = 10).map { it.issueId })
        assertTrue(items.filterBy("april", publicationId = 20).isEmpty())
    }

    @Test
    fun tabFiltersSplitArchivedAndDownloadedIssues() {
        assertEquals(listOf(2), items.filter(filterArchived).map { it.issueId })
        assertEquals(listOf(1, 3), items.filter(filterNotArchived).map { it.issueId })
        assertEquals(listOf(3), items.filter(filterDownloaded).map { it.issueId })
    }

    @Test
    fun sortsByPublishDateOrPurchaseDateNewestFirstAndGroupsByTitle() {
        val issues = items.filterIsInstance<IssueItem>()

        val byPublishDate = issues.sort<IssueItem, LibraryIssueItem>(SortOption.PublishDateSortOption)!!
        // Publish dates 300, 200 and 100, newest first, give issues 1, 3, 2.
        assertEquals(listOf(1, 3, 2), byPublishDate.map { it.issueId })

        val byPurchaseDate = issues.sort<IssueItem, LibraryIssueItem>(SortOption.AddedDateSortOption)!!
        // Entitled dates 300, 200 and 100 give issues 2, 3, 1.
        assertEquals(listOf(2, 3, 1), byPurchaseDate.map { it.issueId })

        val byTitle = issues.sort<IssueItem, LibraryIssueItem>(SortOption.TitleSortOption)!!
        // Titles are grouped per publication in alphabetical order, so the Garden Monthly group
        // holds both issue 1 and issue 3.
        assertEquals(listOf("Auto Weekly", "Garden Monthly"), byTitle.map { (it as PublicationIssuesView).publicationName })
        assertEquals(2, (byTitle[1] as PublicationIssuesView).size)
    }

    @Test
    fun titleSortOfAListOfTheGeneralItemTypeGivesOneViewPerPublication() {
        val byTitle = items.sort<LibraryItem, LibraryIssueItem>(SortOption.TitleSortOption)!!
        assertEquals(listOf("Auto Weekly", "Garden Monthly"), byTitle.map { (it as PublicationIssuesView).publicationName })
    }

    @Test
    fun sortedViewsHoldCopiesSoSelectingInTheListLeavesTheSourceItem() {
        val source = items.first() as IssueItem
        // One issue sorted by date yields one `SingleIssueView`. Selecting it must not change
        // `isSelected` on the source item.
        val view = listOf(source).sort<IssueItem, LibraryIssueItem>(SortOption.PublishDateSortOption)!!.single() as SingleIssueView
        view.issue.isSelected = true
        assertFalse(source.isSelected)
    }

    @Test
    fun savedSortIndexMapsBackToItsOptionAndUnknownFallsBackToPublishDate() {
        assertEquals(SortOption.PublishDateSortOption, getSortingFrom(0))
        assertEquals(SortOption.AddedDateSortOption, getSortingFrom(1))
        assertEquals(SortOption.TitleSortOption, getSortingFrom(2))
        // An index with no option, here 7, falls back to publish-date sorting.
        assertEquals(SortOption.PublishDateSortOption, getSortingFrom(7))
    }
}
