package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Input values of the forgot password request.
 */
class ForgotPasswordRequestDto(
    @SerializedName("project_id")
    var projectId: Int,

    @SerializedName("directory_id")
    var directoryId: Int,

    @SerializedName("email")
    var email: String
)
