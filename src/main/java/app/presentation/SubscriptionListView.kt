/*
 * Declares the subscription list screen: it shows subscriptions with their state, terms and policy
 * options as two flags, a read-latest-issue dialog and purchase completion. It has one error
 * callback per failure kind, covering in-app errors, unavailable billing, an owned or unavailable
 * item, and magazine subscription errors. Info text and forbidden-download errors take string
 * resource ids.
 */
package app.presentation

import app.subscription.IssueDetailView as IssueView
import app.subscription.SubscriptionView
import com.calnovo.baseapplication.base.presentation.view.LoadingView
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionState

interface SubscriptionListView : LoadingView {
    val sourceScreen: String
    val signInTitle: String
    fun onNetworkError()
    fun onUnexpectedError()
    fun hideSubscriptionInfo()
    fun dismissDialog()
    fun onClickTerms()
    fun onClickPolicy()
    fun showSubscriptionList(subscriptions: List<SubscriptionView>, subscription: SubscriptionState)
    fun openReadLatestIssueDialog(issue: IssueView)
    fun showTermsAndPrivacyOptions(terms: Boolean, policy: Boolean)
    fun onPurchaseCompleted()
    fun showGoogleInAppError()
    fun showBillingUnavailableError()
    fun showItemAlreadyOwnedError()
    fun showItemUnavailableError()
    fun showMagazineSubscriptionError()
    override fun hideLoading()
    override fun showLoading(show: Boolean)
    fun setInfoText(titleRes: Int, descriptionRes: Int)
    fun showForbiddenDownloadError(titleRes: Int, descriptionRes: Int)
}
