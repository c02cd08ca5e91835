/*
 * Declares issue-level events keyed by a single DownloadIssueKey instead of separate publication
 * and issue ids. It also has one per-item event that hands over the stored metadata row of the
 * item just downloaded.
 */
package com.calnovo.sdk.domain.download

import com.calnovo.sdk.data.database.entity.DownloadMetadataTable
import com.calnovo.sdk.domain.model.DownloadIssueKey

/**
 * Issue-level events of a [MultipleDownloadManager].
 */
interface MultipleDownloadManagerCallback {
    fun notifyIssueStarted(issueKey: DownloadIssueKey)
    fun notifyIssueStopped(issueKey: DownloadIssueKey)
    fun notifyIssueCompleted(issueKey: DownloadIssueKey)
    fun notifyIssueError(issueKey: DownloadIssueKey, exception: Exception)
    fun notifyItemDownloaded(metadataItem: DownloadMetadataTable)
}
