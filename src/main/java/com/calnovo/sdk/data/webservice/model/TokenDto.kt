/*
 * Holds the access token, expires_in and token type from JSON; all three fields are reassignable
 * vars.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class TokenDto(
    @SerializedName("access_token") var accessToken: String,
    @SerializedName("expires_in") var expireIn: Long,
    @SerializedName("token_type") var type: String
)
