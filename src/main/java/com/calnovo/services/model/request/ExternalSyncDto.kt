/*
 * Request body tying a user to a remote record of an external app; Gson sends all four fields as
 * strings.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class ExternalSyncDto(
    @SerializedName("remote_identifier")
    val remoteIdentifier: String,

    @SerializedName("user_id")
    val userId: String,

    @SerializedName("external_app_id")
    val externalAppId: String,

    @SerializedName("external_handler")
    val externalHandler: String
)
