/*
 * Holds a publisher read from the "name" key only.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class PublisherDto(
  @SerializedName("name") var name: String,
)
