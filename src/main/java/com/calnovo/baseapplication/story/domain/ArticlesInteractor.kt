/*
 * Loads article lists for the explore tabs and reports explore analytics. A caller gets the tabs
 * from getArticlesTabsList and passes one to getArticlesContent with a page number. A latest-news
 * tab is fetched by its path. A featured tab is fetched for the current newsstand issue. The
 * subclass type decides which kind of tab is offered, and the tab ids from configuration drive the
 * tab list, the default tab and the paginator tracking.
 */
package com.calnovo.baseapplication.story.domain

import android.util.SparseArray
import app.network.api.ArticlesApi
import com.audiencemedia.app2445.R
import com.calnovo.services.model.response.ArticleItemDto
import analytics4.AnalyticsTracker
import app.resources2.ResourceProvider
import config.ConfigurationRepository
import content.feed.FeaturedArticlesTab
import content.feed.LatestNewsTab
import content.feed.Tab
import data.NewsstandsDatabaseRepository

abstract class ArticlesInteractor(
    private val articlesService: ArticlesApi,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val configurationRepository: ConfigurationRepository,
    resourcesRepository: ResourceProvider,
) {

    /**
     * Titles are resolved once, at construction, from the resource provider. The "free" key must
     * stay in this map because the fallback lookup below forces it non-null.
     */
    private var featuredArticlesTabMap: Map<String, FeaturedArticlesTab> = mapOf(
        "most_read" to FeaturedArticlesTab(
            title = resourcesRepository.getString(R.string.explore_tab_most_read),
            listCode = "most_read_articles"
        ),
        "trending" to FeaturedArticlesTab(
            title = resourcesRepository.getString(R.string.explore_tab_trending),
            listCode = "trending_articles"
        ),
        "free" to FeaturedArticlesTab(
            title = resourcesRepository.getString(R.string.explore_tab_free),
            listCode = "storefront_list_08"
        )
    )

    /**
     * The behaviour depends on the runtime subclass. NewsRepositoryInteractor offers only the
     * latest-news tab, and any other subclass offers the configured featured tabs.
     */
    private fun isLatestNews() = this is NewsRepositoryInteractor

    private suspend fun getArticlesForIssueOnPage(
        issueId: Int,
        listCode: String,
        page: Int,
        pageSize: Int
    ): List<ArticleItemDto> {
        // Tracking runs before the request, so a page is recorded even if the fetch throws.
        trackPagination(page)
        // Positional: edition code, issue id, list code, page, page size, as the service reads them.
        return articlesService.getArticlesContent(
            configurationRepository.getEditionCode(),
            issueId,
            listCode,
            page,
            pageSize
        )
    }

    private fun trackPagination(pageNumber: Int) {
        // The first page is not tracked. For example, page 3 sends the pagination action with the
        // value "3".
        if (pageNumber > 1) {
            calnovoAnalyticsRepository.trackAction(
                R.string.an_action_explore_pagination,
                SparseArray<String?>(1).apply {
                    put(R.string.an_param_pagination_number, pageNumber.toString())
                }
            )
        }
    }

    suspend fun getArticlesContent(
        tab: Tab,
        pageNumber: Int,
        pageSize: Int
    ): List<ArticleItemDto> {
        return when (tab) {
            is LatestNewsTab -> articlesService.getArticlesContent(tab.path, 0, "", 0, pageSize)
            is FeaturedArticlesTab -> {
                // This reads the newsstand record on every featured-tab fetch to get the issue the
                // list belongs to.
                val issueId = newsstandsDatabaseRepository.getNewsstandInfo().id
                getArticlesForIssueOnPage(issueId, tab.listCode, pageNumber, pageSize)
            }
        }
    }

    fun getArticlesTabsList(): List<Tab> {
        return when {
            // The edition code becomes the tab path that getArticlesContent later passes to the
            // service.
            isLatestNews() -> listOf(LatestNewsTab(configurationRepository.getEditionCode()))
            else -> configurationRepository.getTabIds().map { getFeaturedArticleTabFromId(it) }
        }
    }

    fun getDefaultTabId(): String {
        val tabIds = configurationRepository.getTabIds()
        // For example, ids ["trending","most_read"] with no override give "trending". An override
        // or an empty id list gives "free".
        return if (!configurationRepository.isTabOrderOverridden() && tabIds.isNotEmpty()) {
            tabIds[0]
        } else "free"
    }

    // Unknown tab ids fall back to the free articles tab.
    fun getFeaturedArticleTabFromId(id: String): FeaturedArticlesTab {
        // The !! cannot throw while the fixed "free" entry stays in the map, which is never
        // reassigned here.
        return featuredArticlesTabMap[id] ?: featuredArticlesTabMap["free"]!!
    }

    fun trackClickOnLatestNewsArticle(articleName: String) {
        calnovoAnalyticsRepository.trackClick(
            bodyId = R.string.an_click_latest_news_article_card,
            sparseArray = SparseArray<String?>(1).apply {
                put(R.string.an_param_latest_news_article_name, articleName)
            }
        )
    }

    fun trackLatestNewsScreen() {
        calnovoAnalyticsRepository.trackScreen(
            screenId = R.string.an_explore,
            marketingId = R.string.an_screen_latest_news
        )
    }

    fun trackPaginatorPosition(position: Int) {
        // The position is read as an index into the configured tab ids, matching the order of
        // getArticlesTabsList for featured tabs. Out-of-range positions and unknown ids report the
        // free source.
        val source = when (configurationRepository.getTabIds().getOrNull(position)) {
            "most_read" -> {
                com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_most_read
            }
            "trending" -> {
                com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_trending
            }
            else -> com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_free
        }
        calnovoAnalyticsRepository.trackAction(
            key = R.string.an_action_open_explore_tab,
            sparseArray = SparseArray<String?>(1).apply {
                // The source resource is turned into a tracking key by the analytics tracker
                // before it is sent as the list id.
                put(com.calnovo.sdk.R.string.an_param_list_id, calnovoAnalyticsRepository.getTrackingKey(source))
            }
        )
    }

    /**
     * The screenId string is sent as the list id parameter, not as the screen resource, which is
     * fixed.
     */
    fun trackScreen(screenId: String) {
        calnovoAnalyticsRepository.trackScreen(
            screenId = R.string.an_explore,
            marketingId = R.string.an_explore_screen,
            sparseArray = SparseArray<String?>(1).apply {
                put(com.calnovo.sdk.R.string.an_param_list_id, screenId)
            }
        )
    }
}
