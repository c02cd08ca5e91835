/*
 * Works out a publication's subscription state. A logged-in user with any subscription record
 * whose status is 1, 2 or 6 gets Subscribed. Logged-out users, and users with no such record, get
 * the fallback from getValidationState, which is Classic here.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription

import app.network.api.IssueSubscriptionsApi
import javax.inject.Inject
import user.UserSession

/**
 * Open so variants can reuse the lookup and override only getValidationState.
 */
open class ClassicSubscriptionValidationInteractor @Inject constructor(
    private val fulfillmentService: IssueSubscriptionsApi,
    userManagerRepository: UserSession
) : BaseSubscriptionValidationInteractor(userManagerRepository, fulfillmentService) {

    override suspend fun getSubscriptionState(
        publicationId: Int,
        issueId: Int,
        campaignId: Int?,
        hasFreeTrial: Boolean
    ): SubscriptionState {
        // When logged out, the method returns early and makes no network call.
        if (!isUserLoggedIn) {
            return getValidationState()
        }

        val subscription = fulfillmentService.getSubscriptions(
            userId,
            publicationId
        )

        // Uses the same status set as SubscriptionBannerValidationInteractor.isStatusSubscribed.
        // An empty list makes any false, so the fallback is returned.
        return if (subscription.any { it.status == 1 || it.status == 2 || it.status == 6 }) {
            SubscriptionState.Subscribed
        } else {
            getValidationState()
        }
    }

    override fun getValidationState(): SubscriptionState = SubscriptionState.Classic
}
