/*
 * Models an external authorization response, with each snake_case JSON key mapped to a Kotlin
 * property through Gson.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only description and callback are nullable; the other four strings are declared non-null.
 */
data class ExternalAuthResponseDto(
    @SerializedName("external_app_id")
    val externalAppId: String,

    @SerializedName("external_handler")
    val externalHandler: String,

    @SerializedName("description")
    val description: String?,

    @SerializedName("remote_identifier")
    val remoteIdentifier: String,

    @SerializedName("user_id")
    val userId: String,

    @SerializedName("callback")
    val callback: String?
)
