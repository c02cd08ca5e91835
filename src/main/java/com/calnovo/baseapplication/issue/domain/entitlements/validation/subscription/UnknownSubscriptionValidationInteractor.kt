/*
 * Validator that never grants access: hasAccessToSubscription is always false and
 * getSubscriptionState always returns Unknown. It ignores every argument and makes no session or
 * network calls.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription

import javax.inject.Inject

class UnknownSubscriptionValidationInteractor @Inject constructor() : SubscriptionValidator {

    override suspend fun hasAccessToSubscription(
        publicationId: Int,
        issueId: Int,
        campaignId: Int?
    ): Boolean = false

    override suspend fun getSubscriptionState(
        publicationId: Int,
        issueId: Int,
        campaignId: Int?,
        hasFreeTrial: Boolean
    ): SubscriptionState {
        return getValidationState()
    }

    override fun getValidationState(): SubscriptionState = SubscriptionState.Unknown

}
