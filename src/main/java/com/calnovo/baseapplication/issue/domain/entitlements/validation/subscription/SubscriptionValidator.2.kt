package com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription

interface SubscriptionValidator {

    /**
     * renewable defaults to false; none of the shown implementations read it.
     */
    suspend fun getSubscriptionState(
        publicationId: Int,
        issueId: Int,
        productId: Int?,
        renewable: Boolean = false
    ): SubscriptionState

    /**
     * State reported when the user is not subscribed; each implementation fixes its own value.
     */
    val validationState: SubscriptionState

    suspend fun hasAccessToSubscription(publicationId: Int, issueId: Int, productId: Int?): Boolean

}
