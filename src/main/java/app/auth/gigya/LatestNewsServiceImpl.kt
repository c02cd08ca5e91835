/*
 * Turns the latest news feed into ArticleItemDto entries for the articles API. The feed url is
 * read from the configuration repository on every call, and limit is the only other argument sent
 * with it.
 */
package app.auth.gigya

import app.network.api.ArticlesApi
import com.calnovo.services.api.LatestNewsApi
import com.calnovo.services.model.response.ArticleItemDto
import config.ConfigurationRepository
import network.RetrofitAdapter2

/**
 * Builds latest news from the feed at the configured latest news url: stories without a related
 * issue, opened by their url.
 */
class LatestNewsServiceImpl(
    retrofitAdapter: RetrofitAdapter2,
    private val configurationRepository: ConfigurationRepository
) : ArticlesApi {

    /**
     * Built once from the adapter when this service is created, then reused for every request.
     */
    private val latestNewsApi: LatestNewsApi = retrofitAdapter.latestNewsApi()

    // Latest news is a single page; the page size comes last, as ArticlesInteractor passes it.
    override suspend fun getArticlesContent(
        tag: String,
        page: Int,
        query: String,
        count: Int,
        limit: Int
    ): List<ArticleItemDto> =
        latestNewsApi.getLatestNews(configurationRepository.getLatestNewsUrl(), limit).latestsNewsList.map {
            // Each feed entry maps field for field, and both dates are multiplied by 1000, so a
            // feed value of 5 becomes 5000. The thumbnail, width and height all come from the
            // entry's image.
            ArticleItemDto(
                title = it.title,
                thumbnail = it.image.source,
                contentUrl = it.url,
                author = it.author,
                category = it.category,
                modifiedDate = it.modificationDate * 1000,
                width = it.image.width,
                height = it.image.height,
                publicationDate = it.publicationDate * 1000
            )
        }
}
