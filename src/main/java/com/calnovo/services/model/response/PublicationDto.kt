/*
 * A minimal publication reference whose id and name are null when the keys are missing.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class PublicationDto(
  @SerializedName("id") val id: String? = null,
  @SerializedName("name") val name: String? = null,
)
