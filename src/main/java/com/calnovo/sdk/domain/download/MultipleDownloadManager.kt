/*
 * Downloads the queued items of one issue with a pool of DownloadFileThread workers and turns
 * their item events into issue events on an optional callback. start() blocks the calling thread
 * until every worker has ended and then reports completed, stopped or error. A shared lock and the
 * errorNotified flag make sure at most one error is reported, and that no item success is passed
 * on once an error has been reported.
 */
package com.calnovo.sdk.domain.download

import android.util.Log

import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable
import com.calnovo.sdk.domain.model.ConcurrentDownloadQueues
import com.calnovo.sdk.domain.model.DownloadIssueKey
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository

import java.util.concurrent.CountDownLatch

private val TAG = MultipleDownloadManager::class.java.simpleName

class MultipleDownloadManager constructor(
    private val currentIssueKey: DownloadIssueKey,
    private val fileSystemRepository: FileSystemRepository,
    private val databaseRepository: DatabaseRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val downloader: Downloader,
    private val concurrentDownloadQueues: ConcurrentDownloadQueues,
    private val multipleDownloadManagerCallback: MultipleDownloadManagerCallback?
) {

    /**
     * Guards the check-then-set of errorNotified and the item notifications, which both run on
     * worker threads.
     */
    private val lock = Any()
    @Volatile private var errorNotified = false
    /**
     * Holds only the threads that were actually started, so shutdown() reaches exactly those.
     */
    private val downloadFileThreadList = ArrayList<DownloadFileThread>()

    fun start() {
        try {
            notifyIssueStarted(currentIssueKey)
            // One worker per available processor. Example: with 8 processors, 8 threads share the
            // queue and the latch starts at 8.
            val threadCount = getThreadCount()
            // One latch count per planned thread; a thread skipped after an error counts down here.
            val countDownLatch = CountDownLatch(threadCount)
            downloadFileThreadList.clear()
            for (i in 1..threadCount) {
                val downloadFileThread = DownloadFileThread(countDownLatch,
                    fileSystemRepository,
                    connectivityRepository,
                    databaseRepository,
                    downloader,
                    concurrentDownloadQueues,
                    object : DownloadFileCallback {
                        override fun itemDownloadError(
                            downloadMetadataTable: DownloadMetadataTable,
                            exception: Exception
                        ) {
                            handleError(currentIssueKey, exception)
                        }

                        override fun itemDownloadSuccess(downloadMetadataTable: DownloadMetadataTable) {
                            handleItemDownloaded(downloadMetadataTable)
                        }
                    })

                // An error reported by an earlier thread during this loop stops further threads
                // from starting.
                if (!errorNotified) {
                    downloadFileThreadList.add(downloadFileThread)
                    downloadFileThread.start()
                } else countDownLatch.countDown()
            }
            // Blocks until every worker's run loop has ended or every skipped slot has been
            // counted down.
            countDownLatch.await()
            handleFinish(currentIssueKey)
        } catch (interruptedException: InterruptedException) {
            Log.e(TAG, "MultipleDownloadManager: interrupted", interruptedException)
            handleError(currentIssueKey, interruptedException)
        }
    }

    /**
     * terminate only clears each thread's running flag, so a thread finishes its current item
     * first.
     */
    fun shutdown() = downloadFileThreadList.forEach { it.terminate() }

    private fun handleError(
        issueKey: DownloadIssueKey,
        exception: Exception,
    ) {
        // Several workers may fail at once. The lock lets only the first one report the error.
        synchronized(lock) {
            if (!errorNotified) {
                notifyIssueError(issueKey, exception)
                errorNotified = true
            }
        }
    }

    private fun handleFinish(
        issueKey: DownloadIssueKey,
    ) {
        when {
            !errorNotified -> {
                // With no error, an empty queue means the issue is complete. Items still queued
                // mean the workers stopped early, for example after shutdown(), and the issue is
                // reported as stopped.
                if (concurrentDownloadQueues.size() == 0) {
                    removeDownloadTables(issueKey.publicationId, issueKey.issueId)
                    notifyIssueCompleted(issueKey)
                } else {
                    notifyIssueStopped(issueKey)
                }
            }
            else -> {
                // After an earlier error, the report goes through the single-error guard, so no
                // second error is reported for the issue.
                handleError(issueKey, MobileDataDownloadNotAllowed())
                shutdown()
            }
        }
    }

    private fun handleItemDownloaded(metadataItem: DownloadMetadataTable) {
        synchronized(lock) {
            if (!errorNotified) {
                notifyItemDownloaded(metadataItem)
            }
        }
    }

    /**
     * The deletions run in one transaction. A failure is only logged, and completion is still
     * reported.
     */
    private fun removeDownloadTables(publicationId: Int, issueId: Int) {
        try {
            databaseRepository.callInTransaction {
                databaseRepository.deletePriorityDownload(publicationId, issueId)
                databaseRepository.removeDownloads(publicationId, issueId)
                null
            }
        } catch (exception: Exception) {
            Log.e(TAG, "Error querying database", exception)
        }
    }

    private fun getThreadCount() = Runtime.getRuntime().availableProcessors()

    /**
     * The callback is optional, so each notification does nothing when it is null.
     */
    private fun notifyIssueCompleted(issueKey: DownloadIssueKey) {
        multipleDownloadManagerCallback?.notifyIssueCompleted(issueKey)
    }

    private fun notifyIssueError(issueKey: DownloadIssueKey, exception: Exception) {
        multipleDownloadManagerCallback?.notifyIssueError(issueKey, exception)
    }

    private fun notifyIssueStarted(issueKey: DownloadIssueKey) {
        multipleDownloadManagerCallback?.notifyIssueStarted(issueKey)
    }

    private fun notifyIssueStopped(issueKey: DownloadIssueKey) {
        multipleDownloadManagerCallback?.notifyIssueStopped(issueKey)
    }

    private fun notifyItemDownloaded(metadataItem: DownloadMetadataTable) {
        multipleDownloadManagerCallback?.notifyItemDownloaded(metadataItem)
    }
}
