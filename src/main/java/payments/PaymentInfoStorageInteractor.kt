/*
 * Thin layer over the user session: clearing delegates to syncUserProfile, and saving passes the
 * country and province to saveCredentials.
 */
package payments

import user.UserSession
import javax.inject.Inject

class PaymentInfoStorageInteractor @Inject constructor(
    private val userManagerRepository: UserSession) {

    /**
     * Clean payment profile information saved
     */
    suspend fun clearPaymentInfo() {
        userManagerRepository.syncUserProfile()
    }

    /**
     * Save payment profile information
     */
    suspend fun savePaymentInfo(countryCode: String, provinceCode: String?): Boolean {
        userManagerRepository.saveCredentials(countryCode, provinceCode)
        // The result is true on every return, whatever saveCredentials did.
        return true
    }
}
