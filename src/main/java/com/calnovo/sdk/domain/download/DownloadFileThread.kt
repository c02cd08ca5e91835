/*
 * Worker thread that takes download items from a shared queue, downloads each one to its path,
 * marks it completed in the database and reports the outcome through a callback. The run loop
 * keeps going until the queue is drained, terminate() is called, or an error stops the worker; any
 * item that fails is retried before the failure is reported. Several of these threads can share
 * one queue and one CountDownLatch, and each thread counts the latch down once when its loop ends,
 * so a waiting caller can tell when all of them are done.
 */
package com.calnovo.sdk.domain.download

import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.core.domain.exception.CalnovoErrorType.NetworkError
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable
import com.calnovo.sdk.domain.model.ConcurrentDownloadQueues
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository

import java.io.File
import java.net.URL
import java.util.concurrent.CountDownLatch

class DownloadFileThread constructor(
    private val countDownLatch: CountDownLatch,
    private val fileSystemRepository: FileSystemRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val databaseRepository: DatabaseRepository,
    private val downloader: Downloader,
    private val concurrentDownloadQueues: ConcurrentDownloadQueues,
    private val downloadFileCallback: DownloadFileCallback
) : Thread() {

    companion object {
        /**
         * Fixed pause before each retry; it does not grow between attempts.
         */
        const val SLEEP_BASE_TIME_MS = 3000L

        /**
         * Number of retries after the first failure. An item can be tried up to four times: the
         * first attempt plus retries at retryCount 0, 1 and 2.
         */
        const val RETRY_COUNT = 3
    }

    /**
     * Volatile because terminate() is called from other threads, for example through
     * MultipleDownloadManager.shutdown(), while run() is reading the flag.
     */
    @Volatile
    private var running = true

    private var retryCount = 0
    /**
     * Holds the item that failed last so that the next loop pass tries it again. The placeholder
     * means there is nothing to retry.
     */
    private var retryItem: DownloadMetadataTable = PlaceholderDownloadItem()

    /**
     * A pending retry comes before new work. Next comes the head of the shared queue, and when the
     * queue returns null the placeholder sentinel tells run() to stop.
     */
    private fun getItemToDownload() =
        retryItem.takeIf { it !is PlaceholderDownloadItem } ?: concurrentDownloadQueues.poll()
        ?: PlaceholderDownloadItem()

    /**
     * An existing file at the target path counts as a finished download. Downloader writes to a
     * ".part" file first, so a partial download does not leave a file at this path.
     */
    private fun isItemAlreadyDownloaded(metadataItem: DownloadMetadataTable): Boolean {
        val file = File(metadataItem.path)
        return file.exists()
    }

    private fun checkNetworkStatus() {
        // Both exceptions are raised only when preferences forbid the download. The connectivity
        // check only chooses which one is thrown.
        if (!CalnovoPro.sdk().preferences.isDownloadAllowed) {
            if (connectivityRepository.isMobileData()) {
                throw MobileDataDownloadNotAllowed()
            } else {
                throw NetworkError()
            }
        }
    }

    private fun downloadFile(url: String, path: String) {
        val urlString = URL(url)
        downloader.downloadFile(urlString, path)
    }

    /**
     * Marks the item completed, saves it, and clears retry state before telling the callback, so
     * the next item starts with a fresh retry count.
     */
    private fun updateDDBB(downloadMetadataTable: DownloadMetadataTable) {
        downloadMetadataTable.completed = true
        databaseRepository.updateDownloadMetadataTable(downloadMetadataTable)
        resetRetryValues()
        downloadFileCallback.itemDownloadSuccess(downloadMetadataTable)
    }

    /**
     * Sleeps before it returns true, so the delay comes before the item is picked up again. An
     * interrupt only cuts the pause short.
     */
    private fun executeRetryHandlingPolicy(): Boolean {
        return if (retryCount < RETRY_COUNT) {
            try {
                sleep(SLEEP_BASE_TIME_MS)
            } catch (ignored: InterruptedException) {
            }
            true
        } else false
    }

    /**
     * MobileDataDownloadNotAllowed is never retried. Other errors, NetworkError included, are
     * retried while retries remain and are then reported. Example: a third consecutive failure
     * finds retryCount at 2, so it sleeps and retries. The fourth finds retryCount at 3 and
     * reports the error.
     */
    private fun handleException(downloadMetadataTable: DownloadMetadataTable, exception: Exception) {
        when {
            exception is MobileDataDownloadNotAllowed -> notifyError(downloadMetadataTable,
                    exception)
            executeRetryHandlingPolicy() -> {
                retryCount++
                retryItem = downloadMetadataTable
            }
            else -> notifyError(downloadMetadataTable, exception)
        }
    }

    private fun notifyError(downloadMetadataTable: DownloadMetadataTable, exception: Exception) {
        resetRetryValues()
        downloadFileCallback.itemDownloadError(downloadMetadataTable, exception)
        // Only these two error types stop the thread. After other errors the worker goes on to the
        // next queued item.
        when (exception) {
            is MobileDataDownloadNotAllowed -> terminate()
            is NetworkError -> terminate()
        }
    }

    private fun resetRetryValues() {
        retryCount = 0
        retryItem = PlaceholderDownloadItem()
    }

    fun terminate() {
        running = false
    }

    override fun run() {
        var itemToDownload: DownloadMetadataTable
        while (running) {
            itemToDownload = getItemToDownload()
            // The placeholder appears only when there is no retry pending and the queue yielded
            // nothing.
            when (itemToDownload) {
                is PlaceholderDownloadItem -> terminate()
                else -> {
                    try {
                        if (!isItemAlreadyDownloaded(itemToDownload)) {
                            checkNetworkStatus()
                            val url = itemToDownload.url
                            val path = itemToDownload.path
                            downloadFile(url, path)
                            updateDDBB(itemToDownload)
                        } else updateDDBB(itemToDownload)

                        // Stops once the queue is empty after a success, so the thread does not
                        // make another pass just to poll an empty queue.
                        if (concurrentDownloadQueues.size() == 0) {
                            terminate()
                        }
                    } catch (exception: Exception) {
                        handleException(itemToDownload, exception)
                    }
                }
            }
        }
        // Reached only after the loop exits, because exceptions from an item are caught inside the
        // loop. Each thread counts down exactly once.
        countDownLatch.countDown()
    }

    /**
     * A sentinel item that is checked by type, not by equality, so every new instance is
     * recognised.
     */
    private class PlaceholderDownloadItem : DownloadMetadataTable()
}
