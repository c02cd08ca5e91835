package com.calnovo.baseapplication.issue.domain.entitlements.validation.issue

import com.calnovo.services.model.response.EntitlementVerificationDto

/** Interface used to choose validator strategy according to cs type */
interface IssueValidator {

    /**
     * Gets single issue access state.
     */
    suspend fun getSingleIssueState(verificationDto: EntitlementVerificationDto): IssueAccessState

    /**
     * Checks if has access to issue.
     */
    suspend fun hasAccessToSingleIssue(dto: EntitlementVerificationDto): Boolean

}
