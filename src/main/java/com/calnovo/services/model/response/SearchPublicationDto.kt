/*
 * Describes a publication search hit. Only description is nullable, and the id is a String, not
 * the Int used in PublicationDetailsDto.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class SearchPublicationDto(
  @SerializedName("id")
  var publicationId: String,
  @SerializedName("name")
  var name: String,
  @SerializedName("description")
  var description: String?,
  @SerializedName("latest_issue")
  var latestIssue: LatestIssueDto,
)
