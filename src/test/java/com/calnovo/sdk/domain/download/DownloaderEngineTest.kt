/*
 * Runs DownloaderEngine under Robolectric against a real DatabaseRepositoryImpl and
 * FileSystemRepositoryImpl. The results are read back through the database queries and through
 * SdkContentProviderImpl. setUp wires the engine with the same database and file system that the
 * assertions read, so the counts and the issue see exactly what addNewDownloads wrote. Each test
 * stores one request for issue 1002 and checks the stored rows, the queued files, or how the
 * pending counts change as files complete.
 */
package com.calnovo.sdk.domain.download

import android.app.Application
import com.calnovo.sdk.data.connectivity.ConnectivityRepositoryImpl
import com.calnovo.sdk.data.content.SdkContentProviderImpl
import com.calnovo.sdk.data.database.DatabaseHelper
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl
import com.calnovo.sdk.data.filesystem.FileSystemRepositoryImpl
import com.calnovo.sdk.data.webservice.model.AdDto
import com.calnovo.sdk.data.webservice.model.ImageDto
import com.calnovo.sdk.data.webservice.model.IssuePdfImageAdDto
import com.calnovo.sdk.data.webservice.model.PageDto
import com.calnovo.sdk.data.webservice.model.SectionDto
import com.calnovo.sdk.data.webservice.model.StoryDto
import com.calnovo.sdk.data.webservice.model.StorySectionDto
import com.calnovo.sdk.data.webservice.model.TemplateDto
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
import com.calnovo.sdk.domain.repository.HtmlRepositoryImpl
import com.calnovo.sdk.domain.repository.ReaderSearchRepositoryImpl
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

private const val FILES = "http://localhost:47811/files/"

/**
 * J49: a download request is stored in the SDK database (issue, pages, stories, ads), each file
 * is queued in download_metadata, and the stored issue reads back as IssueInformation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloaderEngineTest {

    private lateinit var database: DatabaseRepositoryImpl
    private lateinit var fileSystem: FileSystemRepositoryImpl
    private lateinit var engine: DownloaderEngine

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        database = DatabaseRepositoryImpl(DatabaseHelper(app, 77))
        fileSystem = FileSystemRepositoryImpl(app)
        // The search repository is built over the same database and file system as the engine, so
        // all writes land in one store.
        val search = ReaderSearchRepositoryImpl(HtmlCleanerInteractor(HtmlRepositoryImpl()), database, fileSystem)
        engine = DownloaderEngine(database, ConnectivityRepositoryImpl(app), fileSystem, search)
    }

    /**
     * hasPdf is the eighth positional argument. The two pages share one thumbnail URL, and the
     * story and the ad both point at page "2".
     */
    private fun request(hasPdf: Boolean = true) = DownloadIssueRequest(
        10, 1002, 1002, "Cooking Today", "July 2024", FILES + "cover_1002.png", Date(),
        hasPdf, true, true, true,
        listOf(PageDto(0, "1", FILES + "page_1002_1.pdf", FILES + "cover_1002.png"),
            PageDto(1, "2", FILES + "page_1002_2.pdf", FILES + "cover_1002.png")),
        listOf(StoryDto(5001, "10 quick pasta recipes", "intro", "<p>Pasta</p>", 1, "2", "2",
            FILES + "story_5001.png", listOf(ImageDto(FILES + "story_5001.png")), TemplateDto(emptyList(), emptyList(), emptyList()))),
        listOf(SectionDto(1, "Recipes", listOf(StorySectionDto(5001)))),
        listOf(AdDto(1, 50010, 5001, "2", IssuePdfImageAdDto(FILES + "ad_1.png", FILES + "about.html"), "2")),
        false, 501L, 2
    )

    @Test
    fun storesTheIssueAndQueuesEveryFile() {
        assertTrue(engine.addNewDownloads(request()))

        val issue = database.getIssue(1002)!!
        assertEquals("Cooking Today", issue.publication.name)
        assertEquals(2, issue.pages.size)
        // sectionName comes from the SectionDto that lists story 5001 under its title, and the ad
        // reaches the story through its story id 5001.
        assertEquals("Recipes", issue.stories.first().sectionName)
        assertEquals(1, issue.stories.first().ads.size)
        // two pages, one shared thumbnail per page, one story image, one ad
        assertEquals(6L, database.getTotalDownloads(10, 1002))
        assertEquals(2L, database.getPendingPagesCount(10, 1002))
        assertEquals(1L, database.getPendingStoriesCount(10, 1002))
        assertEquals(1L, database.getPriorityDownloadsCount())
        // The story sits on page "2". Page indexes start at 0, so the first page entry with
        // stories has index 1, and adding one gives 2.
        assertEquals(2, database.getStoriesPerPageOnIssue(1002).first().page.index + 1)

        val info = SdkContentProviderImpl(database, fileSystem,
            ReaderSearchRepositoryImpl(HtmlCleanerInteractor(HtmlRepositoryImpl()), database, fileSystem))
            .getIssueInformation(1002)
        assertNotNull(info)
        assertEquals(2, info!!.numPdfPages)
        assertTrue(info.isAllowPdf && info.isAllowHtml)
        // No file has completed yet, so the issue is not fully downloaded, and ownerId carries the
        // 501L passed in the request.
        assertFalse(info.isFullDownloaded)
        assertEquals(501L, info.ownerId)
    }

    @Test
    fun aFinishedFileLeavesThePendingCounts() {
        engine.addNewDownloads(request())
        // The pending-page count follows the type 0 entries. Marking those entries done drops that
        // count from 2 to 0, while the story count stays at 1.
        database.getPendingDownloadFiles(10, 1002).filter { it.type == 0 }.forEach {
            it.completed = true
            // Each change is written back through updateDownloadMetadataTable, because the counts
            // are read from the table and not from the objects in memory.
            database.updateDownloadMetadataTable(it)
        }
        assertEquals(0L, database.getPendingPagesCount(10, 1002))
        assertEquals(1L, database.getPendingStoriesCount(10, 1002))
    }

    @Test
    fun aTextOnlyIssueQueuesNoPages() {
        // With hasPdf false, the two PageDto entries in the request are neither stored nor queued.
        engine.addNewDownloads(request(hasPdf = false))
        assertEquals(0L, database.getPendingPagesCount(10, 1002))
        assertTrue(database.getIssue(1002)!!.pages.isEmpty())
    }
}
