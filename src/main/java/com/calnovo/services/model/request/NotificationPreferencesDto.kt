/*
 * Two boolean notification flags; allowMarketingNotifications maps to the shorter JSON key
 * allow_marketing.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class NotificationPreferencesDto(
    @SerializedName("allow_delivery_notifications")
    val allowDeliveryNotifications: Boolean,
    @SerializedName("allow_marketing")
    val allowMarketingNotifications: Boolean
)
