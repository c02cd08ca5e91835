package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Input values of the change password request.
 */
data class ChangePasswordRequestDto(
    @SerializedName("project_id")
    val projectId: Int,

    @SerializedName("directory_id")
    val directoryId: Int,

    @SerializedName("current_email")
    val currentEmail: String,

    @SerializedName("current_password")
    val currentPassword: String,

    @SerializedName("password")
    val password: String
)
