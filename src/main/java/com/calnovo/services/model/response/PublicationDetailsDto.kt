/*
 * Gson maps the publication detail payload onto this class. Scalar fields default to 0, lists
 * default to empty, and object-typed fields are lateinit.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

class PublicationDetailsDto {
  @SerializedName("id") var publicationId: Int = 0
  /**
   * Reading any lateinit field whose key was missing from the JSON throws
   * UninitializedPropertyAccessException.
   */
  @SerializedName("name") lateinit var name: String
  @SerializedName("description") lateinit var description: String
  @SerializedName("latest_issue") lateinit var latestIssue: IssueDetailsDto
  @SerializedName("frequency") lateinit var frequency: String
  @SerializedName("country") lateinit var country: CountryDto
  @SerializedName("locale") lateinit var locale: LocaleDto
  @SerializedName("publisher") lateinit var publisher: PublisherDto
  @SerializedName("issues") var issues: List<PublicationIssueDto> = emptyList()
  @SerializedName("subscriptions") var subscriptionDtos: List<SubscriptionDto> = emptyList()
  @SerializedName("categories") var categories: List<CategoryDto> = emptyList()
}
