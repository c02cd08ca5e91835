/*
 * Describes a remote user as a numeric registration status plus an email address.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class RemoteUserDto(
  @SerializedName("registration_status") val registrationStatus: Int,
  @SerializedName("email") val email: String,
)
