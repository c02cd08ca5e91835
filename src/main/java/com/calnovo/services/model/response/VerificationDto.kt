/*
 * Pairs an optional entitlement verification with an optional list of issue subscriptions.
 */
package com.calnovo.services.model.response

data class VerificationDto(
        val entitlementVerificationDto: EntitlementVerificationDto?,
        val issueSubscriptionDtoList: List<IssueSubscriptionsDto>?
)
