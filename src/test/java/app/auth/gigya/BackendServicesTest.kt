/*
 * Runs the real service classes through RetrofitAdapter2 against BackendServer on a local port,
 * with a new adapter for each test. Failures are checked by error type: ApiError carries the HTTP
 * status and the backend code, and NetworkError is raised when nothing answers. User 501 links the
 * tests, since sign-in returns it and the entitlement, order and checkout calls use it.
 */
package app.auth.gigya

import android.app.Application
import app.logging2.TogglableLogger
import backend.BackendServer
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.request.OrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import kotlinx.coroutines.runBlocking
import network.RetrofitAdapter2
import network.response.mapException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's service implementations against the backend: sign-in (J56), with a refusal mapped to
 * the backend's error code, the per-issue entitlement check (J16, J24), and an order of the
 * all-access bundle followed by an issue checkout (J24, J31), a declined payment ending as the
 * backend's error, and an unreachable backend ending as a network error (J01 retry dialog).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendServicesTest {

    private lateinit var adapter: RetrofitAdapter2

    /**
     * Drops every message and reports itself disabled.
     */
    private val logger = object : TogglableLogger {
        override fun log(message: String) = Unit
        override fun reset() = Unit
        override fun setEnabled(enabled: Boolean) = Unit
        override fun isEnabled() = false
    }

    @Before
    fun setUp() {
        BackendServer.start()
        // Resetting after start means no test depends on what an earlier test left on the server.
        BackendServer.reset()
        // Retrofit needs the base URL to end in a slash; the port is the one BackendServer
        // reports.
        adapter = RetrofitAdapter2("http://localhost:${BackendServer.port()}/", logger, RuntimeEnvironment.getApplication())
    }

    @Test
    fun signInGivesTheUserAndAWrongPasswordTheBackendsError() = runBlocking {
        val service = AuthenticationServiceImpl(adapter, projectId = 1, directoryId = 1, applicationId = 1)
        assertEquals(501L, service.signIn("ann@test.io", "Passw0rd!").id)
        // fail throws AssertionError, which is an Error and not an Exception, so the catch below
        // cannot swallow it.
        try {
            service.signIn("ann@test.io", "wrong")
            fail("a wrong password must not sign in")
        } catch (e: Exception) {
            // Any other error type makes this cast throw, which fails the test.
            val error = mapException(e) as CalnovoErrorType.ApiError
            assertEquals(400, error.httpCode)
            assertEquals("002.002.001", error.zenithCode)
        }
    }

    @Test
    fun entitlementVerificationFollowsTheUsersIssues() = runBlocking {
        val service = NewsstandsServiceImpl(adapter, 1, 1, 1)
        // For user 501, issue 1002 is allowed and 1001 is not; user 0 gets null rather than a
        // denial.
        assertTrue(service.getEntitlementVerification(501L, 1002, 0)!!.isAllow)
        assertFalse(service.getEntitlementVerification(501L, 1001, 0)!!.isAllow)
        assertNull(service.getEntitlementVerification(0L, 1002, 0))
    }

    @Test
    fun theBundleLetsTheUserCheckOutAnIssueAndADeclinedPaymentIsTheBackendsError() = runBlocking {
        val commerce = CommerceServiceImpl(adapter, projectId = 1, applicationId = 1)
        // The order is placed first; the checkout of issue 1001 below is expected to succeed after
        // it.
        commerce.postOrder(bundleOrder("fake-valid-nonce"))
        val checkout = EntitlementServiceImpl(adapter, projectId = 1).getCheckout(501L, 10, 1001, true)
        assertEquals(1001, checkout.issueId)
        assertEquals(10L, checkout.publicationId)
        assertEquals(1, checkout.status)

        // assertThrows takes a plain lambda, so the suspend call runs in its own runBlocking. The
        // typed exception comes back for the code check.
        val declined = assertThrows(CalnovoErrorType.ApiError::class.java) {
            runBlocking { commerce.postOrder(bundleOrder("fake-declined-nonce")) }
        }
        assertEquals("005.002.001", declined.zenithCode)
    }

    @Test
    fun anUnreachableBackendIsANetworkError() {
        // Nothing is expected to listen on port 1, so the connection fails before any HTTP
        // exchange.
        val offline = RetrofitAdapter2("http://localhost:1/", logger, RuntimeEnvironment.getApplication())
        assertThrows(CalnovoErrorType.NetworkError::class.java) {
            runBlocking { NewsstandsServiceImpl(offline, 1, 1, 1).getStorefront(1) }
        }
    }

    /**
     * The two orders differ only in nonce; both are for user 501, product 123 and price 31.
     */
    private fun bundleOrder(nonce: String) = RegularOrderRequestDto(OrderRequestDto().apply {
        userId = 501L
        paymentMethodNonce = nonce
    }).apply {
        items = listOf(OrderRequestDto.Items().apply { productId = 123; priceId = 31 })
    }
}
