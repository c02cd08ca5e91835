/*
 * Declares what an issue detail screen does for its presenter: it shows the issue, its follow
 * state, and the recent, special and recommended issue lists. It shows the table of contents at a
 * given x and y position, and shows purchase or subscription dialogs. It also turns ghost-mode
 * placeholders off per section and toggles SDK event subscriptions. It reports whether it is in
 * the foreground or being recreated, and renders an IssueState.
 */
package app.presentation

import app.model.CatalogCollection
import app.subscription.IssueDetailView as IssueView
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionState
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueState

interface IssueDetailView {
    fun getIssueDetail()
    fun getSourceScreen(): String
    fun getOriginScreen(): String?
    fun getSignInTitle(): String
    fun showIssueData(issue: IssueView)
    fun showFollowPublication(isFollowed: Boolean)
    fun showRecentIssuesList(issueList: CatalogCollection)
    fun showSpecialIssuesList(specialIssueList: CatalogCollection)
    fun showRecommendedIssues(recommendationsList: CatalogCollection)
    fun showTocList(issueTocInformationList: CatalogCollection, positionX: Int, positionY: Int)
    fun showFreePurchaseDialog(issue: IssueView)
    /**
     * The warning dialog hands its click back through onClickButton, so the caller decides what
     * follows.
     */
    fun showMagazineSubscriptionWarningDialog(message: String, source: String, onClickButton: () -> Unit)
    fun showMagazineSubscriptionOptions(issue: IssueView, subscriptions: SubscriptionState, source: String)
    fun confirmMagazineCheckout()
    fun showDownloadError(throwable: Exception)
    fun subscribeToSDKEvents()
    fun unsubscribeToSDKEvents()
    fun hideRecommendationsListGhostModeView()
    fun showRecommendationsListGhostModeView()
    fun hideIssuesListGhostModeView()
    fun hideTocListGhostModeView()
    fun hideButtonsGhostMode()
    fun getOpenReaderFromIntent(): Boolean
    fun isForeground(): Boolean
    fun isRecreatingView(): Boolean
    fun followPublicationStatus(isFollowed: Boolean)
    fun render(state: IssueState)
    fun updateStorefront(storeFrontId: Int)
    fun openReadLatestIssueDialog(issue: IssueView)
    fun showPromoBox(this_price_after_free_trial: String)
}
