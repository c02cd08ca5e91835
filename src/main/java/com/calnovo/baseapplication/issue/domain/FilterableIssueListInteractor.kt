/*
 * Searches the stored newsstand's publications, narrowed by three mutable filter properties that
 * callers set before getIssues, and maps the result page into issue items.
 */
package com.calnovo.baseapplication.issue.domain

import app.subscription.IssueItem
import com.calnovo.baseapplication.domain.mapper.mapSearchPublications
import data.NewsstandsDatabaseRepository
import javax.inject.Inject
import app.network.api.CatalogApi

open class FilterableIssueListInteractor @Inject constructor(
    private val newsstandsService: CatalogApi,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository
) : IssueInteractor {
    /**
     * Only page and size come from the arguments; type, groupId and since are ignored, and null
     * filters are passed on as they are.
     */
    override suspend fun getIssues(type: String, page: Int, size: Int, groupId: String?, since: Long): List<IssueItem> {
        val publicationsPage = newsstandsService.searchPublications(
            newsstandsDatabaseRepository.getNewsstandInfo().id,
            page,
            size,
            language = languageCode,
            storefront = campaignCode,
            categoryId = categoryId
        )
        return mapSearchPublications(publicationsPage)
    }

    // Optional filters passed to the publication search
    var campaignCode : String? = null

    var languageCode : String? = null

    var categoryId : Int? = null
}
