/*
 * Retrofit endpoints for commerce: placing regular, promotional and Google in-app orders, managing
 * user payment profiles and Braintree tokens, restoring Google purchases, and reading exchange
 * rates. All paths are relative, so they resolve under the base URL's path. Every call decodes
 * into a ZenithResponseDto, so a non-2xx status throws instead of returning. Unlike the other
 * service interfaces here, this one is public.
 */
package com.calnovo.services.api

import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.BraintreeTokenDto
import com.calnovo.services.model.response.ExchangeRateDto
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.model.response.UserPaymentProfileDto
import network.response.ZenithResponseDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommerceApi {

    /**
     * Creates a purchase order.
     */
    @POST("commerce/v2/orders")
    suspend fun postOrder(
            @Body postOrderRequestDto: RegularOrderRequestDto
    ): ZenithResponseDto<OrderResponseDto>


    /**
     * Creates a promotional order.
     */
    @POST("commerce/v2/orders")
    suspend fun postPromoOrder(
            @Body orderRequestDto: PromoOrderRequestDto
    ): ZenithResponseDto<OrderResponseDto>

    /**
     * Retrieve the user payment profiles.
     */
    @GET("commerce/v2/userpaymentprofiles")
    suspend fun getUserPaymentProfiles(
            @Query("user_id") userId: Long
    ): ZenithResponseDto<List<UserPaymentProfileDto>>

    /**
     * Retrieve Braintree tokens
     */
    @FormUrlEncoded
    @POST("commerce/v2/userpaymentprofiletokens")
    suspend fun getBraintreeToken(
            @Query("user_id") userId: Long,
            @Field("project_id") projectId: Int,
            @Field("payment_handler") paymentHandler: String,
            @Field("currency_code") currencyCode: String
    ): ZenithResponseDto<BraintreeTokenDto>

    /**
     * Add a user payment profile.
     * */
    @POST("commerce/v2/userpaymentprofiles")
    suspend fun addUserPaymentProfile(
            @Body userPaymentProfileDto: UserPaymentProfileBodyDto
    ): ZenithResponseDto<UserPaymentProfileDto>

    /**
     * Delete a payment profile.
     * */
    @DELETE("commerce/v2/userpaymentprofiles/{id}")
    suspend fun deletePaymentProfile(
            @Path("id") paymentProfileId: Long
    ) : ZenithResponseDto<Any?>

    /**
     * Restore Google purchases.
     *
     * For this endpoint, the successful response is wrapped in a List, hence the list of objects.
     */
    @POST("commerce/v2/restore_google_purchases")
    suspend fun restoreGooglePurchases(
            @Body restoreGooglePurchasesDto: GoogleRestorePurchasesDto
    ) : ZenithResponseDto<List<Any>>


    /**
     * Creates a Google purchase order.
     */
    @POST("commerce/v2/orders")
    suspend fun postGoogleIapOrder(
            @Body orderRequestDto: GoogleIapOrderRequestDto
    ): ZenithResponseDto<OrderResponseDto>

    /**
     * Get the exchange amount between two currencies.
     */
    @GET("commerce/v2/exchange_rates")
    suspend fun exchangeAmount(
            @Query("base_currency") baseCurrency: String,
            @Query("target_currency") targetCurrency: String,
            @Query("limit") limit: Int
    ): ZenithResponseDto<List<ExchangeRateDto>>

}
