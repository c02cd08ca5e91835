/*
 * getStartingNotification returns a Notification for the caller to use, while the show, update and
 * dismiss calls return nothing. Progress is passed as counts out of a total rather than as a
 * percentage.
 */
package com.calnovo.sdk.domain.repository

import android.app.Notification

/**
 * Download notifications.
 */
interface NotificationRepository {
    fun getStartingNotification(): Notification
    fun showProgressNotification(issueName: String, publicationName: String, coverImage: String, current: Int, total: Int)
    fun updateProgressNotification(progress: Int, total: Int, count: Int)
    fun showPausedNoDataNotification()
    fun showPausedNoConnectionNotification()
    fun showDownloadCompletedNotification(issueCount: Int)
    fun showErrorNotification()
    fun dismissProgressNotification()
    fun dismissErrorNotification()
    fun dismissPausedNotification()
    fun dismissNotifications()
}
