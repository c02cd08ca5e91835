/*
 * Checks the mapper in both directions. The view's two switches become the request's integer
 * flags, and the response's booleans become the view's switches again.
 */
package app.mapping

import com.calnovo.baseapplication.settings.presentation.NotificationPreferencesView
import com.calnovo.services.model.request.NotificationPreferencesDto
import org.junit.Assert.assertEquals
import org.junit.Test

/** J67: the email-notification switches travel to and from the backend's preferences. */
class NotificationPreferencesMapperTest {

    private val mapper = NotificationPreferencesMapper()

    @Test
    fun switchesBecomeTheRequestFlagsAndBack() {
        val request = mapper.mapToNotificationPreferencesDto(NotificationPreferencesView(false, true))
        // false maps to 0 and true maps to 1, so the request carries ints and not booleans.
        assertEquals(0, request.allowDeliveryNotifications)
        assertEquals(1, request.allowMarketingNotifications)

        val view = mapper.mapToNotificationPreferencesView(NotificationPreferencesDto(true, false))
        assertEquals(NotificationPreferencesView(allowDeliveryNotification = true, allowMarketingNotification = false), view)
    }
}
