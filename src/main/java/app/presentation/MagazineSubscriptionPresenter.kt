/*
 * Declares the magazine subscription presenter: it loads issue detail, optionally seeded with an
 * issue view and subscription state, and handles the multi-subscription dialog choice. It also
 * opens the terms and privacy links and can resume a subscription.
 */
package app.presentation

import app.subscription.IssueDetailView as IssueView
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionState
import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

interface MagazineSubscriptionPresenter : Presenter {
    fun getIssueDetail(issueView: IssueView? = null, subscriptions: SubscriptionState? = null, issueId: Int, source: String?)
    fun cancelTask(task: CalnovoTask)
    fun onClickTermsConditions()
    fun onClickPrivacyPolicy()
    fun onClickMagazineMultiSubscriptionDialogOption(choice: Int, nameIssue: String? =null, source: String? = null)
    override fun onDestroy()
    fun initializePresenter()
    fun isGooglePurchase(): Boolean
    fun resumeMagazineSubscription()
}
