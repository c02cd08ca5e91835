/*
 * Converts notification preferences between the settings view model and the service DTOs, one
 * direction per method.
 */
package app.mapping

import com.calnovo.baseapplication.base.presentation.extension.toInt
import com.calnovo.baseapplication.settings.presentation.NotificationPreferencesView
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import javax.inject.Inject

class NotificationPreferencesMapper @Inject constructor() {

    /**
     * Each view flag is converted with the toInt extension before it goes into the request DTO,
     * and the two fields map one to one.
     */
    fun mapToNotificationPreferencesDto(notificationPreferencesView: NotificationPreferencesView):
        NotificationPreferencesRequestDto =
        NotificationPreferencesRequestDto(
            allowDeliveryNotifications = notificationPreferencesView.allowDeliveryNotification.toInt(),
            allowMarketingNotifications = notificationPreferencesView.allowMarketingNotification.toInt()
        )

    /**
     * Response values go to the view without the toInt conversion used for requests.
     */
    fun mapToNotificationPreferencesView(notificationPreferencesDto: NotificationPreferencesDto):
        NotificationPreferencesView =
        NotificationPreferencesView(
            allowDeliveryNotification = notificationPreferencesDto.allowDeliveryNotifications,
            allowMarketingNotification = notificationPreferencesDto.allowMarketingNotifications
        )
}
