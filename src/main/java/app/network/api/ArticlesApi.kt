/*
 * Declares one suspending article fetch in which only issueId is required; the other filters
 * default to an empty string or zero.
 */
package app.network.api

import com.calnovo.services.model.response.ArticleItemDto

interface ArticlesApi{
    suspend fun getArticlesContent(
        section: String = "",
        offset : Int = 0,
        filter : String = "",
        count : Int = 0,
        issueId: Int
    ): List<ArticleItemDto>
}
