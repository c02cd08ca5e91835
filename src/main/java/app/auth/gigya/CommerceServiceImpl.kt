/*
 * Implements PaymentApi by forwarding each call to a CommerceApi obtained from the injected
 * Retrofit adapter, and most calls unwrap the response with unwrapOrThrow so failures surface as
 * exceptions. Order and restore calls write the injected project id onto the caller's request
 * object before sending. Restore calls also write the application id. Some calls are wrapped in
 * retryIO; the rest make a single attempt.
 */
package app.auth.gigya

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.api.CommerceApi
import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import coroutine.retryIO
import javax.inject.Inject
import javax.inject.Named
import network.RetrofitAdapter2
import network.response.unwrapOrThrow
import app.network.api.PaymentApi

class CommerceServiceImpl @Inject constructor(
    retrofitAdapter: RetrofitAdapter2,
    @Named("projectId") private val projectId: Int,
    @Named("applicationId") private val applicationId: Int
) : PaymentApi {

    private val api: CommerceApi = retrofitAdapter.commerceApi()

    /**
     * The base currency is fixed to USD and the limit to 1, so only the caller's target currency
     * varies.
     */
    override suspend fun getExchangeRates(currency: String) =
        api.exchangeAmount(
            baseCurrency = "USD",
            targetCurrency = currency,
            limit = 1
        ).unwrapOrThrow()

    /**
     * Errors from unwrapOrThrow propagate as CalnovoException once retryIO gives up.
     */
    @Throws(CalnovoException::class)
    override suspend fun addUserPaymentProfile(
        userPaymentProfileBodyDto: UserPaymentProfileBodyDto
    ) = retryIO {
        api
            .addUserPaymentProfile(userPaymentProfileBodyDto)
            .unwrapOrThrow()
    }

    override suspend fun getPaymentProfiles(userId: Long) =
        api
            .getUserPaymentProfiles(userId)
            .unwrapOrThrow()

    /**
     * Returns the raw status field instead of calling unwrapOrThrow, so an error response is
     * handed back rather than thrown here.
     */
    override suspend fun deletePaymentProfile(paymentProfileId: Long) =
        api
            .deletePaymentProfile(paymentProfileId)
            .status

    override suspend fun getBraintreeToken(
        userId: Long,
        versionCode: Int,
        platformCode: String,
        languageCode: String
    ) = retryIO {
        // Runs inside retryIO, so a failed token fetch is attempted again before the error reaches
        // the caller.
        api
            .getBraintreeToken(userId, versionCode, platformCode, languageCode)
            .unwrapOrThrow()
    }

    override suspend fun postGoogleIapOrder(googleIapOrderRequest: GoogleIapOrderRequestDto) =
        api.postGoogleIapOrder(googleIapOrderRequest.also {
            // The also block mutates the caller's DTO in place and sends that same instance.
            // Unlike postOrder, there is no retryIO here.
            it.sourceProjectId = projectId
        }).unwrapOrThrow()

    override suspend fun postOrder(
        regularOrderRequestDto: RegularOrderRequestDto
    ): OrderResponseDto {
        // The id is set once, before retryIO, so every retry sends the same stamped request.
        regularOrderRequestDto.sourceProjectId = projectId
        return retryIO {
            api.postOrder(regularOrderRequestDto).unwrapOrThrow()
        }
    }

    override suspend fun postPromoOrder(
        promoOrderRequestDto: PromoOrderRequestDto
    ): OrderResponseDto {
        // Same stamping as postOrder, also done before the retries.
        promoOrderRequestDto.sourceProjectId = projectId
        return retryIO {
            api.postPromoOrder(promoOrderRequestDto).unwrapOrThrow()
        }
    }

    override suspend fun restoreGooglePurchases(
        googleRestorePurchasesDto: GoogleRestorePurchasesDto
    ) = api.restoreGooglePurchases(
        googleRestorePurchasesDto.also {
            // The restore DTO holds Long ids, so the injected Int values are widened with toLong.
            it.sourceProjectId = projectId.toLong()
            it.sourceApplicationId = applicationId.toLong()
        }
    ).unwrapOrThrow()
}
