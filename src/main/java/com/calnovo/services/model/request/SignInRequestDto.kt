package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Email and password sign-in.
 */
data class SignInRequestDto(
    @SerializedName("project_id")
    val projectId: Int,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
