/*
 * Derives a publication's subscription type from the product type code of its first subscription
 * DTO, defaulting to UNKNOWN when there are no subscriptions.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.mapper

import com.calnovo.services.model.response.PublicationDetailsDto
import app.issue.SubscriptionType

private const val ISSUE_DETAIL_PLACEHOLDER = "Please type the description of the issue"

fun PublicationDetailsDto.mapToSubscriptionType(): SubscriptionType {
    return subscriptionDtos
        .map { subscriptionDto ->
            SubscriptionType.fromCode(subscriptionDto.product.type)
        }
        .firstOrNull() ?: SubscriptionType.UNKNOWN
}
