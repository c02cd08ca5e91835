/*
 * Gson-mapped request pairing a source id and integer source type with a target user id.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class MergeUserRequestDto(
    @SerializedName("source_id")
    val sourceId: Long,
    @SerializedName("target_user_id")
    val targetUserId: Long,
    @SerializedName("source_type")
    val sourceType: Int,
)
