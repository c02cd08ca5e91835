/*
 * Treats an issue as CheckedOut only when the verification is an allowed ENTITLEMENT. Every other
 * combination gives NotEntitled, including an ENTITLEMENT with isAllow false, so access is granted
 * in that one case alone.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.validation.issue

import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.EntitlementVerificationDto

import javax.inject.Inject

class ClassicIssueValidationInteractor @Inject constructor() : IssueValidator {

    override suspend fun getSingleIssueState(dto: EntitlementVerificationDto): IssueAccessState =
        if (dto.accessType == AccessTypeDto.ENTITLEMENT && dto.isAllow) IssueAccessState.CheckedOut else IssueAccessState.NotEntitled

    override suspend fun hasAccessToSingleIssue(dto: EntitlementVerificationDto): Boolean =
        getSingleIssueState(dto) == IssueAccessState.CheckedOut

}
