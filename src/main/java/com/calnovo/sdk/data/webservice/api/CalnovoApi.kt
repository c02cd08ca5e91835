/*
 * Declares the newsstand endpoints for issues, stories, PDF passwords and bookmarks as suspend
 * Retrofit calls. Issue routes share one template filled from newsstand and issue ids; most
 * replies come wrapped in ZenithResponseDto, while the password call returns its DTO directly and
 * the bookmark writes return nothing.
 */
package com.calnovo.sdk.data.webservice.api

import com.calnovo.sdk.data.webservice.model.BookmarkDeleteRequestDto
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.data.webservice.model.BookmarkRequestDto
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.data.webservice.model.PdfPasswordDto
import com.calnovo.sdk.data.webservice.model.StoryDetailsDto
import network.response.ZenithResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CalnovoApi {

    @GET(PATH_ISSUE)
    suspend fun requestIssueDetail(
        @Path(NEWSSTAND_ID) newsstandId: Int,
        @Path(ISSUE_ID) issueId: Int
    ): ZenithResponseDto<IssueDetailsDto>

    @GET("$PATH_ISSUE/content")
    suspend fun requestIssueContent(
        @Path(NEWSSTAND_ID) newsstandId: Int,
        @Path(ISSUE_ID) issueId: Int,
        @Query(APPLICATION_ID) appId: Int,
        @Query(USER_ID) newsstandToken: String?,
        @Query(CSS_CONTENT) showContentHtml: Boolean
    ): ZenithResponseDto<IssueMetadataDto>

    /**
     * Adds story_id to the issue template, e.g. .../issues/7/stories/42; the booleans go out as
     * true or false.
     */
    @GET("$PATH_ISSUE/stories/{$STORY_ID}")
    suspend fun requestArticle(
        @Path(NEWSSTAND_ID) newsstandId: Int,
        @Path(ISSUE_ID) issueId: Int,
        @Path(STORY_ID) articleId: Int,
        @Query(USER_ID) newsstandToken: String?,
        @Query(CSS_CONTENT) showContentHtml: Boolean,
        @Query(PREVIEW) preview: Boolean,
        @Query(METERED_PAYWALL_ENABLED) meteredPaywallEnabled: Boolean
    ): ZenithResponseDto<StoryDetailsDto>

    @GET("$PATH_ISSUE/password")
    suspend fun getPdfPassword(
        @Path(NEWSSTAND_ID) newsstandId: Int,
        @Path(ISSUE_ID) issueId: Int,
        @Query(USER_ID) newsstandToken: String
    ): PdfPasswordDto

    @GET("bookmarks/bookmarks?query[metadata_fields][]=publication.name&query[metadata_fields][]=article.name")
    suspend fun getBookmarks(
        @Query("query[user_ids][]") userIds: String,
        @Query("query[from]") from: String,
        @Query("query[size]") size: Int = 100,
        @Query("query[page]") page: Int
    ): ZenithResponseDto<List<BookmarkDto>>

    @PUT("bookmarks/bookmarks")
    suspend fun putBookmarks(@Body bookmarks: List<BookmarkRequestDto>)

    @HTTP(method = "DELETE", path = "bookmarks/bookmarks", hasBody = true)
    suspend fun deleteBookmarks(@Body bookmarks: List<BookmarkDeleteRequestDto>)

    companion object {

        // The leading slash makes issue paths absolute, resolving against the host root and
        // dropping any path in the base URL, unlike the relative bookmarks paths.
        private const val VERSION = "/newsstand/v2"

        // Names shared by @Path placeholders and @Query keys.
        private const val NEWSSTAND_ID = "newsstand_id"
        private const val ISSUE_ID = "issue_id"
        private const val STORY_ID = "story_id"
        private const val APPLICATION_ID = "application_id"
        private const val USER_ID = "user_id"
        private const val CSS_CONTENT = "css_content"
        private const val PREVIEW = "preview"
        private const val METERED_PAYWALL_ENABLED = "metered_paywall_enabled"

        /**
         *  Paths
         */
        private const val PATH_ISSUE = "$VERSION/newsstands/{$NEWSSTAND_ID}/issues/{$ISSUE_ID}"
    }
}
