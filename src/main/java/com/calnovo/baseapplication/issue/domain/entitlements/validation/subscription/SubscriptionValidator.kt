package com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription

/** Interface used to choose validator strategy according to cs type */
interface SubscriptionValidator {

    /**
     * Gets subscription state.
     */
    suspend fun getSubscriptionState(
        publicationId: Int,
        issueId: Int,
        campaignId: Int? = null,
        hasFreeTrial: Boolean = false
    ): SubscriptionState

    /**
     * Gets validation state.
     */
    fun getValidationState(): SubscriptionState

    /**
     * Checks if access to subscription.
     */
    suspend fun hasAccessToSubscription(
        publicationId: Int,
        issueId: Int,
        campaignId: Int? = null
    ): Boolean
}
