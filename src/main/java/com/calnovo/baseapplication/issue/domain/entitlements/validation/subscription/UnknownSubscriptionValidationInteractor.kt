package com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription

import javax.inject.Inject

/**
 * Never calls any service: access is always false and the state always Unknown, whatever the
 * arguments.
 */
class UnknownSubscriptionValidationInteractor @Inject constructor() : SubscriptionValidator {

    override suspend fun hasAccessToSubscription(
        publicationId: Int,
        issueId: Int,
        productId: Int?
    ): Boolean = false

    override suspend fun getSubscriptionState(
        publicationId: Int,
        issueId: Int,
        productId: Int?,
        renewable: Boolean
    ): SubscriptionState {
        return validationState
    }

    override val validationState: SubscriptionState
        get() = SubscriptionState.Unknown

}
