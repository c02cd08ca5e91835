/*
 * Gson wrapper that reads the nested "data" object into pdfPassword.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class PdfPasswordDto(
  @SerializedName("data") val pdfPassword: Data,
)
