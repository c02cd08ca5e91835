/*
 * Exposes payment feature switches. Each one is read from the configuration repository on every
 * call, with no caching, so a value follows whatever the repository reports at that moment.
 */
package payments

import config.ConfigurationRepository
import javax.inject.Inject

class PaymentMethodsInteractor @Inject constructor(
    private val configurationRepository: ConfigurationRepository
) {
    fun isOneClickEnabled(): Boolean = configurationRepository.oneClickEnabled()

    fun isSavedCardsEnabled(): Boolean = configurationRepository.savedCardsEnabled()

    fun isNewsstandPaymentEnabled(): Boolean = configurationRepository.newsstandPaymentEnabled()

    /**
     * Backed by the external payment flag in configuration.
     */
    fun isBraintreeSupported(): Boolean = configurationRepository.isExternalPaymentEnabled()

    /**
     * Backed by the alternative payment flag in configuration.
     */
    fun isPaypalSupported(): Boolean = configurationRepository.isAlternativePaymentEnabled()

    fun isCountryOfIssuanceSkipped(): Boolean = configurationRepository.isPaymentCountryCheckDisabled()
}
