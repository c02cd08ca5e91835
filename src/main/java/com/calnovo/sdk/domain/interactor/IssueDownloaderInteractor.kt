/*
 * Builds a DownloadIssueRequest for one issue and passes finished requests to the download
 * service. getDownloadIssueRequest records the id as in progress, fetches the issue details and
 * content metadata on the IO dispatcher, and hands both to handleResponse. handleResponse clears
 * the in-progress entry, applies any pending cancel, and checks that at least one allowed content
 * type is present and not empty. cancelDownload only marks ids that are still in progress, so a
 * cancel takes effect when handleResponse runs and surfaces as a CancellationException. The two id
 * lists are shared state read and changed by these methods.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.IssueRepository
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The binding value that means right-to-left; handleResponse sets isRightToLeftComicType only when
 * binding equals it, so every other value gives false.
 */
private const val BINDING_RIGHT_TO_LEFT = 1

class IssueDownloaderInteractor
constructor(
    private val issueRepository: IssueRepository,
    private val userRepository: UserRepository,
    private val downloadIssueRequestFactory: DownloadIssueRequestFactory,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val pdfPasswordRepository: PdfPasswordRepository,
) {

    // Ids marked by cancelDownload while their fetch is running; shouldCancelDownload consumes one
    // entry each time it throws.
    @Suppress("SameParameterValue")
    private var issuesPendingToCancel = arrayListOf<Int>()
    // Ids added at the start of getDownloadIssueRequest and removed on failure or in
    // handleResponse; each removal takes out only one occurrence.
    private var issuesBeingDownloaded = arrayListOf<Int>()

    // Clears the in-progress entry before the cancel check, so a cancelled issue is no longer
    // counted as downloading even though this method then throws.
    private fun handleResponse(
        issueDetailsDto: IssueDetailsDto,
        metadataResponseDto: IssueMetadataDto
    ): DownloadIssueRequest {
        removeFromDownloadingList(issueDetailsDto.id)
        shouldCancelDownload(issueDetailsDto.id)

        val hasPdf = issueDetailsDto.hasPdf
        val hasStories = issueDetailsDto.hasXml
        val allowPdf = issueDetailsDto.publication.isAllowPdf
        val allowStories = issueDetailsDto.publication.isAllowXml

        // Throws unless PDF or stories are both present and allowed. For example, hasPdf=true,
        // allowPdf=false and hasXml=false throws here.
        if ((!hasPdf || !allowPdf) && (!hasStories || !allowStories)) {
            throw CalnovoErrorType.ContentError("Metadata is not valid")
        }
        // Only an empty list throws: a null pages list passes, because null == 0 is false.
        if (hasPdf && allowPdf && metadataResponseDto.pages?.size == 0) {
            throw CalnovoErrorType.ContentError("PDF is empty.")
        }
        if (hasStories && allowStories && metadataResponseDto.stories?.size == 0) {
            throw CalnovoErrorType.ContentError("XML is empty.")
        }

        // The raw has and allow flags are passed separately, and the auto-login type is always
        // USER.
        return downloadIssueRequestFactory.create(
            publicationId = issueDetailsDto.publication.id,
            issueId = issueDetailsDto.id,
            legacyIssueId = issueDetailsDto.legacyIssueId,
            publicationTitle = issueDetailsDto.publication.name,
            title = issueDetailsDto.name,
            cover = issueDetailsDto.coverImage,
            publishDate = issueDetailsDto.publishDate,
            hasPdf = issueDetailsDto.hasPdf,
            hasStories = issueDetailsDto.hasXml,
            allowPdf = issueDetailsDto.publication.isAllowPdf,
            allowStories = issueDetailsDto.publication.isAllowXml,
            pages = metadataResponseDto.pages,
            stories = metadataResponseDto.stories,
            sections = metadataResponseDto.sections,
            ads = metadataResponseDto.ads,
            isRightToLeftComicType = issueDetailsDto.binding == BINDING_RIGHT_TO_LEFT,
            userId = userRepository.userId,
            autoLoginTypeId = UserRepositoryImpl.SdkUserAuthType.USER.value
        )
    }

    // Removes the first matching id; an id that is absent is ignored.
    private fun removeFromDownloadingList(issueId: Int) {
        if (issuesBeingDownloaded.contains(issueId)) {
            val index = issuesBeingDownloaded.indexOfFirst { it == issueId }
            if (index != -1) {
                issuesBeingDownloaded.removeAt(index)
            }
        }
    }

    // Returns nothing. It throws when the id is marked, after first removing one mark, so a later
    // request for the same id is not cancelled by that mark.
    private fun shouldCancelDownload(issueId: Int) {
        if (issuesPendingToCancel.contains(issueId)) {
            val index = issuesPendingToCancel.indexOfFirst { pend -> pend == issueId }
            if (index != -1) {
                issuesPendingToCancel.removeAt(index)
            }
            throw CalnovoErrorType.CancellationException("Download has been canceled")
        }
    }

    // Only issues currently being fetched can be marked; the cancel is applied in handleResponse
    suspend fun cancelDownload(issueId: Int) {
        if (issuesBeingDownloaded.contains(issueId)) {
            issuesPendingToCancel.add(issueId)
        }
    }

    // Delegates directly; the request normally comes from getDownloadIssueRequest.
    suspend fun downloadIssue(request: DownloadIssueRequest): IssueInformation =
        downloadServiceInteractor.downloadIssue(request)

    suspend fun getDownloadIssueRequest(issueId: Int): DownloadIssueRequest {
        // Added before any network call, so cancelDownload can mark this id while the fetch is
        // running.
        issuesBeingDownloaded.add(issueId)

        // Any exception from the fetches or the password lookup removes the id from the
        // in-progress list and is then rethrown.
        val (detailsResponseDto, metadataResponseDto) = try {
        val detailsResponseDto = withContext(Dispatchers.IO) {
            issueRepository.getIssueDetail(userRepository.newsstandId, issueId)
        }

        val metadataResponseDto = withContext(Dispatchers.IO) {
            // A userId of -1 is sent as null.
            try {
                issueRepository.getIssueContent(
                    userRepository.newsstandId,
                    issueId,
                    if (userRepository.userId != -1L) userRepository.userId else null
                )
            } catch (e: CalnovoException) {
                // Only ApiError with code 400 or 403 is converted to AccessDenied, carrying the
                // user id as a string; every other exception is rethrown unchanged.
                when (e) {
                    is CalnovoErrorType.ApiError -> {
                        // Bad request and forbidden responses are reported as denied access
                        when (e.httpCode) {
                            400,
                            403 -> {
                                throw CalnovoErrorType.AccessDenied(userRepository.userId.toString())
                            }
                            else -> {
                                throw e
                            }
                        }
                    }
                    else -> throw e
                }
            }
        }

        val hasPdf: Boolean = detailsResponseDto.hasPdf
        val allowPdf: Boolean = detailsResponseDto.publication.isAllowPdf

        // The password is requested only when the PDF is both present and allowed; its result is
        // not used here.
        if (hasPdf && allowPdf) {
            pdfPasswordRepository.getPdfPassword(issueId)
        }
        detailsResponseDto to metadataResponseDto
        } catch (e: Exception) {
            removeFromDownloadingList(issueId)
            throw e
        }

        // Runs outside the try, so its errors are not caught here; it removes the id from the
        // in-progress list itself.
        return handleResponse(detailsResponseDto, metadataResponseDto)
    }
}
