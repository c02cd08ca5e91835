package com.calnovo.sdk

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo

/**
 * This operations will open Reader for different scenarios.
 */
interface CalnovoProReader {

    /**
     * Open entitled issues in reader.
     */
    @Throws(CalnovoException::class)
    suspend fun openReader(issueId: Int)

    /**
     * Open entitled issues in reader at specific page.
     */
    @Throws(CalnovoException::class)
    suspend fun openReaderByPage(issueId: Int, pageNumber: Int)

    /**
     * Open entitled issues in reader at specific story.
     */
    @Throws(CalnovoException::class)
    suspend fun openReaderByStory(issueId: Int, storyId: Int)

    /**
     * Open article by publication, issue and article in reader.
     */
    @Throws(CalnovoException::class)
    suspend fun openArticle(publicationId: Int,
                            articleId: Int,
                            listId: String? = null,
                            isFeaturedArticle: Boolean = false,
                            info: MeteredPaywallInfo? = null)

    /**
     * Open article by publication, issue and article in reader.
     */
    @Throws(CalnovoException::class)
    suspend fun openArticle(publicationId: String,
                            issueId: String,
                            articleId: String?)

}
