package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/** A publication of a category list with its latest issue. */
data class CategoryIssueListResponseDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("latest_issue") val latestIssue: LatestIssueDto = LatestIssueDto()
)
