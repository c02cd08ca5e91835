/*
 * Splits one issue's download items into two queues by type and hands them out one at a time to
 * competing threads. Every method holds the instance lock.
 */
package com.calnovo.sdk.domain.model

import com.calnovo.sdk.data.database.entity.DownloadMetadataTable

/**
 * The files still to download for one issue, shared by the download threads: PDF pages and their
 * thumbnails in one queue, stories, images and ads in the other. The queue of the reading mode in
 * use is served first, nearest to the page being read.
 */
class ConcurrentDownloadQueues(items: List<DownloadMetadataTable>) {

    /**
     * Both queues get the same argument, one more than the item count, so it is at least 1 even
     * for an empty list.
     */
    private val pdfQueue = DownloadPriorityQueue(items.size + 1)
    private val htmlQueue = DownloadPriorityQueue(items.size + 1)
    private var mode = PDF_MODE

    init {
        // Types 0 and 1 go to pdfQueue; 2, 3 and any higher type go to htmlQueue.
        items.forEach { if (it.type < TYPE_STORY) pdfQueue.add(it) else htmlQueue.add(it) }
    }

    /**
     * The mode check and both polls run under one lock, so prioritize cannot switch modes partway
     * through. The second queue is polled only when the first returns null, and the result is null
     * only when both are empty.
     */
    @Synchronized
    fun poll(): DownloadMetadataTable? =
        if (mode == HTML_MODE) htmlQueue.poll() ?: pdfQueue.poll() else pdfQueue.poll() ?: htmlQueue.poll()

    @Synchronized
    fun size(): Int = pdfQueue.size() + htmlQueue.size()

    /**
     * Serves the queue of [readMode] (0 PDF, 1 text) first, starting with the items of [page].
     */
    @Synchronized
    fun prioritize(readMode: Int, page: Int) {
        // Any value other than 1 behaves as PDF mode in poll. For example, prioritize(1, 5)
        // repositions htmlQueue at page 5 and makes poll drain it first.
        mode = readMode
        (if (readMode == HTML_MODE) htmlQueue else pdfQueue).setPrioritizedPosition(page)
    }

    companion object {
        const val PDF_MODE = 0
        const val HTML_MODE = 1
        const val TYPE_PAGE = 0
        const val TYPE_THUMBNAIL = 1
        const val TYPE_STORY = 2
        const val TYPE_AD = 3
    }
}
