/*
 * Fetches issue content and issue details from CalnovoApi, each inside retryIO and unwrapped with
 * unwrapOrThrow. The application id is fixed when the repository is built and is added to every
 * content request.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.domain.repository.IssueRepository
import coroutine.retryIO
import network.response.unwrapOrThrow

internal class IssueRepositoryImpl(
    private val calnovoApi: CalnovoApi,
    private val applicationId: Int
) : IssueRepository {

    /**
     * The user id goes out as text, or as null when absent, together with a fixed true argument.
     * The detail request below takes only the newsstand and issue ids.
     */
    @Throws(CalnovoException::class)
    override suspend fun getIssueContent(newsstandId: Int, issueId: Int, userId: Long?): IssueMetadataDto =
        retryIO {
            calnovoApi.requestIssueContent(
                newsstandId,
                issueId,
                applicationId,
                userId?.toString(),
                true
            ).unwrapOrThrow()
        }

    @Throws(CalnovoException::class)
    override suspend fun getIssueDetail(newsstandId: Int, issueId: Int): IssueDetailsDto =
        retryIO { calnovoApi.requestIssueDetail(newsstandId, issueId).unwrapOrThrow() }
}
