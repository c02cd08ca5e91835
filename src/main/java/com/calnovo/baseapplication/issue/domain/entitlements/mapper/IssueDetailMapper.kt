/*
 * Declares the mapping from issue and publication detail DTOs to an issue detail view, and from a
 * subscription view back to its DTO.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.mapper

import app.subscription.IssueDetailView
import app.subscription.SubscriptionView
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.SubscriptionDto

interface IssueDetailMapper {
  /**
   * Suspending, so callers must invoke it from a coroutine.
   */
  suspend fun mapToIssueDetailView(
    issueDetails: IssueDetailsDto,
    publicationDetails: PublicationDetailsDto
  ): IssueDetailView

  /**
   * Not suspending, unlike the view mapping.
   */
  fun mapToSubscriptionDto(subscription: SubscriptionView): SubscriptionDto
}
