package app.notifications

import android.content.Context
import android.content.res.Resources
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import org.greenrobot.eventbus.EventBus
import com.audiencemedia.app2445.R
import events.RefreshLibraryEvent

/**
 * Posts library notifications on the "calnovo_channel" channel; every notification uses one fixed
 * id, so only the latest message stays visible.
 */
class LibraryNotifier(
    private val context: Context,
    private val resources: Resources,
    private val notificationManager: NotificationManagerCompat
) {

    fun showHiddenIssueNotification(issueName: String) {
        // The refresh is posted before the notification so the library list reloads even if
        // notifications are disabled.
        EventBus.getDefault().post(RefreshLibraryEvent)
        // Quantity 1 selects the singular plural form; the issue name, not a count, fills the
        // format argument.
        val message = resources.getQuantityString(R.plurals.my_library_issues_archived, 1, issueName)
        notify(message)
    }

    fun showHiddenIssuesNotification(issuesHiddenQuantity: Int) {
        EventBus.getDefault().post(RefreshLibraryEvent)
        // The count is passed twice: once to pick the plural form and once as the format argument.
        val message = resources.getQuantityString(R.plurals.my_library_issues_archived, issuesHiddenQuantity, issuesHiddenQuantity)
        notify(message)
    }

    fun showRevokedIssueNotification(issueName: String) {
        EventBus.getDefault().post(RefreshLibraryEvent)
        val message = resources.getQuantityString(R.plurals.my_library_issue_issues_revoked, 1, issueName)
        notify(message)
    }

    fun showRevokedIssuesNotification(issuesRevokedQuantity: Int) {
        EventBus.getDefault().post(RefreshLibraryEvent)
        val message = resources
            .getQuantityString(R.plurals.my_library_issue_issues_revoked, issuesRevokedQuantity, issuesRevokedQuantity)
        notify(message)
    }

    private fun notify(message: String) {
        // The channel "calnovo_channel" must already exist on Android 8+, or the notification is
        // dropped.
        val debugNotification = NotificationCompat.Builder(context, "calnovo_channel")
            .setSmallIcon(com.calnovo.sdk.R.drawable.ic_push_notif)
            .setContentTitle(resources.getString(R.string.application_name))
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // Every library notification reuses the same id, so a newer one replaces the previous
        notificationManager.notify(4, debugNotification.build())
    }
}
