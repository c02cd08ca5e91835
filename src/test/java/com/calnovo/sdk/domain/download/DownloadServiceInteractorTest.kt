/*
 * Checks the gate in DownloadServiceInteractor that runs before a download is queued. The
 * connectivity and reader-configuration answers follow the wifi and mobileDataAllowed fields, and
 * every request passed to the launcher is recorded in launched. Each test sets those fields and
 * calls downloadIssue. It then checks the returned information, the thrown CalnovoErrorType or
 * what was queued. JUnit builds a new instance for each test, so the fields always start false and
 * the list starts empty.
 */
package com.calnovo.sdk.domain.download

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.data.webservice.model.AdDto
import com.calnovo.sdk.data.webservice.model.IssuePdfImageAdDto
import com.calnovo.sdk.data.webservice.model.PageDto
import com.calnovo.sdk.data.webservice.model.StoryDto
import com.calnovo.sdk.data.webservice.model.TemplateDto
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.util.Date

/**
 * J49: a download request is checked before it is queued, and mobile data is refused unless the
 * "use mobile data" setting allows it.
 */
class DownloadServiceInteractorTest {

    private val launched = mutableListOf<DownloadIssueRequest>()
    private var wifi = false
    private var mobileDataAllowed = false

    /**
     * Connectivity always reports connected, and with wifi false the network counts as mobile
     * data, so a test that leaves wifi alone exercises the mobile-data rule.
     */
    private val interactor = DownloadServiceInteractor(
        object : ConnectivityRepository {
            override fun isConnected() = true
            override fun isWifi() = wifi
            override fun isMobileData() = !wifi
        },
        object : DownloaderLauncher {
            override fun download(downloadIssueRequest: DownloadIssueRequest) { launched += downloadIssueRequest }
            override fun resumeDownloads() = Unit
            override fun stopCurrentDownload() = false
            override fun registerDownloaderStatus(listener: DownloaderListener) = Unit
            override fun unregisterDownloaderStatus(listener: DownloaderListener) = Unit
        },
        object : ReaderConfigurationRepository {
            override fun isBookmarksEnabled() = true
            override fun isDownloadAllowed() = mobileDataAllowed
            override fun isPdfReadingModeEnabled() = true
            override fun isTextReadingModeEnabled() = true
        }
    )

    /**
     * The arguments are positional, so allowPdf and allowXml must stay in the tenth and eleventh
     * places if the parameters of DownloadIssueRequest change.
     */
    private fun request(allowPdf: Boolean = true, allowXml: Boolean = true) = DownloadIssueRequest(
        10, 1002, 1002, "Cooking Today", "July 2024", "cover", Date(), true, true, allowPdf, allowXml,
        listOf(PageDto(0, "1", "page_1.pdf", "thumb")),
        listOf(StoryDto(5001, "Pasta", "intro", "<p>Pasta</p>", 1, "1", "1", "img", emptyList(),
            TemplateDto(emptyList(), emptyList(), emptyList()))),
        null, listOf(AdDto(1, 50010, 5001, "1", IssuePdfImageAdDto("ad.png", "about.html"), "1")),
        false, 501L, 2
    )

    @Test
    fun onWifiTheIssueIsQueuedWithItsStoriesAndAds() {
        wifi = true
        val info = interactor.downloadIssue(request(allowXml = false))

        assertEquals(listOf(1002), launched.map { it.issueId })
        assertEquals(2, info.totalArticles)
        // With allowXml false and allowPdf true, only the PDF part is expected to be flagged.
        assertTrue(info.pdfDownloaded && !info.articlesDownloaded)
    }

    @Test(expected = CalnovoErrorType.MobileDataDownloadNotAllowed::class)
    fun mobileDataIsRefusedWhenTheSettingIsOff() {
        // Here wifi and mobileDataAllowed are both false, so mobile data is in use and the setting
        // refuses it.
        interactor.downloadIssue(request())
    }

    @Test
    fun mobileDataIsUsedWhenTheSettingIsOn() {
        // Here wifi stays false, so the download passes only through the mobile-data setting.
        mobileDataAllowed = true
        assertEquals(1002, interactor.downloadIssue(request()).issueId)
    }

    @Test
    fun aRequestWithNoAllowedFormatIsAContentErrorAndNotQueued() {
        // Wifi is on, so the connectivity check passes and the ContentError can only come from the
        // empty choice of formats.
        wifi = true
        try {
            interactor.downloadIssue(request(allowPdf = false, allowXml = false))
            // fail throws an AssertionError, which the ContentError catch does not take, so a
            // request that is accepted fails the test.
            fail("a request with neither PDF nor text allowed must be refused")
        } catch (e: CalnovoErrorType.ContentError) {
            // An empty launched list shows that the check runs before anything is handed to the
            // launcher.
            assertTrue(launched.isEmpty())
        }
    }
}
