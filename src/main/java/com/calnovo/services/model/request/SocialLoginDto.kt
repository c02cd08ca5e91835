package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Social sign-in request. The ids default to -1 and the handler fields to null until they are
 * assigned.
 */
data class SocialLoginDto(
    @SerializedName("project_id")
    var projectId: Int = -1,
    @SerializedName("application_id")
    var applicationId: Int = -1,
    @SerializedName("newsstand_id")
    var newsstandId: Int = -1,
    @SerializedName("handler")
    var handler: String? = null,
    @SerializedName("handler_input")
    var handlerInput: List<HandlerInputDto>? = null
)
