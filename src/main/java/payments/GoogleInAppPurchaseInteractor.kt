package payments

import app.network.api.AccountApi
import app.network.api.PaymentApi
import billing.GiapRepository
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.GoogleRestorePurchaseDto
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import user.UserSession
import javax.inject.Inject

/**
 * Sends the Google Play purchases found on this device to the server so they can be restored for a
 * user.
 */
class GoogleInAppPurchaseInteractor @Inject constructor(
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val authenticationService: AccountApi,
    private val googleIapRepository: GiapRepository,
    private val userManagerRepository: UserSession,
    private val commerceService: PaymentApi
) {
    private suspend fun fetchDevice(udid: String) = authenticationService.getDevice(udid)
    private suspend fun getZenithDevices(udid: String) = authenticationService.getZenithAccountId(udid)
    private suspend fun getGooglePurchases(countryCode: String) = googleIapRepository.requestPurchasesList(countryCode)

    /**
     * Get the id of the device with the given udid, registering it when it is not known yet
     */
    suspend fun getDeviceId(udid: String): Long {
        // The account's registered devices are checked first, so a device that is already linked
        // keeps its id. fetchDevice is only used when no entry has this exact udid.
        val previousRegisteredDevices = getZenithDevices(udid)
        if (previousRegisteredDevices.isNotEmpty()) {
            // The list can hold other devices, so only an exact udid match counts.
            val previousDevice = previousRegisteredDevices.firstOrNull { it.udid == udid }
            if (previousDevice != null) {
                // User has a device already registered to his zenith Account
                return previousDevice.id
            }
        }
        return fetchDevice(udid).id
    }

    /**
     * Restore google purchases to server
     */
    suspend fun restorePurchases(userId: Long) {
        // Purchases are queried once for one-time items and once for subscriptions. Both results
        // are combined without removing duplicates.
        val countryCode = googleIapRepository.resourceKeys.inAppType()
        val purchases = getGooglePurchases(countryCode)

        val provinceCode = googleIapRepository.resourceKeys.subsType()
        val purchasesToalAlternativesProvinceCode = getGooglePurchases(provinceCode)
        val allUserPurchases = mutableListOf<GooglePurchase>()
        allUserPurchases.addAll(purchases)
        allUserPurchases.addAll(purchasesToalAlternativesProvinceCode)
        // With nothing to restore, this returns early and the server is never called.
        if (allUserPurchases.isEmpty()) {
            Throwable("No issues to restore")
            return
        }
        // Each purchase maps to one entry, in order: one-time items first, then subscriptions.
        val purchasesRequest = allUserPurchases.map {
            GoogleRestorePurchaseDto(
                productId = it.productId,
                purchaseToken = it.purchaseToken,
                transactedDate = it.transactedDate
            )
        }
        val countryCurrency = countryCurrencyInteractor.getCountryFromLocale(userManagerRepository.getSubscriptionToken())
        val googleRestorePurchasesRequest = GoogleRestorePurchasesDto(
            userId,
            1L,
            0L,
            0L,
            userManagerRepository.newsstandId.toLong(),
            countryCurrency,
            1L,
            purchasesRequest
        )
        commerceService.restoreGooglePurchases(googleRestorePurchasesRequest)
    }
}
