/*
 * Maps one bookmark JSON object onto typed fields through Gson, where each SerializedName gives
 * the snake_case key; publishDate, for instance, is read from issue_published_at rather than a key
 * matching its name.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson turns the three timestamp keys into java.util.Date, so their JSON text must match the date
 * format configured on the Gson instance doing the parsing.
 */
data class BookmarkDto(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("type") val type: String,
    @SerializedName("project_id") val projectId: String,
    @SerializedName("publication_id") val publicationId: String,
    @SerializedName("issue_id") val issueId: String,
    @SerializedName("issue_name") val issueName: String,
    @SerializedName("issue_cover") val issueCover: String,
    @SerializedName("issue_published_at") val publishDate: Date,
    @SerializedName("folio_number") val folioNumber: String,
    @SerializedName("article_id") val articleId: String,
    @SerializedName("page") val page: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("is_deleted") val isDeleted: Boolean,
    @SerializedName("updated_at") val updatedAt: Date,
    @SerializedName("publication_name") val publicationName: String,
    @SerializedName("article_title") val articleTitle: String,
)
