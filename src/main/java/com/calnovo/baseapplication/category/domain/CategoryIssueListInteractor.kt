/*
 * Loads one page of a category's issues, and the current sorting decides where they come from.
 * When sorting is Recommended they come from the recommendation service; otherwise they come from
 * a catalog publication search limited to the stored newsstand. The sorting field is read on every
 * call, so changing it affects only later page loads. For the search, toNewsstandsSort turns the
 * other sortings into the sort string.
 */
package com.calnovo.baseapplication.category.domain

import com.calnovo.baseapplication.domain.mapper.mapSearchPublications
import com.calnovo.baseapplication.issue.domain.FilterableIssueListInteractor
import data.NewsstandsDatabaseRepository
import recommendation.RecommendationService
import app.network.api.CatalogApi
import app.sorting.IssueSorting
import app.subscription.IssueItem
import javax.inject.Inject

class CategoryIssueListInteractor @Inject constructor(
    private val newsstandsService: CatalogApi,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val recommendationsRepository: RecommendationService
) : FilterableIssueListInteractor(newsstandsService, newsstandsDatabaseRepository) {
    /**
     * Defaults to most popular; a new value takes effect on the next getIssues call.
     */
    var sorting: IssueSorting = IssueSorting.MostPopularSorting

    override suspend fun getIssues(
        identifier: String,
        page: Int,
        pageSize: Int,
        query: String?,
        timestamp: Long
    ): List<IssueItem> {
        val newsstand = newsstandsDatabaseRepository.getNewsstandInfo()
        return when (sorting) {
            is IssueSorting.Recommended -> {
                // Passes the constant "W_CATEGORY" along with the page size, the page and the same
                // categoryId that the search branch filters by.
                val recommendations = recommendationsRepository.getIssueRecommendations(pageSize, page,
                    "W_CATEGORY", categoryId = categoryId)
                recommendations.map {
                    with(it) {
                        // Copies each recommendation's fields into an IssueItem and keeps its
                        // recommendationId.
                        IssueItem(id, publicationId.toInt(), name, coverImage, publicationName,
                            recommendationId = recommendationId)
                    }
                }
            }
            else -> {
                val response = newsstandsService.searchPublications(
                    id = newsstand.id,
                    offset = page,
                    limit = pageSize,
                    categoryId = categoryId,
                    language = languageCode,
                    sort = sorting.toNewsstandsSort()
                )
                mapSearchPublications(response)
            }
        }
    }

    internal fun IssueSorting.toNewsstandsSort() =
        when (this) {
            IssueSorting.MostPopularSorting -> "rank,-relevance"
            // Recommended gives null because getIssues serves that sorting from the recommendation
            // branch, so it never reaches searchPublications.
            IssueSorting.Recommended -> null
            IssueSorting.AlphabeticalSorting -> "-relevance,name"
        }
}
