/*
 * Deletes a payment profile through the commerce service held by BasePaymentInteractor, then
 * clears the saved payment info and records an analytics event. It also sends click events for
 * payment profile actions. Most constructor dependencies are passed only to the base class;
 * analytics and storage are kept here.
 */
package payments

import analytics4.AnalyticsTracker
import app.network.api.PaymentApi
import config.ConfigurationRepository
import config.RegionsRepository
import data.AuthenticationDatabaseRepository
import java.util.LinkedHashMap
import javax.inject.Inject
import javax.inject.Named

class PaymentSummaryInteractor @Inject constructor(
    commerceService: PaymentApi,
    authenticationDatabaseRepository: AuthenticationDatabaseRepository,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val paymentInfoStorageInteractor: PaymentInfoStorageInteractor,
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
     * Action Delete Payment information
     */
    suspend fun deletePaymentInformation(profileId: Long, paymentMethodType: String): Boolean {
        // A false result returns early, so the saved info is left as it was and no event is
        // tracked. Clearing happens only after the service confirms the deletion.
        if (!getCommerceService().deletePaymentProfile(profileId)) return false
        paymentInfoStorageInteractor.clearPaymentInfo()
        // Track action delete payment profile
        val eventData = LinkedHashMap<String, String>()
        eventData["PaymentMethodType"] = paymentMethodType
        calnovoAnalyticsRepository.trackEvent("ActionDeletePaymentMethod", eventData)
        return true
    }

    /**
     * Track payment profile actions
     */
    fun trackPaymentProfileAction(paymentProfileAction: String, sourceScreen: String, paymentMethodType: String?) {
        // With a null method type the map holds only SourceScreen. Otherwise it holds
        // PaymentMethodType and then SourceScreen.
        val extraProperties = mutableMapOf<String, String>().apply {
            paymentMethodType?.let {
                put("PaymentMethodType", it)
            }
            put("SourceScreen", sourceScreen)
        }
        calnovoAnalyticsRepository.trackClick(paymentProfileAction, extraProperties)
    }
}
