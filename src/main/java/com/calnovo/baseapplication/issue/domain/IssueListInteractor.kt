package com.calnovo.baseapplication.issue.domain

import app.subscription.IssueItem
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import data.NewsstandsDatabaseRepository
import javax.inject.Inject
import app.network.api.CatalogApi

class IssueListInteractor @Inject constructor(
    private val newsstandsService: CatalogApi,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsConverter: NewsstandsConverter
) : IssueInteractor {
    /**
     * Forwards the list code, page, size and sort (groupId) to the compact-list endpoint for the
     * stored newsstand's region; the endpoint has no user parameter, so since is not sent.
     */
    override suspend fun getIssues(type: String, page: Int, size: Int, groupId: String?, since: Long): List<IssueItem> {
        val items = newsstandsService.getCompactList(
            newsstandsDatabaseRepository.getNewsstandInfo().id, type, page, size, groupName = groupId).items
        // The converter receives the raw items of the page only, not any other data from the
        // response.
        return newsstandsConverter.transformCompactIssueList(items).orEmpty()
    }
}
