/*
 * Sends analytics and presenter events when a recommended issue card is tapped. Each tap becomes a
 * profile-card click event built from string-resource keys, followed by a presenter call. The
 * injected presenter overrides the base activity's property and also supplies the publication list
 * identifier used by trackScreen.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import analytics2.AnalyticsManager
import app.subscription.IssueItem
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.issue.presentation.presenter.RecommendationsIssueListPresenter
import javax.inject.Inject

class RecommendedIssuesListActivity : Hilt_RecommendedIssuesListActivity() {

    @Inject
    public override lateinit var presenter: RecommendationsIssueListPresenter

    /**
     * Converts the item's publication and issue ids to text and passes the position as text. Empty
     * strings go in as the list name and the source screen.
     */
    override fun trackClick(
        issueView: IssueItem,
        issueListIdentifier: String,
        position: Int,
        sourceIdentifier: String?
    ) {
        trackClickIssueProfileCard(
            issueView.publicationId.toString(),
            issueView.issueId.toString(),
            issueView.recommendationId,
            position.toString(),
            "",
            "",
            sourceIdentifier
        )
    }

    override fun trackScreen(vararg params: String) {
        // The screen parameters are collected but not sent anywhere.
        val paramsMap = hashMapOf<String, Any?>()
        paramsMap[getString(R.string.an_param_publication_id)] = presenter.publicationListIdentifier
    }

    /**
     * Sends the analytics event before notifying the presenter. A null sourceIdentifier or
     * recommendationId becomes an empty string. publicationId is parsed back to an Int, so it must
     * hold integer text; for example, "42" becomes 42.
     */
    private fun trackClickIssueProfileCard(
        publicationId: String,
        issueId: String,
        recommendationId: String?,
        position: String,
        listName: String,
        sourceScreen: String,
        sourceIdentifier: String?
    ) {
        val paramsMap = hashMapOf<String, String>().apply {
            put(getString(R.string.an_param_publication_id), publicationId)
            put(getString(R.string.an_param_issue_id), issueId)
            put(getString(R.string.an_param_clicked_card_position), position)
            put(getString(R.string.an_param_clicked_list_name), listName)
            // This key comes from the SDK's resources, while the other four come from the app
            // module.
            put(getString(com.calnovo.sdk.R.string.an_param_source_screen), sourceScreen)
        }
        AnalyticsManager.trackEvent(
            getString(R.string.an_click_issue_profile_card),
            paramsMap
        )
        presenter.recClickEvent(
            sourceIdentifier.orEmpty(),
            publicationId.toInt(),
            recommendationId.orEmpty()
        )
    }
}
