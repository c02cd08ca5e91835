/*
 * Lists a template's CSS, font and image strings, each read from its JSON key.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class TemplateDto(
    @SerializedName("css") val cssList: List<String>,
    @SerializedName("fonts") val fontList: List<String>,
    @SerializedName("images") val imagesList: List<String>
)
