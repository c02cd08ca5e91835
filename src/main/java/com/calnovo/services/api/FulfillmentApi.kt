/*
 * Retrofit endpoints that read a user's issue and bundle subscriptions, decoded into lists of
 * IssueSubscriptionsDto.
 */
package com.calnovo.services.api

import com.calnovo.services.model.response.IssueSubscriptionsDto
import network.response.ZenithResponseDto
import retrofit2.http.GET
import retrofit2.http.Query

internal interface FulfillmentApi {

    /**
     * userId is nullable, and Retrofit leaves a null query parameter out, so in that case the
     * request filters on publication_id alone.
     */
    @GET("fulfillment/v2/issue_subscriptions")
    suspend fun getIssueSubscriptions(
            @Query("user_id") userId: Long?,
            @Query("publication_id") publication_id: Int
    ): ZenithResponseDto<List<IssueSubscriptionsDto>>

    @GET("fulfillment/v2/issue_subscriptions")
    suspend fun getFilteredIssueSubscriptions(
            @Query("user_id") userId: Long,
            @Query("status") status: Int,
            @Query("auto_renew") auto_renew: Int
    ): ZenithResponseDto<List<IssueSubscriptionsDto>>

    /**
     * Bundle subscriptions come back in the same IssueSubscriptionsDto type as issue
     * subscriptions.
     */
    @GET("fulfillment/v2/bundle_subscriptions")
    suspend fun getFilteredBundleSubscriptions(
            @Query("user_id") userId: Long,
            @Query("status") status: Int,
            @Query("auto_renew") auto_renew: Int
    ): ZenithResponseDto<List<IssueSubscriptionsDto>>
}
