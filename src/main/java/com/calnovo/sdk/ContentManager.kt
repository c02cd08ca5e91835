/*
 * Exposes the SDK's content operations: downloading, cancelling and deleting issues, reading issue
 * information and sizes, pruning issues not opened recently, and managing bookmarks. Most calls
 * delegate to an interactor or provider and wrap any failure that is not already a
 * CalnovoException in an InternalError built from its message. Deletion is the shared path:
 * cancelling a download, handling a cancelled download and expiry pruning all end in deleteIssues,
 * which pauses the downloader around the removal. Expiry pruning then posts an
 * ExpiredIssuesDeletedEvent on the default EventBus from the io dispatcher.
 */
package com.calnovo.sdk

import android.util.Log
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.domain.SdkContentProvider
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.presentation.content.event.ExpiredIssuesDeletedEvent
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import coroutine.CalnovoCoroutineDispatchers
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

private val TAG = ContentManager::class.java.simpleName

/**
 * Holds no mutable state of its own; all issue, file and bookmark data live behind the injected
 * interactors, repositories and provider.
 */
internal class ContentManager(
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val issueDownloaderInteractor: IssueDownloaderInteractor,
    private val databaseRepository: DatabaseRepository,
    private val calnovoPreferencesManager: CalnovoProPreferences,
    private val sdkContentProvider: SdkContentProvider,
    private val fileSystemRepository: FileSystemRepository,
    private val bookmarksInteractor: BookmarkInteractor,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : CalnovoProContent {

    override suspend fun downloadIssue(issueId: Int) {
        try {
            val requests = issueDownloaderInteractor.getDownloadIssueRequest(issueId)
            issueDownloaderInteractor.downloadIssue(requests)
        } catch (e: CancellationException) {
            deleteIssues(mutableListOf(issueId))
        } catch (ze: CalnovoException) {
            throw ze
        } catch (t: Throwable) {
            throw CalnovoErrorType.InternalError(t.message ?: "")
        }
    }

    override suspend fun cancelDownload(issueId: Int) {
        try {
            issueDownloaderInteractor.cancelDownload(issueId)
            // After the download is cancelled, the issue is deleted with cleanStorage false.
            deleteIssues(listOf(issueId), false)
        } catch (e: CalnovoErrorType.ContentError) {
            Log.e(TAG, e.message.toString())
        } catch (ze: CalnovoException) {
            throw ze
        } catch (t: Throwable) {
            throw CalnovoErrorType.InternalError(t.message ?: "")
        }
    }

    /**
     * Stops the downloader before any deletion so files are not removed while a download is
     * writing them. The finally block restarts it once every issue is deleted, on every path,
     * including an empty list.
     */
    override suspend fun deleteIssues(issueIds: List<Int>, cleanStorage: Boolean): Boolean {
        try {
            if (issueIds.isNotEmpty()) {
                downloadServiceInteractor.stopDownloader()
                issueIds.forEach {
                    val issue = getIssueInfo(it)
                    // An id the provider does not know is logged and skipped; the loop goes on
                    // with the remaining ids.
                    if (issue == null) {
                        Log.e(TAG, "Issue does not exists on sdk")
                    } else {
                        // A partly downloaded issue also has its metadata removed, while a full
                        // download goes through deleteIssue alone.
                        if (!issue.isFullDownloaded) {
                            sdkContentProvider.deleteIssueAndMetadata(
                                issue.publicationId,
                                it,
                                cleanStorage
                            )
                        } else {
                            sdkContentProvider.deleteIssue(
                                issue.publicationId,
                                it,
                                cleanStorage
                            )
                        }
                    }
                }
            }
            // True is returned whenever no exception escapes, even if some ids were skipped as
            // unknown.
            return true
        } catch (ze: CalnovoException) {
            throw ze
        } catch (t: Throwable) {
            throw CalnovoErrorType.InternalError(t.message ?: "")
        } finally {
            // The downloader is restarted whatever the outcome
            downloadServiceInteractor.startDownloader()
        }
    }

    override suspend fun getIssueInfo(issueId: Int): IssueInformation? {
        return sdkContentProvider.getIssueInformation(issueId)
    }

    override suspend fun getIssueSize(issueId: Int): Long {
        return try {
            // For an unknown id the !! throws, which the catch turns into a size of 0, as it does
            // for any file-system error.
            fileSystemRepository.sizeOfDirectory(File(getIssueInfo(issueId)!!.basePath))
        } catch (ex: Exception) {
            Log.e(TAG, "Unexpected error while getting directory Size: $issueId", ex)
            0L
        }
    }

    override suspend fun getIssuesInfo(): List<IssueInformation> =
        sdkContentProvider.getIssuesInformation()

    override suspend fun deleteExpiredIssues() {
        Log.i(
            TAG,
            "Deleting expired Issues older than: ${calnovoPreferencesManager.defaultAutoDeleteMode}"
        )
        try {
            // The cutoff is now minus 7 days for WEEK or minus 30 for MONTH. For example, on the
            // 31st a WEEK cutoff is the 24th, so an issue last opened on the 20th qualifies. Any
            // other mode returns without deleting.
            val date = when (calnovoPreferencesManager.defaultAutoDeleteMode) {
                AutoDeleteMode.WEEK -> Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -7) }
                AutoDeleteMode.MONTH -> Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -30) }
                else -> null
            } ?: return
            // A null result from getIssues skips everything. An empty filtered list still reaches
            // apply, so deleteIssues runs on no ids and the event is posted with a count of 0.
            databaseRepository.getIssues()?.filter {
                it.lastOpenedDate.compareTo(date.time) < 0
            }?.apply {
                // Deletion finishes before the event is posted, so listeners are only told after
                // the files are gone.
                deleteIssues(map { it.issueId }, false)
                withContext(coroutineDispatchers.io) {
                    notifyExpiredIssuesDeleted(this@apply)
                }
            }
        } catch (ze: CalnovoException) {
            throw ze
        } catch (t: Throwable) {
            throw CalnovoErrorType.InternalError(t.message ?: "")
        }
    }

    private fun notifyExpiredIssuesDeleted(deletedIssues: List<IssuesTable>) {
        // Names are sent only when exactly one issue was deleted; for zero or several, both are
        // null and only the count is meaningful.
        val (issueName, publicationName) = if (deletedIssues.size == 1) {
            deletedIssues.first().let {
                it.name to it.publication.name
            }
        } else {
            null to null
        }
        EventBus.getDefault().post(
            ExpiredIssuesDeletedEvent(deletedIssues.size, issueName, publicationName)
        )
    }

    /**
     * Each bookmark method below forwards to the bookmark interactor and uses the same error
     * wrapping, so callers only ever see CalnovoException subtypes.
     */
    override suspend fun getAllStoryBookmarks(): List<StoryBookmark> {
        try {
            return bookmarksInteractor.getAllStoryBookmarks()
        } catch (ze: CalnovoException) {
            throw ze
        } catch (t: Throwable) {
            throw CalnovoErrorType.InternalError(t.message ?: "")
        }
    }

    override suspend fun getAllPdfBookmarks(): List<PdfBookmark> {
        try {
            return bookmarksInteractor.getAllPdfBookmarks()
        } catch (ze: CalnovoException) {
            throw ze
        } catch (t: Throwable) {
            throw CalnovoErrorType.InternalError(t.message ?: "")
        }
    }

    override suspend fun deleteStoryBookmarks(storyBookmarks: List<StoryBookmark>) {
        try {
            bookmarksInteractor.deleteStoryBookmarks(storyBookmarks)
        } catch (ze: CalnovoException) {
            throw ze
        } catch (t: Throwable) {
            throw CalnovoErrorType.InternalError(t.message ?: "")
        }
    }

    override suspend fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>) {
        try {
            bookmarksInteractor.deletePdfBookmarks(pdfBookmarks)
        } catch (ze: CalnovoException) {
            throw ze
        } catch (t: Throwable) {
            throw CalnovoErrorType.InternalError(t.message ?: "")
        }
    }

    /**
     * Whatever syncing means is left to the interactor; this method only adds the error wrapping.
     */
    override suspend fun syncBookmarks() {
        try {
            bookmarksInteractor.syncBookmarks()
        } catch (ze: CalnovoException) {
            throw ze
        } catch (t: Throwable) {
            throw CalnovoErrorType.InternalError(t.message ?: "")
        }
    }

    override suspend fun removeAllData() {
        try {
            // The downloader is stopped before all data are removed. Unlike deleteIssues, nothing
            // in this method starts it again.
            downloadServiceInteractor.stopDownloader()
            sdkContentProvider.removeAllData()
        } catch (ze: CalnovoException) {
            throw ze
        } catch (t: Throwable) {
            throw CalnovoErrorType.InternalError(t.message ?: "")
        }
    }

    /**
     * Both ids are passed straight through, and the answer comes from the interactor alone.
     */
    override suspend fun hasBookmarks(publicationId: Int, issueId: Int): Boolean {
        try {
            return bookmarksInteractor.hasBookmarks(publicationId, issueId)
        } catch (ze: CalnovoException) {
            throw ze
        } catch (t: Throwable) {
            throw CalnovoErrorType.InternalError(t.message ?: "")
        }
    }
}
