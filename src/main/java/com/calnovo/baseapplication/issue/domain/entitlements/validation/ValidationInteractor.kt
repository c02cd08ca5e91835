package com.calnovo.baseapplication.issue.domain.entitlements.validation

import app.issue.SubscriptionType
import app.network.api.CatalogApi
import com.calnovo.baseapplication.issue.domain.entitlements.validation.issue.AccessIssueValidationInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.validation.issue.ClassicIssueValidationInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.validation.issue.IssueAccessState
import com.calnovo.baseapplication.issue.domain.entitlements.validation.issue.IssueValidator
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.ClassicSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionState
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionValidator
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.UnknownSubscriptionValidationInteractor
import com.calnovo.services.model.response.AccessTypeDto
import user.UserSession
import javax.inject.Inject

class ValidationInteractor
@Inject constructor(
    private val userManagerRepository: UserSession,
    private val newsstandsService: CatalogApi,
    private val accessSubscriptionValidationInteractor: AccessSubscriptionValidationInteractor,
    private val classicSubscriptionValidationInteractor: ClassicSubscriptionValidationInteractor,
    private val timeSubscriptionValidationInteractor: TimeSubscriptionValidationInteractor,
    private val accessIssueValidationInteractor: AccessIssueValidationInteractor,
    private val classicIssueValidationInteractor: ClassicIssueValidationInteractor,
    private val unknownSubscriptionValidationInteractor: UnknownSubscriptionValidationInteractor
) {

    // A null access type falls back to the checked-out flag: checked-out results use the access
    // validator, others the classic one. With a non-null type, the flag is ignored.
    private fun getIssueAccessValidation(accessType: AccessTypeDto?, isCheckedOut: Boolean): IssueValidator =
        if (accessType == null) {
            if (isCheckedOut) {
                accessIssueValidationInteractor
            } else {
                classicIssueValidationInteractor
            }
        } else {
            when (accessType) {
                // NO_ACCESS goes to the same validator as CHECKOUT, so that validator decides how
                // a denied result is reported.
                AccessTypeDto.CHECKOUT, AccessTypeDto.NO_ACCESS -> accessIssueValidationInteractor
                AccessTypeDto.ENTITLEMENT -> classicIssueValidationInteractor
            }
        }

    // Picks the validator for the given type and passes the ids through unchanged. campaignId and
    // hasFreeTrial are optional and are only forwarded.
    suspend fun getSubscriptionState(
        subscriptionType: SubscriptionType,
        publicationId: Int,
        issueId: Int,
        campaignId: Int? = null,
        hasFreeTrial: Boolean = false
    ): SubscriptionState =
        getSubscriptionValidation(subscriptionType).getSubscriptionState(
            publicationId,
            issueId,
            campaignId,
            hasFreeTrial
        )

    // Any subscription type not listed, including future enum values, goes to the unknown
    // validator instead of failing.
    private fun getSubscriptionValidation(type: SubscriptionType): SubscriptionValidator = when (type) {
        SubscriptionType.BUNDLE_SUBSCRIPTION -> accessSubscriptionValidationInteractor
        SubscriptionType.CLASSIC_SUBSCRIPTION -> classicSubscriptionValidationInteractor
        SubscriptionType.TIME_SUBSCRIPTION -> timeSubscriptionValidationInteractor
        else -> unknownSubscriptionValidationInteractor
    }

    private fun getUserId(): Long = userManagerRepository.userId

    // The subscription lookup finishes before the issue lookup starts. The two calls run in
    // sequence, not in parallel. The pair is returned as (issue state, subscription state).
    suspend fun getSingleIssueAndSubscriptionState(
        type: SubscriptionType,
        newsstandId: Int,
        issueId: Int,
    ): Pair<IssueAccessState, SubscriptionState> {
        val subscriptionAccessState = getSubscriptionState(
            subscriptionType = type,
            publicationId = newsstandId,
            issueId = issueId,
        )

        val issueAccessState = getSingleIssueState(
            issueId = issueId,
            newsstandId = newsstandId,
        )
        return issueAccessState to subscriptionAccessState
    }

    suspend fun getSingleIssueState(issueId: Int, newsstandId: Int): IssueAccessState {
        // Logged-out users get NotEntitled without a network call, so getUserId is only read for a
        // logged-in session.
        if (!userManagerRepository.isUserLogged()) {
            return IssueAccessState.NotEntitled
        }
        // A null verification result means the issue state is Unknown, not NotEntitled. That lets
        // callers tell "no answer" apart from "not entitled".
        val result = newsstandsService.getEntitlementVerification(getUserId(), issueId, newsstandId)
        var issueState: IssueAccessState? = null
        result?.let {
            val validationStrategy = getIssueAccessValidation(result.accessType, result.isCheckedOut)
            issueState = validationStrategy.getSingleIssueState(result)
        }
        // Unknown also covers a validator that returns null.
        return issueState ?: IssueAccessState.Unknown
    }

    suspend fun hasAccessToSingleIssue(issueId: Int, newsstandId: Int): Boolean {
        if (!userManagerRepository.isUserLogged()) {
            return false
        }
        // A null verification result, or a logged-out user, both give false. Here, unlike
        // getSingleIssueState, there is no separate unknown outcome.
        val result = newsstandsService.getEntitlementVerification(getUserId(), issueId, newsstandId)
        var isAccessEnabled = false
        result?.let {
            val validationStrategy = getIssueAccessValidation(result.accessType, result.isCheckedOut)
            isAccessEnabled = validationStrategy.hasAccessToSingleIssue(result)
        }
        return isAccessEnabled
    }

    // The user's login state is not checked here. Handling a logged-out user is left to the chosen
    // validator.
    suspend fun hasAccessToSubscription(
        type: SubscriptionType,
        publicationId: Int,
        issueId: Int
    ): Boolean =
        getSubscriptionValidation(type).hasAccessToSubscription(publicationId, issueId)

}
