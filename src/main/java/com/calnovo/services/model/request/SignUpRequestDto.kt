package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Sign-up request; without a first name the field is left out of the body.
 */
data class SignUpRequestDto(
    @SerializedName("project_id")
    val projectId: Int,
    @SerializedName("application_id")
    val applicationId: Int,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("terms_accepted")
    val termsAccepted: Boolean,
    @SerializedName("directory_id")
    val directoryId: Int
)
