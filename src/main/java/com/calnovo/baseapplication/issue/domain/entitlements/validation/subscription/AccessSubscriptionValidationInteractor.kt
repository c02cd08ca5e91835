/*
 * Picks the subscription status or offer for a publication issue from the user's session and from
 * remote access and catalog data. Logged-out users get an offer without any network call.
 * Logged-in users get Subscribed when any access validation is ACTIVE; otherwise they get a
 * FreeTrial, Renew or Buy offer chosen from eligible campaigns and inactive validations. Each
 * suspending method checks isUserLoggedIn before it reads userId.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription

import app.network.api.AccessApi
import app.network.api.CatalogApi
import app.network.api.IssueSubscriptionsApi
import com.calnovo.services.model.response.BundleStatus
import user.UserSession

import javax.inject.Inject

class AccessSubscriptionValidationInteractor @Inject constructor(
    private val entitlementService: AccessApi,
    private val newsstandsService: CatalogApi,
    private val fulfillmentService: IssueSubscriptionsApi,
    userManagerRepository: UserSession
) : BaseSubscriptionValidationInteractor(userManagerRepository, fulfillmentService) {

    /* Gets all user subscription status */
    suspend fun getBundleStatuses(): List<BundleStatus>? {
        // Returns null rather than an empty list when logged out, so callers can tell a missing
        // session from having no subscriptions.
        if (!isUserLoggedIn) return null
        return entitlementService.accessValidation(userId).map { accessValidationDto ->
            accessValidationDto.status
        }
    }

    /**
     * Gets subscription access state.
     */
    override suspend fun getSubscriptionState(
        publicationId: Int,
        issueId: Int,
        campaignId: Int?,
        hasFreeTrial: Boolean
    ): SubscriptionState {
        if (!isUserLoggedIn) {
            return when {
                // Without a session the result depends only on hasFreeTrial, and campaignId and
                // issueId are ignored.
                hasFreeTrial -> SubscriptionState.Access(BundleType.FreeTrial)
                else -> SubscriptionState.Access(BundleType.Buy)
            }
        }

        val verification = newsstandsService.getEntitlementVerification(userId, issueId, publicationId)

        // A null verification makes both lists null, so every branch below falls through to Buy.
        val accessValidations = verification?.accessValidations
        val eligibleCampaigns = verification?.eligibleCampaigns

        return when {
            accessValidations?.any { it.status == BundleStatus.ACTIVE } == true -> SubscriptionState.Subscribed
            eligibleCampaigns != null && eligibleCampaigns.isNotEmpty() -> {
                // A campaign id counts only if it is among the eligible campaigns. For example,
                // campaignId 7 with eligible ids [3, 5] finds nothing and falls back to Renew or
                // Buy.
                val filtered = if (campaignId != null) {
                    eligibleCampaigns.find { it.id == campaignId }
                } else null
                if (filtered != null) {
                    SubscriptionState.Access(BundleType.FreeTrial)
                } else {
                    if (accessValidations?.any { it.status == BundleStatus.INACTIVE } == true) {
                        SubscriptionState.Access(BundleType.Renew)
                    } else {
                        SubscriptionState.Access(BundleType.Buy)
                    }
                }
            }

            accessValidations?.any { it.status == BundleStatus.INACTIVE } == true -> SubscriptionState.Access(BundleType.Renew)
            else -> SubscriptionState.Access(BundleType.Buy)
        }
    }

    /**
     * Gets validation state.
     *
     * This will always return [SubscriptionState.Access].
     */
    override fun getValidationState(): SubscriptionState = SubscriptionState.Access(BundleType.Buy)

    /**
     * Sends up to three requests in sequence and returns true if any inactive or active
     * fulfillment subscription exists, or if any bundle status is ACTIVE.
     */
    suspend fun userHasAutoRenewableSubscriptions(): Boolean {
        if (!isUserLoggedIn) {
            return false
        }

        val fulfillmentListInactive = fulfillmentService.getInactiveSubscriptions(userId)
        val fulfillmentListActive = fulfillmentService.getActiveSubscriptions(userId)
        val bundleStatus = getBundleStatuses()
        val hasFulfillment = bundleStatus?.contains(BundleStatus.ACTIVE) ?: false

        return fulfillmentListInactive.isNotEmpty()
                || fulfillmentListActive.isNotEmpty()
                || hasFulfillment
    }
}
