/*
 * Asks the validator interactor for the issue's subscription state, taking the product type,
 * coupon campaign and free-trial flag from the default subscription view.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import app.issue.SubscriptionType
import app.subscription.IssueDetailView
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionState

internal suspend fun subscriptionStatusCoroutine(
    issueDetailView: IssueDetailView,
    presenter: MagazineProfilePresenter
): SubscriptionState {
    // A missing subscription view or product falls back to UNKNOWN; in that case the campaign id
    // is passed as null and free trial as false.
    val type = issueDetailView.defaultSubscriptionView?.product?.type ?: SubscriptionType.UNKNOWN
    return presenter.validatorInteractor.getSubscriptionState(
        type,
        issueDetailView.publicationId,
        issueDetailView.issueId,
        issueDetailView.defaultSubscriptionView?.price?.coupon?.campaignId,
        issueDetailView.defaultSubscriptionView?.isAllowFreeTrial == true
    )
}
