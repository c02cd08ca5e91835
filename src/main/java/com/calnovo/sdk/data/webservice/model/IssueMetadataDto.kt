/*
 * Gson model of issue metadata; every list is nullable, so a missing JSON key leaves it null.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class IssueMetadataDto(
  @SerializedName("pages") val pages: List<PageDto>?,
  @SerializedName("sections") val sections: List<SectionDto>?,
  @SerializedName("stories") val stories: List<StoryDto>?,
  @SerializedName("ads") val ads: List<AdDto>?,
)
