/*
 * Fetches one story's details from CalnovoApi for the ArticleRepository interface. The request
 * runs inside retryIO, and its response is unwrapped with unwrapOrThrow, so callers receive a
 * StoryDetailsDto directly.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.model.StoryDetailsDto
import com.calnovo.sdk.domain.repository.ArticleRepository
import coroutine.retryIO
import network.response.unwrapOrThrow

/**
 * Holds no state besides the API client, so each call is independent of earlier ones.
 */
internal class ArticleRepositoryImpl(
    private val calnovoApi: CalnovoApi
) : ArticleRepository {

    /**
     * Errors reach the caller as CalnovoException rather than as a failed response.
     */
    @Throws(CalnovoException::class)
    override suspend fun getArticle(
        newsstandId: Int,
        issueId: Int,
        storyId: Int,
        userId: Long?,
        isMeteredPaywallEnabled: Boolean,
    ): StoryDetailsDto {
        // The user id is sent as text, or as null when absent. The two literal true arguments are
        // the same on every call, and only the paywall flag comes from the caller.
        return retryIO {
            calnovoApi.requestArticle(
                newsstandId,
                issueId,
                storyId,
                userId?.toString(),
                true,
                true,
                isMeteredPaywallEnabled
            ).unwrapOrThrow()
        }
    }
}
