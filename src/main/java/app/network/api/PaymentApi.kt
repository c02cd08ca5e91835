/*
 * Declares suspending payment calls. Three order posts (regular, promo and Google in-app) each
 * return OrderResponseDto. The rest cover exchange rates, a Braintree token, adding, listing and
 * deleting payment profiles, and restoring Google purchases.
 */
package app.network.api

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.BraintreeTokenDto
import com.calnovo.services.model.response.ExchangeRateDto
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.model.response.UserPaymentProfileDto

/**
 * Orders, payment profiles and Google purchase handling; only addUserPaymentProfile declares
 * CalnovoException.
 */
interface PaymentApi {
    suspend fun getExchangeRates(currency: String): List<ExchangeRateDto>
    suspend fun postOrder(body: RegularOrderRequestDto): OrderResponseDto
    suspend fun getBraintreeToken(
        userId: Long,
        clientId: Int,
        currency: String,
        countryCode: String
    ): BraintreeTokenDto

    @Throws(CalnovoException::class)
    suspend fun addUserPaymentProfile(body: UserPaymentProfileBodyDto): UserPaymentProfileDto
    /**
     * Reports the outcome only as a Boolean.
     */
    suspend fun deletePaymentProfile(profileId: Long): Boolean
    suspend fun postPromoOrder(body: PromoOrderRequestDto): OrderResponseDto
    suspend fun getPaymentProfiles(userId: Long): List<UserPaymentProfileDto>
    suspend fun postGoogleIapOrder(body: GoogleIapOrderRequestDto): OrderResponseDto
    /**
     * Returns List<Any>, so the element shape is left to the caller.
     */
    suspend fun restoreGooglePurchases(body: GoogleRestorePurchasesDto): List<Any>
}
