/*
 * Runs search queries for the current newsstand and maps configured search options. Each search
 * loads newsstand info from the local database, sends its id with the query to the catalog API,
 * then maps the response.
 */
package com.calnovo.baseapplication.search.domain

import app.subscription.IssueItem
import config.ConfigurationRepository
import content.feed.StoryView
import data.NewsstandsDatabaseRepository
import com.calnovo.baseapplication.domain.mapper.mapSearchPublications
import com.calnovo.baseapplication.domain.mapper.mapSearchStories
import app.network.api.CatalogApi
import javax.inject.Inject

class SearchResultsInteractor @Inject constructor(
    private val newsstandsService: CatalogApi,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val configurationRepository: ConfigurationRepository
) {

    /**
     * Unknown strings fall back to PublicationsOption, so "foo" and "publications" both yield it;
     * duplicates and order are kept.
     */
    suspend fun getSearchOptions() = configurationRepository.getSearchOptions().map {
        when (it) {
            "articles" -> SearchOption.ArticlesOption
            "publications" -> SearchOption.PublicationsOption
            else -> SearchOption.PublicationsOption
        }
    }

    suspend fun searchPublications(query: String): List<IssueItem> =
        newsstandsDatabaseRepository.getNewsstandInfo()
            .let {
                newsstandsService.searchPublications(it.id, 1, 100, query)
            }
            .let { mapSearchPublications(it) }

    /**
     * Unlike searchPublications, only the newsstand id and query are sent, with no extra numeric
     * arguments.
     */
    suspend fun searchStories(query: String): List<StoryView> =
        newsstandsDatabaseRepository.getNewsstandInfo()
            .let {
                newsstandsService.searchStories(it.id, query)
            }
            .let { mapSearchStories(it) }
}
