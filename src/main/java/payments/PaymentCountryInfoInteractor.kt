/*
 * Reads the user's payment profile and copies its country and province into the saved payment
 * info. Nothing is saved when the profile has no country.
 */
package payments

import javax.inject.Inject

class PaymentCountryInfoInteractor @Inject constructor(
    private val addPaymentMethodInteractor: PaymentInfoInteractor,
    private val paymentInfoStorageInteractor: PaymentInfoStorageInteractor
) {

    /**
     * Save country and provinceCode of the user's payment profile
     */
    suspend fun saveCountryAndStateToUserPaymentProfile(userId: Long) {
        val profileInfo = addPaymentMethodInteractor.getUserPaymentProfile(userId)
        // A null country ends the method with nothing saved. A null province is still passed on to
        // storage.
        val countryCode = profileInfo.countryCode ?: return
        paymentInfoStorageInteractor.savePaymentInfo(countryCode, profileInfo.provinceCode)
    }
}
