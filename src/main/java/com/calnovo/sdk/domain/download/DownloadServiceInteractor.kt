/*
 * Checks an issue download request, hands it to the downloader launcher and builds the
 * IssueInformation that describes the issue. Validation errors become ContentError, and a
 * connection that may not be used for downloading becomes MobileDataDownloadNotAllowed. The other
 * methods pass listener registration and start and stop requests straight to the launcher.
 */
package com.calnovo.sdk.domain.download

import com.calnovo.core.domain.exception.CalnovoErrorType.ContentError
import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher

class DownloadServiceInteractor constructor(
    private val connectivityRepository: ConnectivityRepository,
    private val downloaderLauncher: DownloaderLauncher,
    private val readerConfigurationRepository: ReaderConfigurationRepository
) {

    /**
     * Wi-Fi is always acceptable. Any other connection is acceptable only when the reader
     * configuration allows downloading.
     */
    private fun isActiveConnectionAllowed() =
        connectivityRepository.isWifi() || readerConfigurationRepository.isDownloadAllowed()

    private fun validateDownloadInformation(downloadIssueRequest: DownloadIssueRequest) {
        with(downloadIssueRequest) {
            // A format is usable only when the request both has it and allows it. Example: hasPDF
            // true with allowPDF false, and hasXML false, leaves nothing usable and throws.
            if ((hasPDF().not() || allowPDF().not()) && (hasXML().not() || allowXML().not())) {
                throw IllegalArgumentException(
                    "Invalid download request. Download data not found (no PDF nor XML)")
            } else {
                // A usable PDF needs a non-empty page list, and every page needs a non-empty src.
                // The first empty src throws and names that page's index.
                if (hasPDF() && allowPDF()) {
                    if (pages.isNullOrEmpty()) {
                        throw IllegalArgumentException(
                            "Invalid download request. PDF pages information not found")
                    }
                    pages.forEach { page ->
                        page.apply {
                            if (src.isEmpty()) {
                                throw IllegalArgumentException(
                                    "Invalid download request. PDF page URL not valid (\"$src\")" +
                                        " at index $index")
                            }
                        }
                    }
                }
                // For XML only the presence of stories is checked; their contents are not
                // validated.
                if (hasXML() && allowXML()) {
                    if (stories.isNullOrEmpty()) {
                        throw IllegalArgumentException(
                            "Invalid download request. HTML stories information not found")
                    }
                }
            }
        }
    }

    fun downloadIssue(downloadIssueRequest: DownloadIssueRequest): IssueInformation {
        try {
            validateDownloadInformation(downloadIssueRequest)
        } catch (exception: IllegalArgumentException) {
            // The IllegalArgumentException is turned into ContentError for this issue, and a
            // missing message gets a generic text.
            throw ContentError(downloadIssueRequest.issueId, exception.message ?: "Error validating download information")
        }

        // The request goes to the launcher before the connection check, so the
        // MobileDataDownloadNotAllowed below is thrown after the launcher has received it.
        downloaderLauncher.download(downloadIssueRequest)

        if (isActiveConnectionAllowed().not()) {
            throw MobileDataDownloadNotAllowed()
        }

        // Stories and ads together; a null list adds 0. Example: 20 stories and null ads gives
        // totalArticles 20.
        val size = downloadIssueRequest.run {
            (stories?.size ?: 0) + (ads?.size ?: 0)
        }

        // Unnamed arguments are positional and must stay in the order of IssueInformation's
        // constructor parameters.
        val info = IssueInformation(
            publicationId = downloadIssueRequest.publicationId,
            issueId = downloadIssueRequest.issueId,
            legacyId = downloadIssueRequest.issueLegacyId,
            totalPages = downloadIssueRequest.pages.size,
            totalArticles = size,
            publicationName = downloadIssueRequest.publicationName,
            publishedDate = downloadIssueRequest.publishDate,
            issueName = downloadIssueRequest.issueName,
            coverUrl = downloadIssueRequest.coverImage,
            false,
            false,
            articlesDownloaded = downloadIssueRequest.run {
                // These flags record which formats were requested and permitted, matching the
                // rules used in validation.
                allowXML() && hasXML()
            },
            pdfDownloaded = downloadIssueRequest.run {
                allowPDF() && hasPDF()
            },
            null,
            false,
            null,
            null,
            isRightToLeft = downloadIssueRequest.isRightToLeft)

        return info
    }

    /**
     * This and the next methods only delegate to the launcher; no extra state is kept here.
     */
    fun registerDownloaderStatus(listener: DownloaderListener) {
        downloaderLauncher.registerDownloaderStatus(listener)
    }

    fun startDownloader() {
        downloaderLauncher.resumeDownloads()
    }

    fun stopDownloader() = downloaderLauncher.stopCurrentDownload()

    fun unregisterDownloaderStatus(listener: DownloaderListener) {
        downloaderLauncher.unregisterDownloaderStatus(listener)
    }
}
