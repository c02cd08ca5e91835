/*
 * Adapts CatalogApi's compact list to the ArticlesApi contract. getArticlesContent fetches one
 * page, and a private extension maps each nested item into an ArticleItemDto. Missing text fields
 * become empty strings and a missing reading time becomes 0. Slots with no source field are passed
 * as null.
 */
package app.auth.gigya

import com.calnovo.services.model.response.ArticleItemDto
import com.calnovo.services.model.response.ArticleItemMetaDto
import com.calnovo.services.model.response.ArticleItemRelatedIssueDto
import com.calnovo.services.model.response.CompactListItemDto
import javax.inject.Inject
import app.network.api.ArticlesApi
import app.network.api.CatalogApi

class FeaturedArticlesServiceImpl
@Inject constructor(
    private val newsstandsService: CatalogApi
) : ArticlesApi {
    // Builds a new list in source order; a null items list yields an empty list rather than an
    // error.
    private fun CompactListItemDto<List<CompactListItemDto<Any>>>.toArticleItems(): List<ArticleItemDto> =
        mutableListOf<ArticleItemDto>().apply {
            // Thumbnail width, height and aspect ratio stay null when an item has no thumbnail.
            items?.forEach { articleDto ->
                add(ArticleItemDto(
                    articleDto.id,
                    articleDto.title.orEmpty(),
                    articleDto.subtitle.orEmpty(),
                    null,
                    articleDto.image.orEmpty(),
                    ArticleItemRelatedIssueDto(
                        articleDto.rootId,
                        articleDto.rootTitle.orEmpty(),
                        articleDto.parentId,
                        articleDto.parentTitle.orEmpty()
                    ),
                    null,
                    null,
                    null,
                    null,
                    ArticleItemMetaDto(
                            articleDto.meta?.readingTime ?: 0,
                        articleDto.meta?.excerpt.orEmpty(),
                    ),
                        articleDto.thumbnail?.width,
                        articleDto.thumbnail?.height,
                        articleDto.thumbnail?.aspectRatio
                ))
            }
        }

    // The tag argument is not forwarded; only page, query, limit and offset reach getCompactList.
    override suspend fun getArticlesContent(
        tag: String,
        page: Int,
        query: String,
        limit: Int,
        offset: Int
    ): List<ArticleItemDto> =
        newsstandsService.getCompactList(page, query, limit, offset).toArticleItems()
}
