package com.calnovo.sdk.domain.repository

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.data.webservice.model.StoryDetailsDto

/**
 * Class responsible for all Article-related network requests.
 */

interface ArticleRepository {

    /**
     * Request the HTMLs of a story from the server.
     *
     * @param pageId (optional) Page ID
     */
    @Throws(CalnovoException::class)
    suspend fun getArticle(
        newsstandId: Int,
        issueId: Int,
        storyId: Int,
        userId: Long?,
        meteredPaywallEnabled: Boolean
    ): StoryDetailsDto
}
