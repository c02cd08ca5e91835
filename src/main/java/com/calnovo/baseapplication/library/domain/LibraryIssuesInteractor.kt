/*
 * Turns stored library issue rows into display items whose download state and megabyte size come
 * from the reader's download service. It also handles the sort preference and cleanup of hidden
 * and revoked issues. fetchIssues can emit twice: first the cached database list, then, when
 * online and not restricted to local data, the list from the loader interactor. Both lists are
 * marked with the same download snapshot taken when the flow starts.
 */
package com.calnovo.baseapplication.library.domain

import com.calnovo.baseapplication.domain.mapper.toIssueItem
import com.calnovo.baseapplication.library.presentation.model.DownloadState
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.model.SortOption
import com.calnovo.database_app.mapper.NewsstandDatabaseConverter
import com.calnovo.database_app.model.EntitlementStatus
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.database_app.model.ddo.IssueDatabaseDdo
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import data.NewsstandsDatabaseRepository
import javax.inject.Inject
import kotlin.math.pow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import reader.DownloadService

class LibraryIssuesInteractor @Inject constructor(
    private val libraryIssuesLoaderInteractor: LibraryIssuesLoaderInteractor,
    private val libraryConfigurationRepository: LibraryConfigurationRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val connectionRepository: ConnectivityRepository,
    private val calnovoSdkRepository: DownloadService
) {

    @Suppress("MagicNumber")
    private suspend fun toIssueItemsList(
        list: List<LibraryIssueTable>,
        downloadedIssues: List<IssueInformation>
    ): List<IssueItem> {
        // Each row becomes an IssueItem; download fields are then set on these items in place.
        val issueItemsList = NewsstandDatabaseConverter
            .convertLibraryIssueTableToDomainObject(list).map(IssueDatabaseDdo::toIssueItem)
        // Items are matched on both issueId and publicationId; items with no downloaded entry keep
        // whatever state toIssueItem gave them.
        downloadedIssues.forEach {
            issueItemsList.filter { issue ->
                it.issueId == issue.issueId && it.publicationId == issue.publicationId
            }.forEach { i ->
                if (it.isFullDownloaded) {
                    // Size is only queried for fully downloaded issues; the divisor is (2^10)^2 =
                    // 1048576, so 5242880 bytes becomes 5, and fractions are cut off by toLong.
                    val size = calnovoSdkRepository.getIssueFileSize(it.issueId)
                    // bytes to megabytes
                    i.size = (size / 2.0.pow(10).pow(2).toFloat()).toLong()
                    i.downloadStatus = DownloadState.Downloaded
                } else {
                    i.downloadStatus = DownloadState.InProgress
                }
            }
        }
        return issueItemsList
    }

    suspend fun fetchIssues(locally: Boolean = false): Flow<List<IssueItem>> = flow {
        val downloadedIssues = calnovoSdkRepository.getIssuesInformation()
        val issuesFromDatabase = newsstandsDatabaseRepository.getAllIssues()
        val issuesListFromDb = toIssueItemsList(issuesFromDatabase, downloadedIssues)
        // An empty database skips this emission, so collectors see only the network list, or
        // nothing when offline or locally is true.
        if (issuesListFromDb.isNotEmpty()) {
            emit(issuesListFromDb)
        }
        if (!connectionRepository.isConnected() || locally) {
            return@flow
        }
        // Reuses downloadedIssues from above rather than asking the download service again.
        val issueResponse = libraryIssuesLoaderInteractor.loadLibraryIssues()
        val issuesListToReturn = toIssueItemsList(issueResponse, downloadedIssues)
        emit(issuesListToReturn)
    }

    suspend fun getIssueItem(issueId: Int, publicationId: Int): IssueItem? {
        val issueTable = newsstandsDatabaseRepository.getLibraryIssueTable(publicationId, issueId)
        // Returns null when no row exists for the pair; download information is fetched fresh on
        // each call.
        return issueTable?.let { toIssueItemsList(listOf(it), calnovoSdkRepository.getIssuesInformation()).first() }
    }

    fun getSortTypeFilter(): SortOption = libraryConfigurationRepository.getLibrarySortType()

    fun saveSortTypeFilter(sorting: SortOption) {
        libraryConfigurationRepository.saveMyLibrarySortType(sorting)
    }

    /**
     * Hidden rows are read before deletion so the returned list describes what was removed;
     * database rows with the ARCHIVED ordinal go first, then their downloaded files.
     */
    suspend fun updateHiddenIssues(): List<LibraryIssueTable> {
        val hiddenIssues = newsstandsDatabaseRepository.getHiddenIssues()
        newsstandsDatabaseRepository.deleteIssuesByStatus(EntitlementStatus.ARCHIVED.ordinal)
        calnovoSdkRepository.deleteIssues(hiddenIssues.map(LibraryIssueTable::issueId), true)
        return hiddenIssues
    }
    /**
     * Same order as updateHiddenIssues, using the REVOKED status.
     */
    suspend fun updateRevokedIssues(): List<LibraryIssueTable> {
        val revokedIssues = newsstandsDatabaseRepository.getRevokedIssues()
        newsstandsDatabaseRepository.deleteIssuesByStatus(EntitlementStatus.REVOKED.ordinal)
        calnovoSdkRepository.deleteIssues(revokedIssues.map(LibraryIssueTable::issueId), true)
        return revokedIssues
    }
}
