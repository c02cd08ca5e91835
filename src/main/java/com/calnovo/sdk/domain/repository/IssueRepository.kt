package com.calnovo.sdk.domain.repository

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto

/**
 * Class responsible for all Issue-related network requests.
 */
interface IssueRepository {

    /**
     * Request the details of an Issue from the server.
     */
    @Throws(CalnovoException::class)
    suspend fun getIssueDetail(
        publicationId: Int,
        issueId: Int
    ): IssueDetailsDto

    /**
     * Request the content metadata of an Issue from the server.
     */
    @Throws(CalnovoException::class)
    suspend fun getIssueContent(
        publicationId: Int,
        issueId: Int,
        lastModified: Long?
    ): IssueMetadataDto
}
