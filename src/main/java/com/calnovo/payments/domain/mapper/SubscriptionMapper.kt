/*
 * Turns subscription DTOs into app models, singly or as a list; both calls may suspend.
 */
package com.calnovo.payments.domain.mapper

import app.issue.SubscriptionDdo
import com.calnovo.services.model.response.SubscriptionDto

interface SubscriptionMapper {
    suspend fun mapToSubscriptionDdo(subscriptionDto: SubscriptionDto): SubscriptionDdo
    suspend fun mapToSubscriptionDdos(dtos: List<SubscriptionDto>): List<SubscriptionDdo>
}
