/*
 * Pushes locally changed archive flags of library issues to the server and records analytics
 * events for archive actions. updateArchiveState writes each requested change to the database,
 * tracks an archive or unarchive event per item, then calls syncArchived. syncArchived runs only
 * for a logged-in user. It reads the unsynchronized library issues, uploads the archived ones
 * through putArchived and the rest through deleteArchived in pages, and passes each page to
 * saveArchived after its request. Network errors during sync are logged rather than thrown.
 */
package com.calnovo.baseapplication.library.domain

import android.util.Log
import android.util.SparseArray
import analytics4.AnalyticsTracker
import app.network.api.ArchivedIssuesApi
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.domain.mapper.mapArchiveIssueDto
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.database_app.model.dao.LibraryIssueTable
import data.NewsstandsDatabaseRepository
import java.sql.SQLException
import javax.inject.Inject
import kotlinx.coroutines.delay
import user.UserSession

class ArchiveInteractor @Inject constructor(
    private val archiveNetworkService: ArchivedIssuesApi,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val userManagerRepository: UserSession
) {

    /**
     * Sends issues to deleteArchived in pages of SYNC_PAGE_SIZE, mapping each with the current
     * user id. Each page reaches saveArchived only after its request returns, so a failing request
     * leaves that page and later pages unsaved.
     */
    private suspend fun deleteArchivedRemotely(libraryIssues: List<LibraryIssueTable>) {
        if (libraryIssues.isNotEmpty()) {
            libraryIssues.chunked(ArchiveInteractorConstants.SYNC_PAGE_SIZE).forEach {
                archiveNetworkService.deleteArchived(it.map {
                    mapArchiveIssueDto.invoke(
                        it,
                        userManagerRepository.getUserId()
                    )
                })
                saveArchived(it, true)
                // Pauses BULK_DELAY only after a full page. For 2500 issues the pages are 1000,
                // 1000 and 500, so it waits after the first two; exactly 1000 issues still waits
                // once, after the sole page.
                if (it.size >= ArchiveInteractorConstants.SYNC_PAGE_SIZE) {
                    delay(ArchiveInteractorConstants.BULK_DELAY)
                }
            }
        }
    }

    private suspend fun getNonSyncedIssues(): List<LibraryIssueTable> {
        // Loads all library issues and keeps those whose isSynchronized flag is false; an empty
        // result makes both upload steps do nothing.
        return newsstandsDatabaseRepository.getLibraryIssues().filter { !it.isSynchronized }
    }

    /**
     * Same paging and pause as deleteArchivedRemotely, but each page goes to putArchived.
     */
    private suspend fun putArchivedRemotely(libraryIssues: List<LibraryIssueTable>) {
        if (libraryIssues.isNotEmpty()) {
            libraryIssues.chunked(ArchiveInteractorConstants.SYNC_PAGE_SIZE).forEach { chunkedList ->
                archiveNetworkService.putArchived(chunkedList.map { issue ->
                    mapArchiveIssueDto.invoke(
                        issue,
                        userManagerRepository.getUserId()
                    )
                })
                saveArchived(chunkedList, true)
                if (chunkedList.size >= ArchiveInteractorConstants.SYNC_PAGE_SIZE) {
                    delay(ArchiveInteractorConstants.BULK_DELAY)
                }
            }
        }
    }

    private fun saveArchived(libraryIssues: List<LibraryIssueTable>, value: Boolean) {
        if (libraryIssues.isNotEmpty()) {
            // The try wraps the whole loop, so an SQLException on one issue is logged and the rest
            // of that list is not written.
            try {
                libraryIssues.forEach { issue ->
                    newsstandsDatabaseRepository.setArchived(
                        issue.publicationId,
                        issue.issueId,
                        value
                    )
                }
            } catch (e: SQLException) {
                Log.e(ArchiveInteractorConstants.TAG, e.message, e)
            }
        }
    }

    private fun trackArchiveAction(pubId: Int, issueId: Int, checkout: Boolean) {
        // Parameters are keyed by string resource ids; the capacity of 3 matches the three entries
        // put here.
        SparseArray<String?>(3).apply {
            put(R.string.an_param_publication_id, pubId.toString())
            put(R.string.an_param_issue_id, issueId.toString())
            put(
                R.string.an_param_access_type, if (checkout) {
                    // The access type value is the tracking key for checkout or entitlement,
                    // chosen by the checkout flag.
                    calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_access_type_checkout)
                } else {
                    calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_access_type_entitlement)
                }
            )
        }.also {
            calnovoAnalyticsRepository.trackAction(R.string.an_action_library_archive, it)
        }
    }

    private fun trackUnarchiveAction(pubId: Int, issueId: Int, checkout: Boolean) {
        SparseArray<String?>(3).apply {
            put(R.string.an_param_publication_id, pubId.toString())
            put(R.string.an_param_issue_id, issueId.toString())
            put(
                R.string.an_param_access_type,
                if (checkout) {
                    calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_access_type_checkout)
                } else {
                    calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_access_type_entitlement)
                }
            )
        }.also {
            calnovoAnalyticsRepository.trackAction(R.string.an_action_library_unarchive, it)
        }
    }

    @Throws(CalnovoErrorType.InternalError::class)
    suspend fun syncArchived() {
        try {
            if (userManagerRepository.isUserLogged()) {
                val nonSyncedLibraryIssues = getNonSyncedIssues()

                val archivedIds =
                    nonSyncedLibraryIssues.filter { archiveEntity -> archiveEntity.isArchived }

                putArchivedRemotely(archivedIds)

                val deleteIds =
                    nonSyncedLibraryIssues.filter { archiveEntity -> !archiveEntity.isArchived }

                deleteArchivedRemotely(deleteIds)

                // The count is of all unsynchronized issues read, not of confirmed requests.
                Log.i(
                    ArchiveInteractorConstants.TAG,
                    "${nonSyncedLibraryIssues.size} local archived uploaded"
                )
            }
        } catch (error: CalnovoErrorType.NetworkError) {
            Log.i(ArchiveInteractorConstants.TAG, "Network error in sync archived remotely")
        }
    }

    /**
     * Applies each change in list order and returns true if at least one database update reported
     * more than zero rows; an empty list returns false.
     */
    suspend fun updateArchiveState(
        archivedDtos: List<ArchiveStateDto>
    ): Boolean = archivedDtos.fold(false) { previousState, updateState ->
        updateState.isCheckout?.let { checkout ->
            if (updateState.archived) {
                trackArchiveAction(
                    updateState.publicationId,
                    updateState.issuedId, checkout
                )
            } else {
                trackUnarchiveAction(
                    updateState.publicationId,
                    updateState.issuedId,
                    checkout
                )
            }
        } ?: kotlin.run {
            // When isCheckout is null, the overloads without checkout send the event with no
            // access type parameter.
            if (updateState.archived) {
                trackArchiveAction(
                    updateState.publicationId,
                    updateState.issuedId
                )
            } else {
                trackUnarchiveAction(
                    updateState.publicationId,
                    updateState.issuedId
                )
            }
        }
        // updateArchived is the left operand of ||, so it runs for every item even after an
        // earlier one returned true; row counts 0, 2, 0 give false, true, true.
        newsstandsDatabaseRepository.updateArchived(
            updateState.publicationId,
            updateState.issuedId,
            updateState.archived,
            false
        ) > 0 || previousState
    }.also {
        // Runs once, after all items are written, not once per item.
        syncArchived()
    }

    private fun trackArchiveAction(pubId: Int, issueId: Int) {
        SparseArray<String?>(3).apply {
            put(R.string.an_param_publication_id, pubId.toString())
            put(R.string.an_param_issue_id, issueId.toString())
        }.also {
            calnovoAnalyticsRepository.trackAction(R.string.an_action_library_archive, it)
        }
    }

    private fun trackUnarchiveAction(pubId: Int, issueId: Int) {
        SparseArray<String?>(3).apply {
            put(R.string.an_param_publication_id, pubId.toString())
            put(R.string.an_param_issue_id, issueId.toString())
        }.also {
            calnovoAnalyticsRepository.trackAction(R.string.an_action_library_unarchive, it)
        }
    }
}
