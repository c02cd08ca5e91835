/*
 * Keeps PDF and story bookmarks in the local database in step with a remote bookmark service.
 * Local edits are first saved with isSynchronized false. syncBookmarks then pulls every remote
 * page for the latest local sync date, inserts unknown remote bookmarks, overwrites local ones the
 * server changed later, and finally pushes local unsynchronized rows. Pushes go out in batches of
 * 100 with a 5 second pause, and deletions go out as separate delete calls; after each network
 * step the rows are saved again as synchronized. Reads turn database rows into PdfBookmark and
 * StoryBookmark values through BookmarkConverter.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log
import analytics2.AnalyticsManager
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.domain.exception.BookmarkException
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.model.mapper.BookmarkConverter
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import java.sql.SQLException
import kotlinx.coroutines.delay

/**
 * Used as the tag for both Log output and AnalyticsManager errors.
 */
private val TAG = BookmarkInteractor::class.java.simpleName

/**
 * projectId is written into every table row built by the save helpers, and the repositories are
 * the only state, so instances hold no sync progress between calls.
 */
class BookmarkInteractor(
    private val userRepository: UserRepository,
    private val databaseRepository: DatabaseRepository,
    private val bookmarkNetworkRepository: BookmarkNetworkRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val calnovoPreferencesManager: CalnovoProPreferences,
    private val projectId: Int
) {

    suspend fun syncBookmarks() {
        // The call does nothing, not even a local push, when bookmarks are disabled or the user id
        // is zero or negative.
        if (!calnovoPreferencesManager.isBookmarkEnabled || userRepository.userId <= 0) return
        val latestLocalSyncDate = databaseRepository.getLatestBookmarkSyncDate()
        val bookmarksRemote = ArrayList<BookmarkDto>()
        // Pages are numbered from 1, and the number is raised after each request. If pages 1 and 2
        // hold data and page 3 is empty, three requests are made and the loop stops on the empty
        // one.
        var count = 1
        // Fetch pages until an empty one is returned
        do {
            val bookmarksPage = bookmarkNetworkRepository.getBookmarks(latestLocalSyncDate, count++)
            bookmarksRemote.addAll(bookmarksPage)
        } while (bookmarksPage.isNotEmpty())
        // Remote entries are split by their type string; an entry whose type is neither PDF nor
        // TEXT is fetched but never inserted or compared.
        val pdfRemoteFingerprint = bookmarksRemote
            .filter { it.type == "PDF" }
            .map { it.uuid }
        val storyRemoteFingerprint = bookmarksRemote
            .filter { it.type == "TEXT" }
            .map { it.uuid }
        // With no remote changes the pull phase is skipped, but the push phase below still runs.
        if (bookmarksRemote.isNotEmpty()) {

            val pdfLocalBookmarks = getLocalPdfBookmarks()
            val storyLocalBookmarks = getLocalStoryBookmarks()

            val localBookmarkFingerprint = pdfLocalBookmarks.map { it.fingerprint }
            // List minus list keeps the remote uuids that have no local bookmark with that
            // fingerprint, so only unknown bookmarks count as new.
            val remoteBookmarkFingerprint = pdfRemoteFingerprint - localBookmarkFingerprint

            val localStoryBookmarkFingerprint = storyLocalBookmarks.map { it.fingerprint }
            val remoteStoryBookmarkFingerprint = storyRemoteFingerprint - localStoryBookmarkFingerprint

            val storyRemoteNewBookmarks = ArrayList<StoryBookmark>()
            var insertedBookmarks = 0

            remoteStoryBookmarkFingerprint.forEach {
                // first cannot miss here because each uuid came from bookmarksRemote; if a uuid
                // appears on several pages, the earliest entry is used.
                val bookmark = bookmarksRemote.first { bookmarkRemote -> bookmarkRemote.uuid == it }

                // A bookmark that fails conversion is reported to analytics and skipped, so one
                // bad entry does not stop the others from being inserted.
                val bookmarkStory = try {
                    BookmarkConverter.mapToStoryBookmark(bookmark)
                } catch (e: Exception) {
                    AnalyticsManager.logError(
                        TAG,
                        "Story bookmark can't be processed",
                        BookmarkException(bookmark)
                    )
                    null
                }

                bookmarkStory?.let { storyRemoteNewBookmarks.add(bookmarkStory) }
            }
            // Saved with isSynchronized true so the push phase does not send these server copies
            // back.
            saveStoryBookmarks(storyRemoteNewBookmarks, true)
            insertedBookmarks += storyRemoteNewBookmarks.size

            val pdfRemoteNewBookmarks = ArrayList<PdfBookmark>()
            remoteBookmarkFingerprint.forEach {
                val bookmark = bookmarksRemote.first { bookmarkRemote -> bookmarkRemote.uuid == it }

                val bookmarkPdf = try {
                    BookmarkConverter.mapToPdfBookmark(bookmark)
                } catch (e: Exception) {
                    AnalyticsManager.logError(
                        TAG,
                        "Pdf bookmark can't be processed",
                        BookmarkException(bookmark)
                    )
                    null
                }

                bookmarkPdf?.let { pdfRemoteNewBookmarks.add(bookmarkPdf) }
            }
            savePdfBookmarks(pdfRemoteNewBookmarks, true)
            insertedBookmarks += pdfRemoteNewBookmarks.size
            Log.i(TAG, "$insertedBookmarks new remote bookmarks have been added")

            // OUT OF dATE
            var updatedBookmarks = 0

            localStoryBookmarkFingerprint
                .intersect(storyRemoteFingerprint)
                .forEach {
                    val bookmarkRemote = bookmarksRemote.first { bookmarkRemote -> bookmarkRemote.uuid == it }
                    val bookmarkLocal = storyLocalBookmarks.first { bookmarkLocal -> bookmarkLocal.fingerprint == it }
                    // The remote copy wins only when its updatedAt exceeds the local
                    // modificationDate by more than 1 in the units of time. With local 999, remote
                    // 1000 is ignored and remote 1002 overwrites the local row.
                    if (bookmarkRemote.updatedAt.time - bookmarkLocal.modificationDate.time > 1) {
                        // Unlike the insert path, this conversion is not wrapped in try, so an
                        // exception here leaves syncBookmarks.
                        val latestBookmark = BookmarkConverter.mapToStoryBookmark(bookmarkRemote)
                        saveStoryBookmarks(listOf(latestBookmark), true)
                        updatedBookmarks += 1
                    }
                }

            // Same rule for PDF bookmarks found both locally and in the fetched pages.
            localBookmarkFingerprint
                .intersect(pdfRemoteFingerprint)
                .forEach {
                    val bookmarkRemote = bookmarksRemote.first { bookmarkRemote -> bookmarkRemote.uuid == it }
                    val bookmarkLocal = pdfLocalBookmarks.first { bookmarkLocal -> bookmarkLocal.fingerprint == it }
                    if (bookmarkRemote.updatedAt.time - bookmarkLocal.modificationDate.time > 1) {
                        val latestBookmark = BookmarkConverter.mapToPdfBookmark(bookmarkRemote)
                        savePdfBookmarks(listOf(latestBookmark), true)
                        updatedBookmarks += 1
                    }
                }

            Log.i(TAG, "$updatedBookmarks out of date bookmarks have been updated")
        }

        // PUSH AND DELETE LOCAL BOOKMARKS TO REMOTE
        var uploadedBookmarks = 0
        // Local lists are read again so rows inserted or updated above, now marked synchronized,
        // are filtered out of the push.
        val pdfLocalBookmarks = getLocalPdfBookmarks()
        val storyLocalBookmarks = getLocalStoryBookmarks()
        // Holds the story bookmarks that still need a push; they are converted and uploaded as
        // story bookmarks.
        val pdfBookmarkLocalNotSynchronized = storyLocalBookmarks.filterNot { it.isSynchronized }
        if (pdfBookmarkLocalNotSynchronized.isNotEmpty()) {
            val bookmarks = pdfBookmarkLocalNotSynchronized.map { BookmarkConverter.mapToStoryBookmark(it) }
            uploadStoryBookmarks(bookmarks)
            uploadedBookmarks += bookmarks.size
        }

        // Holds the PDF bookmarks that still need a push; they are converted and uploaded as PDF
        // bookmarks.
        val storyBookmarkLocalNotSynchronized = pdfLocalBookmarks.filterNot { it.isSynchronized }
        if (storyBookmarkLocalNotSynchronized.isNotEmpty()) {
            val bookmark = storyBookmarkLocalNotSynchronized.map { BookmarkConverter.mapToPdfBookmark(it) }
            uploadPdfBookmarks(bookmark)
            uploadedBookmarks += bookmark.size
        }

        Log.i(TAG, "$uploadedBookmarks local bookmarks uploaded")
    }

    /**
     * Deletion is a soft delete. It sets isDeleted on the caller's own objects, so they are saved
     * with status 0 and sent through the remote delete path during sync.
     */
    suspend fun deletePdfBookmarks(bookmarks: List<PdfBookmark>) {
        bookmarks.forEach { it.isDeleted = true }
        createOrUpdatePdfBookmarks(bookmarks)
    }

    /**
     * An empty list returns at once, with no save and no sync.
     */
    suspend fun createOrUpdatePdfBookmarks(bookmarks: List<PdfBookmark>) {
        if (bookmarks.isEmpty()) return
        // The rows are stored as unsynchronized first. If the sync fails with a network error they
        // stay unsynchronized, and a later syncBookmarks pushes them.
        savePdfBookmarks(bookmarks, false)
        try {
            syncBookmarks()
        } catch (exception: CalnovoException) {
            // Network errors are only logged, and the local save above is kept. Every other
            // CalnovoException reaches the caller.
            if (exception is CalnovoErrorType.NetworkError) {
                Log.e(TAG, "Error when trying to sync bookmarks")
            } else {
                throw exception
            }
        }
    }

    suspend fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>) {
        bookmarks.forEach { it.isDeleted = true }
        createOrUpdateStoryBookmarks(bookmarks)
    }

    /**
     * Same save-then-sync flow as the PDF version, and network errors are likewise only logged.
     */
    suspend fun createOrUpdateStoryBookmarks(bookmarks: List<StoryBookmark>) {
        if (bookmarks.isEmpty()) return
        saveStoryBookmarks(bookmarks, false)
        try {
            syncBookmarks()
        } catch (exception: CalnovoException) {
            if (exception is CalnovoErrorType.NetworkError) {
                Log.e(TAG, "Error when trying to sync bookmarks")
            } else {
                throw exception
            }
        }
    }

    /**
     * Passes true to the repository, while the sync code reads through getLocalPdfBookmarks with
     * false.
     */
    fun getAllPdfBookmarks() = BookmarkConverter.convertPdfBookmarks(
        databaseRepository.getPdfBookmarks(true), fileSystemRepository
    )

    fun getAllStoryBookmarks() = BookmarkConverter.convertStoryBookmarks(
        databaseRepository.getStoryBookmarks(true), fileSystemRepository
    )

    /**
     * Returns null when the repository has no row for that issue, publication and page.
     */
    fun getPdfBookmark(issueId: Int, publicationId: Int, pageNumber: Int): PdfBookmark? {
        return databaseRepository.getPdfBookmark(issueId, publicationId, pageNumber)
            ?.let { BookmarkConverter.mapToPdfBookmark(it) }
    }

    fun getStoryBookmark(issueId: Int, publicationId: Int, pageNumber: Int): StoryBookmark? {
        return databaseRepository.getStoryBookmark(issueId, publicationId, pageNumber)
            ?.let { BookmarkConverter.mapToStoryBookmark(it) }
    }

    /**
     * True when either a PDF or a story bookmark row exists for the issue and publication.
     */
    fun hasBookmarks(issueId: Int, publicationId: Int): Boolean {
        return databaseRepository.getBookmarksPdfByIssue(issueId, publicationId).isNotEmpty() ||
            databaseRepository.getBookmarksStoryByIssue(issueId, publicationId).isNotEmpty()
    }

    private fun savePdfBookmarks(bookmarks: List<PdfBookmark>, isSynchronized: Boolean) {
        if (bookmarks.isEmpty()) return
        // The loop runs inside the try, so an SQLException logs and skips every bookmark after the
        // failing one, without reaching the caller.
        try {
            bookmarks.forEach { bookmark ->
                val bookmarkTable = BookmarkConverter.mapToPdfBookmarkTable(bookmark, projectId)
                bookmarkTable.isSynchronized = isSynchronized
                // Status 0 marks a deleted bookmark and 1 a live one, so deleted rows stay in the
                // table.
                bookmarkTable.status = if (bookmark.isDeleted) 0 else 1
                databaseRepository.createOrUpdateBookmarkPdf(bookmarkTable)
            }
        } catch (sqlEx: SQLException) {
            Log.e(TAG, sqlEx.message, sqlEx)
        }
    }

    private fun saveStoryBookmarks(bookmarks: List<StoryBookmark>, isSynchronized: Boolean) {
        if (bookmarks.isEmpty()) return
        try {
            bookmarks.forEach { bookmark ->
                val bookmarkTable = BookmarkConverter.mapToStoryBookmarkTable(bookmark, projectId)
                bookmarkTable.isSynchronized = isSynchronized
                bookmarkTable.status = if (bookmark.isDeleted) 0 else 1
                databaseRepository.createOrUpdateBookmarkStory(bookmarkTable)
            }
        } catch (sqlEx: SQLException) {
            Log.e(TAG, sqlEx.message, sqlEx)
        }
    }

    private suspend fun deletePdfBookmarksRemotely(bookmarks: List<PdfBookmark>) {
        if (bookmarks.isNotEmpty()) {
            // Remote deletion is keyed by fingerprint. The local rows are then stored as
            // synchronized and keep status 0.
            bookmarkNetworkRepository.deleteBookmarks(bookmarks.map { it.fingerprint })
            savePdfBookmarks(bookmarks, true)
        }
    }

    private suspend fun deleteStoryBookmarksRemotely(bookmarks: List<StoryBookmark>) {
        if (bookmarks.isNotEmpty()) {
            bookmarkNetworkRepository.deleteBookmarks(bookmarks.map { it.fingerprint })
            saveStoryBookmarks(bookmarks, true)
        }
    }

    private suspend fun uploadPdfBookmarks(bookmarksToUpload: List<PdfBookmark>) {
        if (bookmarksToUpload.isEmpty()) return
        // Live bookmarks are put before deleted ones are removed, and a network exception in the
        // put stops the delete step too.
        putPdfBookmarks(bookmarksToUpload.filterNot { it.isDeleted }, 0)
        deletePdfBookmarksRemotely(bookmarksToUpload.filter { it.isDeleted })
    }

    private suspend fun uploadStoryBookmarks(bookmarksToUpload: List<StoryBookmark>) {
        if (bookmarksToUpload.isEmpty()) return
        putStoryBookmarks(bookmarksToUpload.filterNot { it.isDeleted }, 0)
        deleteStoryBookmarksRemotely(bookmarksToUpload.filter { it.isDeleted })
    }

    private suspend fun putPdfBookmarks(bookmarks: List<PdfBookmark>, batchIndex: Int) {
        if (bookmarks.isEmpty()) return
        // Batch n covers indices n*100 up to n*100+100. For 250 bookmarks, batches 0 and 1 send
        // 100 each, and batch 2 sends 50 and returns.
        val startIndex = batchIndex * 100
        val batchSize = bookmarks.size - startIndex
        if (batchSize <= 0) return
        val batchedBookmarks = bookmarks.subList(startIndex, startIndex + batchSize.coerceAtMost(100))
        // The first argument carries story bookmarks and the second PDF bookmarks, so PDF uploads
        // pass an empty first list.
        bookmarkNetworkRepository.putBookmarks(arrayListOf(), batchedBookmarks)
        savePdfBookmarks(batchedBookmarks, true)
        // A full batch of 100 always triggers one more call after the 5000 ms delay. For exactly
        // 200 bookmarks, batch 2 finds batchSize 0 and returns without a request.
        if (batchedBookmarks.size < 100) return
        delay(5000)
        putPdfBookmarks(bookmarks, batchIndex + 1)
    }

    /**
     * Mirrors putPdfBookmarks, but the batch goes in the story slot of putBookmarks and is saved
     * as story rows.
     */
    private suspend fun putStoryBookmarks(bookmarks: List<StoryBookmark>, batchIndex: Int) {
        if (bookmarks.isEmpty()) return
        val startIndex = batchIndex * 100
        val batchSize = bookmarks.size - startIndex
        if (batchSize <= 0) return
        val batchedBookmarks = bookmarks.subList(startIndex, startIndex + batchSize.coerceAtMost(100))
        bookmarkNetworkRepository.putBookmarks(batchedBookmarks, arrayListOf())
        saveStoryBookmarks(batchedBookmarks, true)
        if (batchedBookmarks.size < 100) return
        delay(5000)
        putStoryBookmarks(bookmarks, batchIndex + 1)
    }

    /**
     * Unlike getAllPdfBookmarks, these return raw database rows, and the sync code compares them
     * by fingerprint and modificationDate.
     */
    private fun getLocalPdfBookmarks() = databaseRepository.getPdfBookmarks(false)

    private fun getLocalStoryBookmarks() = databaseRepository.getStoryBookmarks(false)

}
