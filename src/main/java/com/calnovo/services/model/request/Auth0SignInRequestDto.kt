/*
 * Sign-in request body that Gson serializes under snake_case keys; each ID defaults to -1 and the
 * handler input to null.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class Auth0SignInRequestDto(
    @SerializedName("project_id")
    var projectId: Int = -1,
    @SerializedName("application_id")
    var applicationId: Int = -1,
    @SerializedName("newsstand_id")
    var newsstandId: Int = -1,
    @SerializedName("handler_input")
    var handlerInput: Array<HandlerInputDto>? = null
)
