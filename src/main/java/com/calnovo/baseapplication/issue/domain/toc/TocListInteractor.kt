/*
 * Loads an issue's table of contents from the catalog API and reports analytics for that list. The
 * stored newsstand info is read first because its id is needed for the remote request, and the
 * response is mapped into the app model. The tracking methods build SparseArray params keyed by
 * string-resource ids and send them as click or screen events. They keep no state between calls.
 */
package com.calnovo.baseapplication.issue.domain.toc

import android.util.SparseArray
import analytics4.AnalyticsTracker
import com.audiencemedia.app2445.R
import app.network.api.CatalogApi
import data.NewsstandsDatabaseRepository
import mapper.IssueTocMapper
import app.magazine.IssueTocInformationList
import javax.inject.Inject

class TocListInteractor @Inject constructor(
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsService: CatalogApi,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
) {

    suspend fun getIssueTocInformationList(publicationId: Int): IssueTocInformationList {
        // The newsstand record must be read from the database before the network call, since its
        // id is the first request argument.
        val newsstandInfo = newsstandsDatabaseRepository.getNewsstandInfo()
        val tocIssue = newsstandsService.getIssueToc(
            newsstandInfo.id, publicationId,
            100
        )
        // The mapper converts the raw API response into the IssueTocInformationList returned to
        // callers.
        return IssueTocMapper.transformToIssueTocList(tocIssue)
    }

    fun trackClick(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        listName: String,
        position: Int,
        sourceScreen: String
    ) {
        // Each value is stored as a String, and the numeric ids are converted with toString.
        val clickParams = SparseArray<String?>()
        clickParams.put(R.string.an_param_publication_id, publicationId.toString())
        clickParams.put(R.string.an_param_issue_id, issueId.toString())
        clickParams.put(R.string.zsdk_an_param_article_id, articleId.toString())
        clickParams.put(R.string.an_param_clicked_list_name, listName)
        clickParams.put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)
        // All clicks are reported under the issue-profile-card click event, whatever list or
        // screen they came from.
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_card, clickParams)
    }

    fun trackScreen(issueId: Int, publicationId: Int) {
        val readParams = SparseArray<String?>()
        readParams.put(R.string.an_param_issue_id, issueId.toString())
        readParams.put(R.string.an_param_publication_id, publicationId.toString())
        // The screen is reported with the shop resource as the first argument and the issue
        // stories list screen as the second.
        calnovoAnalyticsRepository.trackScreen(
            R.string.an_shop,
            R.string.an_screen_issue_stories_list, readParams
        )
    }
}
