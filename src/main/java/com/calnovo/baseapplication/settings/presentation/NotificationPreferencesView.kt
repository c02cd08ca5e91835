/*
 * Holds the user's editable on/off choices for delivery and marketing notifications.
 */
package com.calnovo.baseapplication.settings.presentation

data class NotificationPreferencesView(
    var allowDeliveryNotification: Boolean,
    var allowMarketingNotification: Boolean
)
