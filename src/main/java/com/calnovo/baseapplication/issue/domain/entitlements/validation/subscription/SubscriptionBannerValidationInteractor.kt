package com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription

import app.network.api.AccessApi
import app.network.api.IssueSubscriptionsApi
import com.calnovo.services.model.response.BundleStatus
import javax.inject.Inject
import user.UserSession

class SubscriptionBannerValidationInteractor @Inject constructor(
    private val fulfillmentService: IssueSubscriptionsApi,
    private val entitlementService: AccessApi,
    private val userManagerRepository: UserSession
) {

    /**
     * productId is not used in the lookup; the answer depends only on the logged-in user.
     */
    suspend fun hasSubscriptionToProduct(productId: Int): Boolean {
        if (!userManagerRepository.isUserLogged()) {
            return false
        }

        // Only the first access validation is checked; an empty list gives null, which compares
        // unequal to ACTIVE and yields false.
        return entitlementService
            .getAccessValidations(userManagerRepository.userId)
            .firstOrNull()
            .run {
                this?.status == BundleStatus.ACTIVE
            }
    }

    suspend fun hasSubscriptionToPublication(publicationId: Int): Boolean {
        if (!userManagerRepository.isUserLogged()) {
            return false
        }

        val subscriptions = fulfillmentService.getSubscriptions(
            userManagerRepository.userId,
            publicationId
        )

        return subscriptions
            .any { isStatusSubscribed(it.status) }
    }

    /**
     * Must stay in step with the status set in ClassicSubscriptionValidationInteractor; a null
     * status is never subscribed.
     */
    private fun isStatusSubscribed(status: Int?): Boolean {
        return status == 1 || status == 2 || status == 6
    }
}
