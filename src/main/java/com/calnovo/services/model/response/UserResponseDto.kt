/*
 * Gson fills fields by their SerializedName keys; absent keys keep the defaults below.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * The user returned by sign-in, user info and password change. Built empty and filled in place
 * when the app creates one itself (FH sign-in).
 */
class UserResponseDto {
    @SerializedName("id")
    var id: Long = 0
    /**
     * Non-nullable, so an absent email reads as an empty string rather than null.
     */
    @SerializedName("email")
    var email: String = ""
    @SerializedName("first_name")
    var firstName: String? = null
    @SerializedName("last_name")
    var lastName: String? = null
    @SerializedName("remote_identifier")
    var remoteIdentifier: String? = null
}
