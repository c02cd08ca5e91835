/*
 * Gson maps the sign-up response onto this class, which holds account identifiers and the nested
 * user.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

class SignUpResponseDto {
  @SerializedName("email") var email: String? = null
  @SerializedName("id") var id: Int = 0
  @SerializedName("legacy_identifier") var legacyIdentifier: String? = null
  @SerializedName("newsstand_id") var newsstandId: Int = 0
  @SerializedName("project_id") var projectId: Int = 0
  @SerializedName("status") var status: Int = 0
  /**
   * Reading user throws UninitializedPropertyAccessException if the response had no user key.
   */
  @SerializedName("user") lateinit var user: UserResponseDto
  /**
   * The user id is a Long, unlike the Int id.
   */
  @SerializedName("user_id") var userId: Long = 0
}
