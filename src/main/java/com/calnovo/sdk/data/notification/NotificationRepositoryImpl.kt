/*
 * Shows and clears the SDK's download notifications on one notification channel, each kind under a
 * fixed notification ID. The constructor creates the channel on Android O and later.
 * showProgressNotification builds a custom-layout notification and keeps its builder and built
 * Notification in fields. updateProgressNotification then edits that builder's view and reposts
 * it, so it relies on a progress notification having been shown first. The paused, completed and
 * error notifications are built fresh on each call, with an optional tap action taken from the SDK
 * engine.
 */
package com.calnovo.sdk.data.notification

import android.annotation.SuppressLint
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.repository.NotificationRepository
import com.calnovo.sdk.presentation.common.util.IntentUtils

class NotificationRepositoryImpl(private val application: Application) : NotificationRepository {

    /**
     * Kept between calls so updateProgressNotification can change the same custom view and
     * rebuild; it is replaced on every showProgressNotification.
     */
    private var progressNotificationBuilder: NotificationCompat.Builder? = null
    /**
     * The last built progress notification, handed to the Glide target so it can repost it once
     * the cover image arrives.
     */
    private var progressNotification: Notification? = null

    private val notificationManager by lazy {
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    init {
        // Channels exist only from Android O; on earlier versions the channel ID passed to the
        // builders has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val androidChannel =
                NotificationChannel(CHANNEL_ID, "newsreader", NotificationManager.IMPORTANCE_DEFAULT)
            // Vibration and sound are turned off for every notification on this channel, including
            // each progress repost; public visibility shows full content on the lock screen.
            androidChannel.enableVibration(false)
            androidChannel.setSound(null, null)
            androidChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC

            notificationManager.createNotificationChannel(androidChannel)
        }
    }

    /**
     * Built but not posted here, so the caller decides where it is shown; auto-cancel removes it
     * when tapped.
     */
    override fun getStartingNotification(): Notification {
        val notificationBuilder = NotificationCompat.Builder(application, CHANNEL_ID)
            .setSmallIcon(R.drawable.zsdk_ic_stat_zno_icon_5)
            .setContentTitle(application.getString(R.string.zsdk_download_starting))
            .setAutoCancel(true)

        return notificationBuilder
            .build()
    }

    /**
     * The lint suppression covers the builder's getContentView calls below.
     */
    @SuppressLint("RestrictedApi")
    override fun showProgressNotification(
        issueName: String,
        publicationName: String,
        coverImage: String,
        current: Int,
        total: Int
    ) {
        progressNotificationBuilder = NotificationCompat.Builder(application, CHANNEL_ID)
        val notificationBuilder = progressNotificationBuilder?.setContentTitle(publicationName)

        val contentView = RemoteViews(application.packageName, R.layout.zsdk_custom_notification)

        // The intent comes from the engine; when it is null, the notification gets no tap action.
        val pendingIntent = CalnovoPro.sdk().engine.downloadProgressPendingIntent
        if (pendingIntent != null && notificationBuilder != null) {
            // Request code 0 with the update-current flag means an existing matching PendingIntent
            // has its extras replaced instead of a new one being created; every method here uses
            // code 0.
            val resultPendingIntent =
                PendingIntent.getActivity(application, 0, pendingIntent, IntentUtils.flagUpdateCurrent)
            notificationBuilder.setContentIntent(resultPendingIntent)
        }

        notificationBuilder?.apply {
            setSmallIcon(R.drawable.zsdk_sys_download)
            // DecoratedCustomViewStyle places the custom layout inside the system header that
            // carries the small icon.
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setCustomContentView(contentView)

            // The title joins the two names, so publication "Daily" and issue "May" read "Daily:
            // May"; the percentage starts at "0%" with a bar whose maximum is 100.
            getContentView()
                .setTextViewText(
                    R.id.tv_title,
                    String.format("%s: %s", publicationName, issueName)
                )
            getContentView()
                .setTextViewText(
                    R.id.tv_text,
                    application.getString(R.string.zsdk_download_in_progress)
                )
            getContentView()
                .setTextViewText(R.id.tv_progress, String.format("%d%%", 0))
            getContentView()
                .setProgressBar(R.id.progress_bar, 100, 0, false)

            // The counter is filled only for batches: current 2 and total 5 show "2/5", while a
            // single issue leaves tv_total as the layout defines it.
            if (total > 1) {
                getContentView()
                    .setTextViewText(R.id.tv_total, String.format("%d/%d", current, total))
            }

            // The notification is posted before the cover loads. Glide loads asynchronously, and
            // the NotificationTarget writes the bitmap into contentView and reposts
            // progressNotification under the same PROGRESS_ID.
            progressNotification = build()
            notificationManager.notify(PROGRESS_ID, progressNotification)

            val notificationTarget = NotificationTarget(
                application,
                R.id.iv_cover_image,
                contentView,
                progressNotification,
                PROGRESS_ID
            )
            Glide.with(application)
                .asBitmap()
                .load(coverImage)
                .into(notificationTarget)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun updateProgressNotification(progress: Int, total: Int, count: Int) {
        // Edits the custom view held by the stored builder and rebuilds it, so a progress of 42
        // gives a bar at 42 of 100 and the text "42%". The total and count arguments are not used
        // here.
        val progressString = String.format("%d%%", progress)

        progressNotificationBuilder
            ?.contentView
            ?.setProgressBar(R.id.progress_bar, 100, progress, false)
        progressNotificationBuilder
            ?.contentView
            ?.setTextViewText(R.id.tv_progress, progressString)

        notificationManager.notify(PROGRESS_ID, progressNotificationBuilder?.build())
    }

    override fun showPausedNoDataNotification() {
        val notificationBuilder = NotificationCompat.Builder(application, CHANNEL_ID)
            .setSmallIcon(R.drawable.zsdk_ic_pause)
            .setContentTitle(application.getString(R.string.zsdk_download_paused))
            .setContentText(application.getString(R.string.zsdk_download_using_data_not_allowed))

        // The no-data and no-connection variants share PAUSE_ID, so posting one replaces the
        // other.
        val pendingIntent = CalnovoPro.sdk().engine.downloadPausedMobileDataPendingIntent
        if (pendingIntent != null) {
            val resultPendingIntent =
                PendingIntent.getActivity(application, 0, pendingIntent, IntentUtils.flagUpdateCurrent)
            notificationBuilder.setContentIntent(resultPendingIntent)
        }

        val notification = notificationBuilder.build()
        notificationManager.notify(PAUSE_ID, notification)
    }

    override fun showPausedNoConnectionNotification() {
        val notificationBuilder = NotificationCompat.Builder(application, CHANNEL_ID)
            .setSmallIcon(R.drawable.zsdk_ic_pause)
            .setContentTitle(application.getString(R.string.zsdk_download_paused))
            .setContentText(application.getString(R.string.zsdk_connection_error_message))

        val pendingIntent = CalnovoPro.sdk().engine.downloadPausedNoInternetPendingIntent
        if (pendingIntent != null) {
            val resultPendingIntent =
                PendingIntent.getActivity(application, 0, pendingIntent, IntentUtils.flagUpdateCurrent)
            notificationBuilder.setContentIntent(resultPendingIntent)
        }

        val notification = notificationBuilder.build()
        notificationManager.notify(PAUSE_ID, notification)
    }

    /**
     * issueCount fills the format argument of the completed-issues string.
     */
    override fun showDownloadCompletedNotification(issueCount: Int) {
        val notificationBuilder = NotificationCompat.Builder(application, CHANNEL_ID)
            .setSmallIcon(R.drawable.zsdk_ic_notification)
            .setContentTitle(application.getString(R.string.zsdk_download_complete))
            .setContentText(application.getString(R.string.zsdk_issues_completed, issueCount))
            .setAutoCancel(true)

        val pendingIntent = CalnovoPro.sdk().engine.downloadCompletedPendingIntent
        if (pendingIntent != null) {
            val resultPendingIntent =
                PendingIntent.getActivity(application, 0, pendingIntent, IntentUtils.flagUpdateCurrent)
            notificationBuilder.setContentIntent(resultPendingIntent)
        }

        val notification = notificationBuilder.build()
        notificationManager.notify(COMPLETE_ID, notification)
    }

    override fun showErrorNotification() {
        val notificationBuilder = NotificationCompat.Builder(application, CHANNEL_ID)
            .setSmallIcon(R.drawable.zsdk_ic_cancel)
            .setContentTitle(application.getString(R.string.zsdk_download_failed))
            .setContentText(application.getString(R.string.zsdk_download_error_msg))

        val pendingIntent = CalnovoPro.sdk().engine.downloadErrorPendingIntent
        if (pendingIntent != null) {
            val resultPendingIntent =
                PendingIntent.getActivity(application, 0, pendingIntent, IntentUtils.flagUpdateCurrent)
            notificationBuilder.setContentIntent(resultPendingIntent)
        }

        val notification = notificationBuilder.build()
        notificationManager.notify(ERROR_ID, notification)
    }

    override fun dismissProgressNotification() {
        notificationManager.cancel(PROGRESS_ID)
    }

    override fun dismissErrorNotification() {
        notificationManager.cancel(ERROR_ID)
    }

    override fun dismissPausedNotification() {
        notificationManager.cancel(PAUSE_ID)
    }

    /**
     * Cancels all four IDs this class posts; the channel itself stays registered.
     */
    override fun dismissNotifications() {
        notificationManager.cancel(PROGRESS_ID)
        notificationManager.cancel(COMPLETE_ID)
        notificationManager.cancel(ERROR_ID)
        notificationManager.cancel(PAUSE_ID)
    }

    companion object {
        /**
         * The IDs are fixed, so each kind of notification has at most one visible instance, and
         * posting again replaces it.
         */
        private const val CHANNEL_ID = "calnovo_channel"
        private const val PROGRESS_ID = 1
        private const val COMPLETE_ID = 2
        private const val ERROR_ID = 3
        private const val PAUSE_ID = 4
    }
}
