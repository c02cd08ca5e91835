/*
 * Base for payment interactors that share the payment API, configuration, region lookup and the
 * stored user table. getUserPaymentProfile refuses to run while Google in-app purchases are
 * enabled. Otherwise it fetches the profiles, picks one and fills in its country and state names.
 * getBrainTreeToken requests a Braintree token and leaves the country out when configuration
 * disables country codes.
 */
package payments

import app.issue.UserPaymentProfileDdo
import app.issue.toUserPaymentProfileModels
import app.network.api.PaymentApi
import com.calnovo.core.domain.exception.CalnovoErrorType.ConfigurationError
import com.calnovo.database_app.model.dao.UserTable
import config.ConfigurationRepository
import config.RegionsRepository
import coroutine.retryIO
import data.AuthenticationDatabaseRepository

abstract class BasePaymentInteractor(
    private val commerceService: PaymentApi,
    private val authenticationDatabaseRepository: AuthenticationDatabaseRepository,
    private val configurationRepository: ConfigurationRepository,
    private val paymentMethodsInteractor: PaymentMethodsInteractor,
    private val regionsRepository: RegionsRepository,
    private val projectId: Int
) {

    suspend fun getUserTable(): UserTable = authenticationDatabaseRepository.getUserTable()

    /**
     * Subclasses such as PaymentInfoInteractor reach the API only through this accessor.
     */
    protected fun getCommerceService(): PaymentApi = commerceService

    private fun populateRegionData(userPaymentProfile: UserPaymentProfileDdo): UserPaymentProfileDdo {
        // A userId of 0 skips both lookups, leaving the region names as they were; the profile is
        // changed in place and returned.
        if (userPaymentProfile.userId != 0L) {
            userPaymentProfile.countryName =
                regionsRepository.getCountryName(userPaymentProfile.countryCode)
            userPaymentProfile.stateName = regionsRepository.getStateName(
                userPaymentProfile.provinceCode,
                userPaymentProfile.countryCode
            )
        }
        return userPaymentProfile
    }

    /**
     * Business rule: if the user has no payment profile returns an empty [UserPaymentProfile];
     * if the first profile is PayPal and the SavedCards feature is disabled returns an empty one;
     * otherwise returns the first profile.
     */
    private fun pickPaymentProfile(paymentProfiles: List<UserPaymentProfileDdo>?) =
        when {
            // Because && binds tighter than ||, the rule reads: no profiles at all, or a first
            // profile whose provider is PayPal in any letter case while saved cards are off.
            paymentProfiles.isNullOrEmpty() ||
                    paymentProfiles[0].provider.equals("PayPal", true) &&
                    !paymentMethodsInteractor.isSavedCardsEnabled() -> UserPaymentProfileDdo()

            else -> paymentProfiles[0]
        }

    suspend fun getBrainTreeToken(userId: Long, deviceData: String?, countryCode: String): String {
        // When country codes are disabled in configuration, the token request carries an empty
        // country.
        val requestCountryCode =
            if (configurationRepository.isCountryCodeEnabled()) countryCode else null
        return getCommerceService().getBraintreeToken(
            userId,
            projectId,
            deviceData.orEmpty(),
            requestCountryCode.orEmpty()
        ).token
    }

    suspend fun getUserPaymentProfile(userId: Long): UserPaymentProfileDdo {
        if (configurationRepository.isGoogleIapEnabled()) {
            // Throws ConfigurationError whenever Google IAP is on, before any network call is
            // made.
            throw ConfigurationError("Google IAP is supported")
        }
        // retryIO wraps the whole block, so the fetch, the pick and the region fill all run inside
        // it.
        return retryIO {
            val paymentProfileList =
                toUserPaymentProfileModels(getCommerceService().getPaymentProfiles(userId))
            val profile = pickPaymentProfile(paymentProfileList)
            populateRegionData(profile)
        }
    }
}
