/*
 * Runs the campaign issue list screen. It copies the campaign code from the intent into the
 * presenter during initialization and adds the filter component only when the presenter reports a
 * Calnovo project. It sends analytics for card clicks and screen views. Each property key is a
 * string resource, and each value comes from an intent extra or from the clicked issue. A missing
 * extra or publication name becomes an empty string, so every key is always sent.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import analytics2.AnalyticsManager
import app.subscription.IssueItem
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.issue.presentation.presenter.CampaignIssueListPresenter
import javax.inject.Inject

class CampaignIssueListActivity : CampaignIssueListHiltBase(){
    //region Dependencies
    @Inject
    public override lateinit var presenter : CampaignIssueListPresenter

    //endregion

    override fun initializePresenter() {
        super.initializePresenter()
        // This runs after the base initialization and may assign null when the extra is absent.
        presenter.campaignCode = intent.getStringExtra("EXTRA_CAMPAIGN_CODE")

        if (presenter.isCalnovoProject()) {
            enableFilterComponent(presenter)
        }
    }

    override fun trackClick(
        issueView: IssueItem,
        issueListIdentifier: String,
        cardPosition: Int,
        cardType: String?,
    ) {
        // Eight properties go out for each click. The list name, card type and campaign id come
        // from the intent, and the position, list id and issue fields come from the arguments.
        val properties = HashMap<String, String>()
        properties[getString(R.string.an_param_clicked_list_name)] =
            intent.getStringExtra("EXTRA_LIST_TITLE") ?: ""
        properties[getString(R.string.an_param_clicked_card_type)] =
            intent.getStringExtra("EXTRA_LIST_TYPE") ?: ""
        properties[getString(com.calnovo.sdk.R.string.an_param_banner_campaign_id)] =
            intent.getStringExtra("EXTRA_CAMPAIGN_CODE") ?: ""
        // Numbers are sent as decimal text, so a third card at index 2 is sent as "2".
        properties[getString(R.string.an_param_clicked_card_position)] =
            cardPosition.toString()
        properties[getString(com.calnovo.sdk.R.string.an_param_list_id)] =
            issueListIdentifier
        // The issue and publication ids are stringified directly; only the publication name needs
        // an empty-string fallback.
        properties[getString(R.string.an_param_issue_id)] = issueView.issueId.toString()
        properties[getString(R.string.an_param_publication_id)] = issueView.publicationId.toString()
        properties[getString(com.calnovo.sdk.R.string.an_param_publication_name)] =
            issueView.publicationName ?: ""
        AnalyticsManager
            .trackEvent(getString(R.string.an_click_campaign_page_card),
                properties)
    }

    override fun trackScreen(vararg params: String) {
        // A screen view carries only the list title and the campaign code, and the vararg params
        // are not read.
        val properties = HashMap<String, String>()
        properties[getString(R.string.an_param_clicked_list_name)] =
            intent.getStringExtra("EXTRA_LIST_TITLE") ?: ""
        properties[getString(com.calnovo.sdk.R.string.an_param_banner_campaign_id)] =
            intent.getStringExtra("EXTRA_CAMPAIGN_CODE") ?: ""

        AnalyticsManager
            .trackEvent(getString(R.string.an_action_show_campaign_page),
                properties)
    }

}
