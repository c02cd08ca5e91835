/*
 * Declares the two outcomes reported for a queued file, success or failure with its exception,
 * each carrying the file's DownloadMetadataTable row.
 */
package com.calnovo.sdk.domain.download

import com.calnovo.sdk.data.database.entity.DownloadMetadataTable

/**
 * Result of one file taken from the queue by a [DownloadFileThread].
 */
interface DownloadFileCallback {
    fun itemDownloadSuccess(downloadMetadataTable: DownloadMetadataTable)
    fun itemDownloadError(downloadMetadataTable: DownloadMetadataTable, exception: Exception)
}
