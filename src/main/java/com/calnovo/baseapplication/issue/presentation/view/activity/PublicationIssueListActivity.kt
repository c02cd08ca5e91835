/*
 * Shows one publication's issue list, where the classification extra picks the back-issue list (0)
 * or the special-issue list (1). The value is copied to the presenter before each page fetch. It
 * also chooses the screen and list names sent to AnalyticsManager for card clicks and screen
 * views. Card clicks pass through trackClickIssueProfileCard, which builds the parameter map with
 * keys taken from string resources.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.issue.presentation.presenter.PublicationIssueListPresenter
import app.subscription.IssueItem
import analytics2.AnalyticsManager
import javax.inject.Inject

class PublicationIssueListActivity : Hilt_PublicationIssueListActivity() {

    @Inject
    override lateinit var presenter: PublicationIssueListPresenter

    override fun getNextIssueList() {
        // This is set on every fetch, so the presenter holds the intent's classification before
        // the base class loads the next page. A missing extra gives 0, the back-issue list.
        presenter.classification = intent.getIntExtra("EXTRA_ISSUE_CLASSIFICATION", 0)
        super.getNextIssueList()
    }

    override fun trackClick(
        issueView: IssueItem,
        issueListIdentifier: String,
        cardPosition: Int,
        source: String?
    ) {
        var listName = ""
        var screen = ""
        val publicationId = issueView.publicationId.toString()
        val issueId = issueView.issueId.toString()
        val position = cardPosition.toString()

        // Any classification other than 0 or 1 leaves listName and screen empty. The click event
        // is still sent, with those empty values.
        when (intent.getIntExtra("EXTRA_ISSUE_CLASSIFICATION", 0)) {
            0 -> {
                screen = getString(R.string.an_screen_back_issues_list)
                listName = getString(R.string.an_back_issue_list)
            }

            1 -> {
                screen = getString(R.string.an_screen_special_issues_list)
                listName = getString(R.string.an_special_issue_list)
            }
        }

        trackClickIssueProfileCard(publicationId, issueId, position, listName, screen)
    }

    private fun trackClickIssueProfileCard(
        publicationId: String,
        issueId: String,
        position: String,
        listName: String,
        screen: String
    ) {
        val params = HashMap<String, String>()
        params[getString(R.string.an_param_publication_id)] = publicationId
        params[getString(R.string.an_param_issue_id)] = issueId
        params[getString(R.string.an_param_clicked_card_position)] = position
        params[getString(R.string.an_param_clicked_list_name)] = listName
        // The source-screen key comes from the SDK's resources, while the other keys come from the
        // app's own.
        params[getString(com.calnovo.sdk.R.string.an_param_source_screen)] = screen

        AnalyticsManager.trackEvent(getString(R.string.an_click_issue_profile_card), params)
    }

    override fun trackScreen(vararg params: String) {
        val eventParams = HashMap<String, String>()
        eventParams[getString(R.string.an_param_publication_id)] = presenter.publicationListIdentifier
        // Only the publication list identifier goes into the parameters. A classification other
        // than 0 or 1 sends no screen event at all.
        when (intent.getIntExtra("EXTRA_ISSUE_CLASSIFICATION", 0)) {
            0 -> {
                val currentSection = getString(R.string.an_shop)
                val screen = getString(R.string.an_back_issue_list)
                AnalyticsManager.trackScreen(currentSection, screen, eventParams)
            }

            1 -> {
                val currentSection = getString(R.string.an_shop)
                val screen = getString(R.string.an_special_issue_list)
                AnalyticsManager.trackScreen(currentSection, screen, eventParams)
            }
        }
    }
}
