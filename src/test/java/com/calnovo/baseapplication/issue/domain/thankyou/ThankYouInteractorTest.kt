/*
 * Checks that ThankYouInteractor tracks a purchase in the price scaled by the first exchange rate,
 * and that it reports an error instead when no rates come back. The interactor is built over
 * dynamic proxies of its payment, analytics and session interfaces. Each proxy records the calls
 * it cares about into the shared lists actions, purchases and errors, and the assertions read
 * those lists after the suspend call returns under runBlocking. JUnit creates a fresh instance for
 * each test, so the lists start empty every time.
 */
package com.calnovo.baseapplication.issue.domain.thankyou

import analytics4.AnalyticsTracker
import android.app.Application
import android.util.SparseArray
import app.network.api.PaymentApi
import com.audiencemedia.app2445.R
import com.calnovo.services.model.response.ExchangeRateDto
import errorlog.ErrorLogRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import purchase.PurchaseItem
import user.UserSession
import java.lang.reflect.Proxy

/** J32: the thank-you page reports the purchase in the amount converted by the exchange rate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThankYouInteractorTest {

    private val actions = mutableListOf<Pair<Int, SparseArray<*>>>()
    private val purchases = mutableListOf<PurchaseItem>()
    private val errors = mutableListOf<String>()

    /**
     * Builds an implementation of interface T with java.lang.reflect.Proxy that sends every call
     * to answer, with the method name and argument list. A method with no arguments gets a null
     * args array, hence orEmpty. Whatever answer returns becomes the call's result, so methods the
     * lambda ignores return null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args.orEmpty().toList())
        } as T

    private fun interactor(rates: List<ExchangeRateDto>) = ThankYouInteractor(
        fake<PaymentApi> { name, _ -> if (name == "getExchangeRates") rates else null },
        fake<AnalyticsTracker> { name, args ->
            if (name == "trackAction") actions.add(args[0] as Int to args[1] as SparseArray<*>)
            // The purchase item is the second argument of trackPurchase; the first argument is not
            // checked.
            if (name == "trackPurchase") purchases.add(args[1] as PurchaseItem)
            null
        },
        fake<UserSession> { name, _ -> if (name == "getSessionExpiry") 0L else null },
        object : ErrorLogRepository {
            override fun sendError(tag: String, message: String, throwable: Throwable?) { errors.add(message) }
        }
    )

    @Test
    fun singleIssuePurchaseIsTrackedInThePriceConvertedByTheFirstRate() = runBlocking {
        interactor(listOf(ExchangeRateDto(2.0), ExchangeRateDto(4.0)))
            .trackSingleIssuePurchase(42, "June 2024", 7, "Cooking Today", 10.0, "single_issue", "EUR")

        assertEquals(listOf(R.string.an_action_purchase_issue, R.string.an_action_purchase_complete), actions.map { it.first })
        assertEquals("42", actions[0].second.get(R.string.an_param_issue_id))
        // A price of 10.0 with the first rate 2.0 gives 5.0, so the price is divided by the first
        // rate and the second rate 4.0 is never used.
        assertEquals(5.0, purchases.single().getItemPrice(), 0.0)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun withoutExchangeRatesNothingIsTrackedAndTheCurrencyIsLogged() = runBlocking {
        interactor(emptyList())
            .trackSubscriptionPurchase(7, "Cooking Today", 19.99, "subscription", "EUR", null, "12", null)

        assertTrue(actions.isEmpty() && purchases.isEmpty())
        // An empty rate list stops both tracking calls and logs a single message that names the
        // target currency.
        assertEquals(listOf("Unable to get exchangedRateList. Target currency: EUR"), errors)
    }
}
