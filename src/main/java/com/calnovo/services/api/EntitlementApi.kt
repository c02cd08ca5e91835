/*
 * Retrofit endpoints for checking a user's access rights and for issuing checkouts, each decoding
 * into a ZenithResponseDto.
 */
package com.calnovo.services.api

import com.calnovo.services.model.response.AccessValidationsDto
import com.calnovo.services.model.response.CheckoutBodyDto
import network.response.ZenithResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface EntitlementApi {

    @GET("entitlement/v2/access_validation")
    suspend fun accessValidation(
            @Query("user_id") userId: Long
    ): ZenithResponseDto<List<AccessValidationsDto>>

    /**
     * Uses the same endpoint as accessValidation, with product_id added to narrow the check to one
     * product; it still returns a list.
     */
    @GET("entitlement/v2/access_validation")
    suspend fun accessProductValidation(
            @Query("user_id") userId: Long,
            @Query("product_id") productId: Long
    ): ZenithResponseDto<List<AccessValidationsDto>>

    /**
     * The same DTO type is sent and received.
     */
    @POST("entitlement/v2/issue_checkouts")
    suspend fun checkout(
            @Body checkoutBodyDto: CheckoutBodyDto
    ): ZenithResponseDto<CheckoutBodyDto>
}
