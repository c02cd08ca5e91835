package com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription

import app.network.api.IssueSubscriptionsApi
import user.UserSession

/**
 * hasAccessToSubscription is true only when getSubscriptionState returns Subscribed, so subclasses
 * define access through that method alone.
 */
abstract class BaseSubscriptionValidationInteractor(
    private val userManagerRepository: UserSession,
    private val fulfillmentService: IssueSubscriptionsApi
) : SubscriptionValidator {

    /**
     * Read from the session on every access, so a logout or account switch is seen on the next
     * call.
     */
    protected val userId: Long
        get() = userManagerRepository.userId

    protected val isUserLoggedIn: Boolean
        get() = userManagerRepository.isUserLogged()

    override suspend fun hasAccessToSubscription(
        publicationId: Int,
        issueId: Int,
        campaignId: Int?
    ): Boolean {
        return getSubscriptionState(publicationId, issueId, campaignId) == SubscriptionState.Subscribed
    }
}
