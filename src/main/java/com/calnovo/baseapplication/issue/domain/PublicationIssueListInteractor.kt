/*
 * Fetches one page of a publication's issues for the stored newsstand and converts them to issue
 * items, using a classification set on the instance.
 */
package com.calnovo.baseapplication.issue.domain

import app.subscription.IssueItem
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import data.NewsstandsDatabaseRepository
import javax.inject.Inject
import app.network.api.CatalogApi

class PublicationIssueListInteractor @Inject constructor(
    private val newsstandsService: CatalogApi,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsConverter: NewsstandsConverter
) : IssueInteractor {
    /**
     * group and since are ignored; classification is read at call time, so set it first, otherwise
     * 0 is sent.
     */
    override suspend fun getIssues(type: String, page: Int, size: Int, group: String?, since: Long): List<IssueItem> {
        val publications = newsstandsService.getIssueItems(newsstandsDatabaseRepository.getNewsstandInfo().id,
            type, classification, page, size)
        return newsstandsConverter.transformPublicationIssueList(publications)
    }

    var classification: Int = 0
}
