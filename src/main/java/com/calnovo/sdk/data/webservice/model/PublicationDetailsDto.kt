/*
 * Gson model of a publication's id, name and XML/PDF permission flags.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class PublicationDetailsDto(
  @SerializedName("id") val id: Int,
  @SerializedName("name") val name: String,
  @SerializedName("allow_xml") val isAllowXml: Boolean,
  @SerializedName("allow_pdf") val isAllowPdf: Boolean,
)
