/*
 * Adds a user payment profile through the payment API and sends analytics for payment screens.
 * addPaymentProfile posts the body and logs an event using the returned profile. It then requires
 * a country code and passes that code, with the province, to PaymentProfileMatchCountryInteractor.
 * The API and the other shared dependencies are held by BasePaymentInteractor.
 */
package payments

import analytics4.AnalyticsTracker
import app.network.api.PaymentApi
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.model.response.UserPaymentProfileDto
import config.ConfigurationRepository
import config.RegionsRepository
import data.AuthenticationDatabaseRepository
import java.util.LinkedHashMap
import javax.inject.Inject
import javax.inject.Named

class PaymentInfoInteractor @Inject constructor(
    commerceService: PaymentApi,
    authenticationDatabaseRepository: AuthenticationDatabaseRepository,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor,
    paymentMethodsInteractor: PaymentMethodsInteractor,
    configurationRepository: ConfigurationRepository,
    regionsRepository: RegionsRepository,
    @Named("projectId") projectId: Int
) : BasePaymentInteractor(
    commerceService,
    authenticationDatabaseRepository,
    configurationRepository,
    paymentMethodsInteractor,
    regionsRepository,
    projectId
) {

    /**
     * The method type falls back from type to provider to an empty string, and the LinkedHashMap
     * keeps the properties in insertion order.
     */
    private fun trackAddPaymentProfile(
        userPaymentProfileDto: UserPaymentProfileDto,
        eventLable: String,
        sourceScreen: String
    ) {
        val paymentMethodType = userPaymentProfileDto.type ?: userPaymentProfileDto.provider ?: ""
        val properties = LinkedHashMap<String, String>()
        properties["PaymentMethodType"] = paymentMethodType
        properties["SourceScreen"] = sourceScreen
        calnovoAnalyticsRepository.trackEvent(eventLable, properties)
    }

    suspend fun addPaymentProfile(
        paymentProfileBody: UserPaymentProfileBodyDto,
        eventLable: String,
        sourceScreen: String
    ): UserPaymentProfileDto {
        // The analytics event fires before the country check, so it is recorded even when the call
        // then throws because the country code is missing.
        return getCommerceService().addUserPaymentProfile(paymentProfileBody).also { paymentProfileDto ->
            trackAddPaymentProfile(paymentProfileDto, eventLable, sourceScreen)
            if (paymentProfileDto.countryCode == null) {
                throw Throwable("Unexpected error when adding payment profile. CountryCode is null")
            }
            // The matched country is overridden with the new profile's country, and its province
            // may be null.
            paymentProfileMatchCountryInteractor.overridePaymentProfileMatchedCountry(
                paymentProfileDto.countryCode ?: "",
                paymentProfileDto.provinceCode
            )
        }
    }

    /**
     * Unlike the add event, screen actions are sent as clicks, and the caller supplies the method
     * type.
     */
    fun trackPaymentScreenEvent(paymentProfileAction: String, sourceScreen: String, paymentProfileType: String) {
        val properties = LinkedHashMap<String, String>()
        properties["PaymentMethodType"] = paymentProfileType
        properties["SourceScreen"] = sourceScreen
        calnovoAnalyticsRepository.trackClick(
            paymentProfileAction,
            properties
        )
    }
}
