/*
 * Checks that ValidationInteractor asks the server for an entitlement verification only when the
 * user is logged in. It then chooses the issue validator by the returned access type, and the
 * subscription validator by the subscription type. Every collaborator is a proxy built by fake.
 * Each proxy records called method names in calls and answers from the mutable fields loggedIn,
 * verification and subscriptionStatuses, so each test sets those fields before calling the
 * interactor. Any method a fake does not expect throws, so an unplanned server call fails the
 * test.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.validation

import app.issue.SubscriptionType
import app.network.api.AccessApi
import app.network.api.CatalogApi
import app.network.api.IssueSubscriptionsApi
import com.calnovo.baseapplication.issue.domain.entitlements.validation.issue.AccessIssueValidationInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.validation.issue.ClassicIssueValidationInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.validation.issue.IssueAccessState
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.ClassicSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionState
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.UnknownSubscriptionValidationInteractor
import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.EntitlementVerificationDto
import com.calnovo.services.model.response.IssueSubscriptionsDto
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import user.UserSession

class ValidationInteractorTest {

    /**
     * Method names from all fakes in call order, used to prove that a call did not happen.
     */
    private val calls = mutableListOf<String>()
    private var loggedIn = true
    /**
     * The value getEntitlementVerification returns. When it is null, the call gives no
     * verification.
     */
    private var verification: EntitlementVerificationDto? = null
    private var subscriptionStatuses = listOf<Int>()

    /** Answers the named methods of an interface, records every call and fails on any other. */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls += method.name
            // The name is recorded before the answer runs, so even a call whose answer throws
            // still appears in calls.
            answer(method.name)
        } as T

    private val session = fake<UserSession> {
        when (it) {
            "isUserLogged" -> loggedIn
            "getUserId" -> 7L
            else -> error("unexpected $it")
        }
    }
    private val catalog = fake<CatalogApi> {
        if (it == "getEntitlementVerification") verification else error("unexpected $it")
    }
    private val fulfillment = fake<IssueSubscriptionsApi> {
        if (it == "getSubscriptions") subscriptionStatuses.map { s -> subscription(s) } else error("unexpected $it")
    }

    /**
     * The catalog, fulfillment and session fakes are shared by the top-level interactor and the
     * subscription validators, so all of them read the same test fields. The AccessApi fake throws
     * on any call, so none of the paths tested here may reach it.
     */
    private val interactor = ValidationInteractor(
        session,
        catalog,
        AccessSubscriptionValidationInteractor(fake<AccessApi> { error("unexpected $it") }, catalog, fulfillment, session),
        ClassicSubscriptionValidationInteractor(fulfillment, session),
        TimeSubscriptionValidationInteractor(fulfillment, session),
        AccessIssueValidationInteractor(),
        ClassicIssueValidationInteractor(),
        UnknownSubscriptionValidationInteractor()
    )

    /**
     * Only status is set. Every other field keeps the value given by the no-argument constructor.
     */
    private fun subscription(status: Int) = IssueSubscriptionsDto().apply { this.status = status }

    private fun verify(allow: Boolean, type: AccessTypeDto?, checkedOut: Boolean = false) {
        // Both lists are empty, so only the allow flag, the access type and the checked-out flag
        // vary between tests.
        verification = EntitlementVerificationDto(allow, type, checkedOut, emptyList(), emptyList())
    }

    @Test
    fun signedOutUserIsNotEntitledWithoutAskingTheServer() = runBlocking {
        loggedIn = false
        // The server would grant access here, so a NotEntitled result can only come from the
        // logged-out check.
        verify(true, AccessTypeDto.ENTITLEMENT)
        assertEquals(IssueAccessState.NotEntitled, interactor.getSingleIssueState(1, 2))
        assertFalse(interactor.hasAccessToSingleIssue(1, 2))
        assertFalse("getEntitlementVerification" in calls)
    }

    @Test
    fun theAccessTypeChoosesTheIssueValidatorAndNoAnswerIsUnknown() = runBlocking {
        verify(true, AccessTypeDto.ENTITLEMENT)
        assertTrue(interactor.hasAccessToSingleIssue(1, 2))
        verify(true, AccessTypeDto.CHECKOUT)
        // CHECKOUT goes to the access validator. A verification that is allowed but not checked
        // out gives Available, and Available does not count as access.
        assertEquals(IssueAccessState.Available, interactor.getSingleIssueState(1, 2))
        assertFalse(interactor.hasAccessToSingleIssue(1, 2))
        verification = null
        // With no verification at all, the state is Unknown and access is refused.
        assertEquals(IssueAccessState.Unknown, interactor.getSingleIssueState(1, 2))
        assertFalse(interactor.hasAccessToSingleIssue(1, 2))
    }

    @Test
    fun theSubscriptionTypeChoosesTheSubscriptionValidator() = runBlocking {
        // One subscription with status 0, which is not a subscribed status. Each validator
        // therefore returns the offer state for its type, and access is refused.
        subscriptionStatuses = listOf(0)
        assertEquals(SubscriptionState.Classic, interactor.getSubscriptionState(SubscriptionType.CLASSIC_SUBSCRIPTION, 3, 1))
        assertEquals(SubscriptionState.TimeBased, interactor.getSubscriptionState(SubscriptionType.TIME_SUBSCRIPTION, 3, 1))
        // UNKNOWN is routed to the validator that reports Unknown.
        assertEquals(SubscriptionState.Unknown, interactor.getSubscriptionState(SubscriptionType.UNKNOWN, 3, 1))
        assertFalse(interactor.hasAccessToSubscription(SubscriptionType.CLASSIC_SUBSCRIPTION, 3, 1))
    }
}
