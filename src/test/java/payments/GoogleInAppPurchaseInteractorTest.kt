/*
 * Tests GoogleInAppPurchaseInteractor's restore and device lookup against reflective fakes. The
 * billing fake serves a purchase history per product type and logs the order of the queries. The
 * payment API fake captures the single restore request, and the account API fake lists registered
 * devices and registers new ones. JUnit builds a new instance per test, so history, registered and
 * sent start empty each time.
 */
package payments

import app.issue.BillingSkuType
import app.network.api.AccountApi
import app.network.api.CatalogApi
import app.network.api.PaymentApi
import billing.GiapRepository
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import com.calnovo.services.model.response.DeviceDto
import data.ProjectConfigurationRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import user.UserSession

/** J35: restore sends the device's in-app and subscription history in one request, under the device account. */
class GoogleInAppPurchaseInteractorTest {

    private val queried = mutableListOf<String>()
    private var history = mapOf<String, List<GooglePurchase>>()
    private var registered = listOf<DeviceDto>()
    private var sent: GoogleRestorePurchasesDto? = null

    /** Answers the named methods of an interface; any other call fails the test. */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * requestPurchasesList logs its type argument and returns that type's purchases, or none for a
     * type missing from history.
     */
    private val giap = fake<GiapRepository> { name, args ->
        when (name) {
            "getResourceKeys" -> BillingSkuType
            "requestPurchasesList" -> (args[0] as String).also { queried += it }.let { history[it].orEmpty() }
            else -> error(name)
        }
    }
    private val session = fake<UserSession> { name, _ ->
        when (name) {
            "getSubscriptionStatus" -> ""
            "isUserLogged" -> true
            "getSubscriptionToken" -> "en_US"
            "getNewsstandId" -> 5
            else -> error(name)
        }
    }
    /**
     * A device registered through getDevice comes back with id 99 and the udid passed, which tells
     * a new registration apart from a found one.
     */
    private val accounts = fake<AccountApi> { name, args ->
        when (name) {
            "getZenithAccountId" -> registered
            "getDevice" -> DeviceDto(99, args[0] as String)
            else -> error(name)
        }
    }
    private val payments = fake<PaymentApi> { name, args ->
        if (name == "restoreGooglePurchases") emptyList<Any>().also { sent = args[0] as GoogleRestorePurchasesDto } else error(name)
    }

    /**
     * The catalog and project configuration fakes given to CountryCurrencyInteractor fail on any
     * call.
     */
    private val interactor = GoogleInAppPurchaseInteractor(
        CountryCurrencyInteractor(fake<CatalogApi> { name, _ -> error(name) }, session, fake<ProjectConfigurationRepository> { name, _ -> error(name) }),
        accounts,
        giap,
        session,
        payments
    )

    /**
     * Each token is "token-" plus its sku, so a token can be matched to its product below.
     */
    private fun purchase(sku: String) = GooglePurchase(sku, "token-$sku", "2026-01-01 10:00:00", "app")

    @Test
    fun restoreSendsInAppThenSubscriptionPurchases() = runBlocking {
        history = mapOf("inapp" to listOf(purchase("issue")), "subs" to listOf(purchase("monthly")))
        interactor.restorePurchases(42)

        // In-app history is queried before subscriptions, and the request lists the purchases in
        // that same order.
        assertEquals(listOf("inapp", "subs"), queried)
        val request = sent!!
        assertEquals(42L, request.deviceId)
        // The session fake answers "en_US" as the subscription token; the request's country is
        // expected to be its "US" part.
        assertEquals("US", request.countryCode)
        assertEquals(5L, request.newsstandId)
        assertEquals(listOf("issue", "monthly"), request.googlePurchases.map { it.productId })
        assertEquals("token-monthly", request.googlePurchases[1].purchaseToken)
    }

    @Test
    fun nothingToRestoreSendsNothing() = runBlocking {
        interactor.restorePurchases(42)
        // With no history for either type, the restore endpoint is never called.
        assertNull(sent)
    }

    @Test
    fun aDeviceIsRegisteredOnlyWhenNoneHasTheSameUdid() = runBlocking {
        registered = listOf(DeviceDto(1, "other"), DeviceDto(2, "mine"))
        // Device 2 carries the udid "mine", so its id is returned; a call to getDevice would have
        // given 99.
        assertEquals(2L, interactor.getDeviceId("mine"))
        registered = listOf(DeviceDto(1, "other"))
        // No registered device matches, so the id comes from the newly registered device, 99.
        assertEquals(99L, interactor.getDeviceId("mine"))
    }
}
