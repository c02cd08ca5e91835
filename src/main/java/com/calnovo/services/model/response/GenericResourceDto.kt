/*
 * Models a stored record that links a typed resource to a user id, along with its creation time.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Gson parses created_at into java.util.Date using the date format its instance is configured
 * with.
 */
data class GenericResourceDto(

    @SerializedName("resource_type")
    val resourceType: Int,

    @SerializedName("resource_id")
    val resourceId: Int,

    @SerializedName("user_id")
    val userId: Long,

    @SerializedName("id")
    val id: String,

    @SerializedName("created_at")
    val createdAtDate: Date
)
