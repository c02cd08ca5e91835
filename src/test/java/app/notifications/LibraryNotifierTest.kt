/*
 * Checks that the revoked-issues message and the hidden-issue message are posted as one shared
 * notification, so the later call replaces the earlier one. The test reads the result through
 * Robolectric's shadow of the system notification manager.
 */
package app.notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.audiencemedia.app2445.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J50/J55: revoked or hidden issues are told to the user in one library notification that the latest replaces. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryNotifierTest {

    @Test
    fun revokedAndHiddenIssuesShareOneNotificationWithThePluralMessage() {
        val context = RuntimeEnvironment.getApplication()
        val notifier = LibraryNotifier(context, context.resources, NotificationManagerCompat.from(context))
        // The shadow wraps the real system NotificationManager, so it sees what
        // NotificationManagerCompat posts and lets the test count and read the posted
        // notifications.
        val shadow = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        notifier.showRevokedIssuesNotification(3)
        notifier.showHiddenIssueNotification("Spring Special")

        assertEquals(1, shadow.allNotifications.size)
        val text = shadow.allNotifications.single().extras.getString(NotificationCompat.EXTRA_TEXT)
        // The expected text is the plural string for quantity 1 with the issue name. This shows
        // that the hidden-issue message replaced the earlier message for 3 revoked issues.
        assertEquals(context.resources.getQuantityString(R.plurals.my_library_issues_archived, 1, "Spring Special"), text)
    }
}
