/*
 * Declares what the subscription offer screen calls on its presenter: passing in launch data,
 * loading or drawing an offer, looking up a price, handling the subscribe tap, analytics tracking,
 * task cancellation and teardown.
 */
package com.calnovo.baseapplication.aycrsubscriptionpage.presentation

import app.subscription.IssueDetailView
import app.subscription.AycrView as SubscriptionOffer
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionState as SubscriptionStatus
import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

interface AycrPresenter : Presenter {
    fun load()

    fun onClick()

    fun navigationIsFromStorefront(state: Boolean)

    fun isGooglePurchase(): Boolean

    fun getPriceAfterTrialInformation(productId: Long, isFreeTrial: Boolean)

    fun trackClickAycrAccessBundle(publicationId: Int, issueId: Int, campaign: String?, trackCategory: Boolean)

    fun cancelTask(task: CalnovoTask)

    fun setIssueData(publicationId: Int, targetIssueId: Int?, campaignCode: String?)

    fun initializePresenter()

    fun setIssueAndSubscription(issueDetail: IssueDetailView, subscription: SubscriptionStatus)

    /**
     * Takes an offer that is already built; AycrStartReadingActivity calls this instead of load()
     * when its intent carries one.
     */
    fun renderWithAycrView(aycrView: SubscriptionOffer)

    fun trackScreen()

    override fun onDestroy()
}
