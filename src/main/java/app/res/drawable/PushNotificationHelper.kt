/*
 * Keeps process-wide state in a singleton. registerLevelListener stores the application, the user
 * session and the issue listener, and handleMessage and handleNewIntent read them later. Each
 * incoming message becomes a notification whose tap intent targets the splash activity by class
 * name and carries a from-push flag plus any issue id. isFromPushNotification reads that flag
 * back, and handleNewIntent turns the id into a listener call.
 */
package app.res.drawable

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.audiencemedia.app2445.R
import com.google.firebase.messaging.RemoteMessage
import user.UserSession

/**
 * Shows the push messages the app receives and tells the splash whether it was opened from one.
 * A message that names an issue hands its id to the listener registered by the analytics module
 * (the issue download), for a signed-in user only.
 */
object PushNotificationHelper {

    private const val EXTRA_FROM_PUSH_NOTIFICATION = "EXTRA_FROM_PUSH_NOTIFICATION"
    private const val EXTRA_ISSUE_ID = "issueId"
    /**
     * The activity is named by a string, so renaming or moving it is not caught at compile time
     * and a notification tap would no longer resolve.
     */
    private const val SPLASH_ACTIVITY = "com.calnovo.baseapplication.splash.presentation.activity.SplashActivity"

    private var application: Application? = null
    private var userSession: UserSession? = null
    private var levelListener: ((Int) -> Unit)? = null

    /**
     * Each call replaces all three fields, so the last registration wins.
     */
    fun registerLevelListener(application: Application, userSession: UserSession, listener: (Int) -> Unit) {
        this.application = application
        this.userSession = userSession
        levelListener = listener
    }

    /**
     * Posts the message on the "calnovo_channel" channel; tapping it opens the splash marked as
     * coming from a push notification. Nothing is shown before the listener is registered.
     */
    fun handleMessage(remoteMessage: RemoteMessage) {
        val context = application ?: return
        val data = remoteMessage.data
        val intent = Intent().setClassName(context, SPLASH_ACTIVITY)
            .putExtra(EXTRA_FROM_PUSH_NOTIFICATION, true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        data[EXTRA_ISSUE_ID]?.let { intent.putExtra(EXTRA_ISSUE_ID, it) }
        // The message id's hash is the request code here and the notification id below; it is 0
        // when the id is null. As a result, a repeated id updates the same notification and the
        // same pending intent.
        val pendingIntent = PendingIntent.getActivity(
            context, remoteMessage.messageId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, "calnovo_channel")
            .setSmallIcon(com.calnovo.sdk.R.drawable.ic_push_notif)
            .setContentTitle(remoteMessage.notification?.title ?: data["title"] ?: context.getString(R.string.application_name))
            .setContentText(remoteMessage.notification?.body ?: data["body"])
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(remoteMessage.messageId.hashCode(), notification)
    }

    fun isFromPushNotification(intent: Intent?): Boolean =
        intent?.getBooleanExtra(EXTRA_FROM_PUSH_NOTIFICATION, false) ?: false

    /**
     * A push tapped while the activity is open arrives here; its issue, if any, goes to the
     * listener.
     */
    fun handleNewIntent(activity: Activity, intent: Intent) {
        if (!isFromPushNotification(intent) || userSession?.isUserLogged() != true) return
        // An issue id of "42" calls the listener with 42; a missing or non-numeric id calls
        // nothing.
        intent.getStringExtra(EXTRA_ISSUE_ID)?.toIntOrNull()?.let { levelListener?.invoke(it) }
    }
}
