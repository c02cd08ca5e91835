package payments

import app.network.api.CatalogApi
import user.UserSession
import javax.inject.Inject

class PaymentProfileMatchCountryInteractor @Inject constructor(
    private val newsstandsService: CatalogApi,
    private val paymentInfoStorageInteractor: PaymentInfoStorageInteractor,
    private val userManagerRepository: UserSession
) {

    /**
     * Override the saved payment profile information with the first matching profile,
     * falling back to the given country and state.
     */
    suspend fun overridePaymentProfileMatchedCountry(countryCode: String, stateCode: String?) {
        val countryData = try {
            // Match with zenith SL country info and state info
            val userProfiles = newsstandsService.getUserPaymentProfiles(countryCode)
            if (userProfiles.isNotEmpty()) {
                // Only the first returned profile is used. If its country is null, an empty string
                // is saved rather than the given code.
                val zenithMatchedProfile = userProfiles[0]
                CountryData(zenithMatchedProfile.countryCode ?: "", zenithMatchedProfile.provinceCode)
            } else {
                CountryData(countryCode, stateCode)
            }
        } catch (ex: Exception) {
            CountryData(countryCode, stateCode)
        }
        paymentInfoStorageInteractor.savePaymentInfo(countryData.countryCode, countryData.provinceCode)
    }

    /**
     * Save the payment profile information that matched with device country
     */
    suspend fun savePaymentProfileMatchedCountry(countryCode: String, stateCode: String) {
        // Runs only for a non-empty country while the token is not valid. Terms acceptance is
        // reset after the profile is saved.
        if (countryCode.isNotEmpty() && !userManagerRepository.isTokenValid) {
            overridePaymentProfileMatchedCountry(countryCode, stateCode)
            userManagerRepository.resetTermsAcceptance()
        }
    }
}
