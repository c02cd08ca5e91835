package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * Request model for the bookmark API.
 */
data class BookmarkRequestDto(
    val uuid: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("project_id")
    val projectId: String,
    @SerializedName("publication_id")
    val publicationId: String,
    @SerializedName("issue_name")
    val issueName: String,
    @SerializedName("page")
    val page: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("issue_id")
    val issueId: String,
    @SerializedName("issue_cover")
    val issueCover: String,
    @SerializedName("article_title")
    val articleTitle: String,
    @SerializedName("publication_name")
    val publicationName: String,
    @SerializedName("issue_published_at")
    val publishDate: String,
    @SerializedName("folio_number")
    val folioNumber: String,
    @SerializedName("article_id")
    val articleId: String
)
