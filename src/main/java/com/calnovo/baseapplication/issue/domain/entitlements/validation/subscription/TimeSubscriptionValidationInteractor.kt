/*
 * Reuses the classic logged-in lookup on statuses 1, 2 or 6 unchanged. It only swaps the fallback,
 * so logged-out or unsubscribed users get TimeBased instead of Classic.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription

import app.network.api.IssueSubscriptionsApi
import javax.inject.Inject
import user.UserSession

class TimeSubscriptionValidationInteractor @Inject constructor(
    fulfillmentService: IssueSubscriptionsApi,
    userManagerRepository: UserSession
) : ClassicSubscriptionValidationInteractor(
    fulfillmentService,
    userManagerRepository
) {

    override fun getValidationState(): SubscriptionState = SubscriptionState.TimeBased

}
