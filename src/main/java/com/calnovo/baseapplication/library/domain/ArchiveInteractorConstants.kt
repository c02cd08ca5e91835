/*
 * Holds the log tag, page size and pause length for ArchiveInteractor's sync.
 */
package com.calnovo.baseapplication.library.domain

object ArchiveInteractorConstants {
    internal val TAG = ArchiveInteractor::class.java.simpleName
    internal const val SYNC_PAGE_SIZE = 1000
    internal const val BULK_DELAY = 5000L
}
