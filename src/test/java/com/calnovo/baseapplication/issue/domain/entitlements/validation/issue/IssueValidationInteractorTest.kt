/*
 * Checks the two issue validators directly on verification objects built by the test. The classic
 * validator grants access only for an allowed ENTITLEMENT. The access validator turns the access
 * type, the allow and checked-out flags and the bundle list into Available, Denied, Restricted or
 * Unknown. It grants access only for a CHECKOUT that is both allowed and checked out.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.validation.issue

import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.AccessValidationsDto
import com.calnovo.services.model.response.BundleStatus
import com.calnovo.services.model.response.EntitlementVerificationDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** J31 and opening an issue: the entitlement verification decides whether the issue may be read. */
class IssueValidationInteractorTest {

    /**
     * Builds a verification with the given number of inactive bundle entries, with ids counting
     * from 0, and an empty final list.
     */
    private fun verification(type: AccessTypeDto?, allow: Boolean, checkedOut: Boolean = false, bundles: Int = 0) =
        EntitlementVerificationDto(
            allow, type, checkedOut,
            List(bundles) { AccessValidationsDto(it, 1, Date(), BundleStatus.INACTIVE) },
            emptyList()
        )

    @Test
    fun classicAccessNeedsAnAllowedEntitlement() = runBlocking {
        val classic = ClassicIssueValidationInteractor()
        assertTrue(classic.hasAccessToSingleIssue(verification(AccessTypeDto.ENTITLEMENT, true)))
        assertEquals(IssueAccessState.NotEntitled, classic.getSingleIssueState(verification(AccessTypeDto.ENTITLEMENT, false)))
        // Even when allowed and checked out, a CHECKOUT type is not entitled under the classic
        // validator.
        assertEquals(IssueAccessState.NotEntitled, classic.getSingleIssueState(verification(AccessTypeDto.CHECKOUT, true, true)))
        // A missing access type is treated like a refused entitlement.
        assertEquals(IssueAccessState.NotEntitled, classic.getSingleIssueState(verification(null, true)))
    }

    @Test
    fun accessBasedIssuesAreReadableOnlyWhenCheckedOut() = runBlocking {
        val access = AccessIssueValidationInteractor()
        assertTrue(access.hasAccessToSingleIssue(verification(AccessTypeDto.CHECKOUT, true, true)))
        assertEquals(IssueAccessState.Available, access.getSingleIssueState(verification(AccessTypeDto.CHECKOUT, true)))
        assertFalse(access.hasAccessToSingleIssue(verification(AccessTypeDto.CHECKOUT, true)))
        // Checked out but not allowed gives Unknown, so the allow flag must be set before checkout
        // counts.
        assertEquals(IssueAccessState.Unknown, access.getSingleIssueState(verification(AccessTypeDto.CHECKOUT, false, true)))
        assertEquals(IssueAccessState.Denied, access.getSingleIssueState(verification(AccessTypeDto.NO_ACCESS, false)))
        // Unlike the Denied case, this verification is checked out and has one bundle entry, and
        // the result is Restricted.
        assertEquals(IssueAccessState.Restricted, access.getSingleIssueState(verification(AccessTypeDto.NO_ACCESS, false, true, 1)))
        // The access validator does not handle ENTITLEMENT and reports Unknown for it.
        assertEquals(IssueAccessState.Unknown, access.getSingleIssueState(verification(AccessTypeDto.ENTITLEMENT, true)))
    }
}
