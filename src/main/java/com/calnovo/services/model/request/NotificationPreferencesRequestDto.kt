/*
 * Uses the same two JSON keys as NotificationPreferencesDto, but sends them as integers rather
 * than booleans.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class NotificationPreferencesRequestDto(
    @SerializedName("allow_delivery_notifications")
    val allowDeliveryNotifications: Int,
    @SerializedName("allow_marketing")
    val allowMarketingNotifications: Int,
)
