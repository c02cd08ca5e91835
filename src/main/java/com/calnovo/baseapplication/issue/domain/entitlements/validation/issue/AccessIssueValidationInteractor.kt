/*
 * Turns an entitlement verification result into an IssueAccessState from its access type and allow
 * flag, then derives a yes/no access answer from that state. Contradictory pairs, such as CHECKOUT
 * with isAllow false or NO_ACCESS with isAllow true, give Unknown. Only an allowed CHECKOUT that
 * is checked out grants access; Available does not.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.validation.issue

import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.EntitlementVerificationDto

import javax.inject.Inject

class AccessIssueValidationInteractor @Inject constructor() : IssueValidator {

    override suspend fun getSingleIssueState(dto: EntitlementVerificationDto): IssueAccessState =
        when (dto.accessType) {
            AccessTypeDto.CHECKOUT -> {
                if (dto.isAllow) {
                    when {
                        dto.isCheckedOut -> IssueAccessState.CheckedOut
                        else -> IssueAccessState.Available
                    }
                } else {
                    IssueAccessState.Unknown
                }
            }
            AccessTypeDto.NO_ACCESS -> {
                if (!dto.isAllow) {
                    when {
                        // Restricted needs both a checkout flag and at least one access
                        // validation, so isCheckedOut true with an empty list gives Denied.
                        dto.isCheckedOut && dto.accessValidations.isNotEmpty() -> IssueAccessState.Restricted
                        else -> IssueAccessState.Denied
                    }
                } else {
                    IssueAccessState.Unknown
                }
            }
            else -> IssueAccessState.Unknown
        }

    override suspend fun hasAccessToSingleIssue(dto: EntitlementVerificationDto): Boolean =
        getSingleIssueState(dto) == IssueAccessState.CheckedOut

}
