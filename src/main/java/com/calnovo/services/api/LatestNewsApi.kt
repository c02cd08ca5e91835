/*
 * Fetches news from a caller-supplied URL with a limit query and decodes it straight into
 * LatestsNewsListDto.
 */
package com.calnovo.services.api

import com.calnovo.services.model.response.LatestsNewsListDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

internal interface LatestNewsApi {
    @GET
    suspend fun getLatestNews(@Url url: String, @Query("limit") limit: Int): LatestsNewsListDto
}
