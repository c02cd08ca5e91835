/*
 * Builds the ongoing, low-priority notification shown while an article is read aloud, posts it and
 * returns it to the caller. Each create call posts under the fixed NOTIFICATION_ID, so it replaces
 * any earlier one instead of stacking. The latest result is also kept in the singleton's
 * notification field.
 */
package com.calnovo.sdk.tts.player

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.calnovo.sdk.R

internal object NotificationPlayer {
    const val TAG = "ttsNotiPlayer"
    const val CHANNEL_ID = "com.calnovo.tts.1001"
    const val NOTIFICATION_ID = 1
    private val CHANNEL_NAME_RES = R.string.zsdk_tts_channel_name
    private val CHANNEL_DESCRIPTION_RES = R.string.zsdk_tts_channel_description

    private var notification: Notification? = null

    fun create(context: Context, publicationName: String, articleName: String): Notification {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // The title shows the article and the body shows the publication. setOngoing(true)
        // together with setAutoCancel(false) keeps the notification from being swiped away or
        // cleared by a tap.
        val notificationCompat = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_voice_over)
            .setContentTitle(articleName)
            .setContentText(publicationName)
            .setOngoing(true)
            .setAutoCancel(false)
            .setPriority(Notification.PRIORITY_LOW)
            .build()
        notification = notificationCompat
        notificationManagerCompat.notify(NOTIFICATION_ID, notificationCompat)
        return notificationCompat
    }

    fun getCHANNEL_DESCRIPTION_RES() = CHANNEL_DESCRIPTION_RES

    fun getCHANNEL_NAME_RES() = CHANNEL_NAME_RES
}
