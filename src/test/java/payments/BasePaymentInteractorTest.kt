/*
 * Tests BasePaymentInteractor through reflective fakes whose answers read this class's mutable
 * fields, so a test can flip a field between two calls and the next call sees the new value. The
 * config fake supplies the country-code, saved-cards and Google IAP flags. The API fake records
 * the country sent for a Braintree token and serves the payment-profile list.
 */
package payments

import app.network.api.PaymentApi
import com.calnovo.core.domain.exception.CalnovoErrorType.ConfigurationError
import com.calnovo.services.model.response.BraintreeTokenDto
import com.calnovo.services.model.response.UserPaymentProfileDto
import config.ConfigurationRepository
import config.RegionsRepository
import data.AuthenticationDatabaseRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Token country and payment-profile choice of the payment interactors, as the config flags say. */
class BasePaymentInteractorTest {

    private var countryCodeEnabled = true
    private var savedCardsEnabled = false
    private var googleIapEnabled = false
    private var profiles = listOf<UserPaymentProfileDto>()
    private var tokenCountry: String? = null

    /** Answers the named methods of an interface; any other call fails the test. */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val config = fake<ConfigurationRepository> { name, _ ->
        when (name) {
            "isCountryCodeEnabled" -> countryCodeEnabled
            "savedCardsEnabled" -> savedCardsEnabled
            "isGoogleIapEnabled" -> googleIapEnabled
            else -> error(name)
        }
    }
    private val api = fake<PaymentApi> { name, args ->
        when (name) {
            "getBraintreeToken" -> BraintreeTokenDto("t").also { tokenCountry = args[3] as String }
            "getPaymentProfiles" -> profiles
            else -> error(name)
        }
    }
    private val regions = fake<RegionsRepository> { name, _ -> if (name.startsWith("get")) "name" else error(name) }

    /**
     * Built as an anonymous subclass; its authentication repository fake fails on any call, so the
     * paths tested here never reach it.
     */
    private val interactor = object : BasePaymentInteractor(
        api, fake<AuthenticationDatabaseRepository> { name, _ -> error(name) }, config,
        PaymentMethodsInteractor(config), regions, 7
    ) {}

    @Test
    fun tokenCarriesTheCountryOnlyWhenCountryCodesAreEnabled() = runBlocking {
        interactor.getBrainTreeToken(1L, "d", "US")
        assertEquals("US", tokenCountry)
        countryCodeEnabled = false
        interactor.getBrainTreeToken(1L, "d", "US")
        // With country codes off, the same call sends an empty string, not null.
        assertEquals("", tokenCountry)
    }

    @Test
    fun payPalFirstProfileIsDroppedWithoutSavedCardsAndGoogleIapFetchesNone() = runBlocking {
        profiles = listOf(UserPaymentProfileDto(userId = 3L, provider = "paypal"), UserPaymentProfileDto(userId = 3L))
        // Both profiles belong to user 3, yet the result has userId 0: with saved cards off,
        // neither listed profile comes back.
        assertEquals(0L, interactor.getUserPaymentProfile(3L).userId)
        savedCardsEnabled = true
        // The regions fake answers "name" to every get method, so this countryName comes from
        // RegionsRepository.
        assertEquals("name", interactor.getUserPaymentProfile(3L).countryName)
        googleIapEnabled = true
        // assertThrows takes a plain lambda, so the suspend call needs its own runBlocking.
        assertThrows(ConfigurationError::class.java) { runBlocking { interactor.getUserPaymentProfile(3L) } }
        // Without this, runBlocking would return the exception that assertThrows gives back, and
        // the test method would not return Unit as JUnit expects.
        Unit
    }
}
