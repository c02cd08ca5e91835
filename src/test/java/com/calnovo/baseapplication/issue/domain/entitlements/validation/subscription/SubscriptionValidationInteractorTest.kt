/*
 * Checks the subscription validators and the banner validator using hand-written fakes. A
 * logged-in user with any subscription in status 1, 2 or 6 is Subscribed. Otherwise the classic
 * and time validators return their own offer state and deny access. A logged-out user gets the
 * offer state without any subscription query. Banners treat a product as subscribed only when the
 * first bundle from the access API is active. They treat a publication as subscribed when a
 * subscription has a subscribed status.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription

import app.network.api.AccessApi
import app.network.api.IssueSubscriptionsApi
import com.calnovo.services.model.response.AccessValidationsDto
import com.calnovo.services.model.response.BundleStatus
import com.calnovo.services.model.response.CheckoutBodyDto
import com.calnovo.services.model.response.IssueSubscriptionsDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import user.UserSession
import java.lang.reflect.Proxy
import java.util.Date

/** J26/J30: a magazine's subscription state decides between Subscribe and Read latest issue. */
class SubscriptionValidationInteractorTest {

    /**
     * Any session method other than isUserLogged and getUserId throws, so a validator that asks
     * for anything else fails the test.
     */
    private fun session(loggedIn: Boolean): UserSession =
        Proxy.newProxyInstance(UserSession::class.java.classLoader, arrayOf(UserSession::class.java)) { _, method, _ ->
            when (method.name) {
                "isUserLogged" -> loggedIn
                "getUserId" -> 501L
                else -> throw UnsupportedOperationException(method.name)
            }
        } as UserSession

    /**
     * getSubscriptions returns one subscription per given status, ignoring the user and the type,
     * and counts its calls. The active and inactive lists are always empty.
     */
    private class Subscriptions(private vararg val statuses: Int) : IssueSubscriptionsApi {
        var calls = 0
        override suspend fun getInactiveSubscriptions(userId: Long) = emptyList<IssueSubscriptionsDto>()
        override suspend fun getActiveSubscriptions(userId: Long) = emptyList<IssueSubscriptionsDto>()
        override suspend fun getSubscriptions(userId: Long?, type: Int): List<IssueSubscriptionsDto> {
            calls++
            return statuses.map { IssueSubscriptionsDto().apply { status = it } }
        }
    }

    /**
     * Returns one access validation per given bundle status, in the given order. A checkout call
     * is not expected and throws.
     */
    private class Bundles(private vararg val statuses: BundleStatus) : AccessApi {
        override suspend fun getAccessValidations(issueId: Long) =
            statuses.map { AccessValidationsDto(1, 1, Date(), it) }
        override suspend fun accessValidation(id: Long) = getAccessValidations(id)
        override suspend fun getCheckout(userId: Long, issueId: Int, period: Int, isTrial: Boolean): CheckoutBodyDto =
            throw UnsupportedOperationException()
    }

    @Test
    fun activePendingOrMergedSubscriptionsAreSubscribedOthersGetTheTypesOffer() = runBlocking {
        // Status 0 comes first, so a subscribed status anywhere in the list is enough, not only at
        // the head.
        for (status in listOf(1, 2, 6)) {
            val classic = ClassicSubscriptionValidationInteractor(Subscriptions(0, status), session(true))
            assertEquals(SubscriptionState.Subscribed, classic.getSubscriptionState(10, 1001))
            assertTrue(classic.hasAccessToSubscription(10, 1001))
        }
        // Statuses 3, 4 and 5 all count as not subscribed.
        val cancelled = Subscriptions(3, 4, 5)
        assertEquals(SubscriptionState.Classic, ClassicSubscriptionValidationInteractor(cancelled, session(true)).getSubscriptionState(10, 1001))
        assertEquals(SubscriptionState.TimeBased, TimeSubscriptionValidationInteractor(cancelled, session(true)).getSubscriptionState(10, 1001))
        assertFalse(TimeSubscriptionValidationInteractor(cancelled, session(true)).hasAccessToSubscription(10, 1001))
    }

    @Test
    fun signedOutUsersAreNeverSubscribedAndNothingIsAsked() = runBlocking {
        val subscriptions = Subscriptions(1)
        val time = TimeSubscriptionValidationInteractor(subscriptions, session(false))
        assertEquals(SubscriptionState.TimeBased, time.getSubscriptionState(10, 1001))
        assertFalse(time.hasAccessToSubscription(10, 1001))
        // A call count of 0 shows the validator returns for a logged-out session before it queries
        // anything.
        assertEquals(0, subscriptions.calls)

        val unknown = UnknownSubscriptionValidationInteractor()
        assertEquals(SubscriptionState.Unknown, unknown.getSubscriptionState(10, 1001, 7, true))
        assertFalse(unknown.hasAccessToSubscription(10, 1001))
    }

    @Test
    fun bannersHideOnlyForAnActiveFirstBundleOrASubscribedPublication() = runBlocking {
        val none = Subscriptions()
        assertTrue(SubscriptionBannerValidationInteractor(none, Bundles(BundleStatus.ACTIVE), session(true)).hasSubscriptionToProduct(3))
        // Only the first bundle counts. An active second bundle behind an inactive first one still
        // gives false.
        assertFalse(SubscriptionBannerValidationInteractor(none, Bundles(BundleStatus.INACTIVE, BundleStatus.ACTIVE), session(true)).hasSubscriptionToProduct(3))
        // With no bundles at all, the result is false.
        assertFalse(SubscriptionBannerValidationInteractor(none, Bundles(), session(true)).hasSubscriptionToProduct(3))
        // When signed out, even an active bundle gives false.
        assertFalse(SubscriptionBannerValidationInteractor(none, Bundles(BundleStatus.ACTIVE), session(false)).hasSubscriptionToProduct(3))
        // For a publication, status 2 counts as subscribed and status 0 does not.
        assertTrue(SubscriptionBannerValidationInteractor(Subscriptions(2), Bundles(), session(true)).hasSubscriptionToPublication(10))
        assertFalse(SubscriptionBannerValidationInteractor(Subscriptions(0), Bundles(), session(true)).hasSubscriptionToPublication(10))
    }
}
