/*
 * Pulls one page of library issues from the catalog API and reconciles each one with the local
 * database and the reader's downloads. The steps are the sync call, then a login check, then a
 * per-issue update. Each issue takes one of three paths. A returned checkout is removed. An
 * archived entitlement is archived and then its download is deleted. Any other issue replaces its
 * table row. If archiving or deleting fails, that issue's bookmarks are removed instead.
 */
package com.calnovo.baseapplication.library.domain

import com.calnovo.baseapplication.domain.mapper.toLibraryIssueItemDdo
import com.calnovo.database_app.mapper.mapLibraryIssueItemDdo
import com.calnovo.database_app.model.EntitlementStatus
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.services.model.response.LibraryIssueItemDto
import data.NewsstandsDatabaseRepository
import reader.DownloadService
import app.network.api.CatalogApi
import user.UserSession
import javax.inject.Inject

class LibraryIssuesSyncInteractor @Inject constructor(
    private val newsstandsService: CatalogApi,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val sdkRepository: DownloadService,
    private val userManagerRepository: UserSession
) {

    /**
     * Returns false only when the API returns an empty page. Any non-empty page yields true, even
     * when the user is logged out and nothing is written.
     */
    suspend fun syncLibraryIssues(pageNumber: Int, lastUpdate: Long?, pageSize: Int, countries: String): Boolean {
        val libraryIssues = newsstandsService.getLibraryIssues(pageNumber, lastUpdate, pageSize, countries)
        return if (libraryIssues.isNotEmpty()) {
            updateDB(libraryIssues)
        } else {
            false
        }
    }

    private suspend fun updateDB(libraryIssues: List<LibraryIssueItemDto>): Boolean {
        // A logged-out user gets no database changes, but the page still counts as synced.
        if (!userManagerRepository.isUserLogged()) return true
        libraryIssues.forEach { updateLibraryIssueDB(it) }
        return true
    }

    private suspend fun updateLibraryIssueDB(libraryIssueItemDto: LibraryIssueItemDto): Boolean {
        // The checkout is treated as returned when isCheckout is set, a checkout object exists,
        // and isCheckedOut is false or null.
        if (libraryIssueItemDto.isCheckout
            && libraryIssueItemDto.checkout != null
            && libraryIssueItemDto.checkout!!.isCheckedOut != true) {
            return removeLibraryIssue(libraryIssueItemDto)
        }
        // Archived status is detected by comparing the raw status number with the ARCHIVED enum
        // ordinal.
        val isArchivedIssue = libraryIssueItemDto.entitlement?.status == EntitlementStatus.ARCHIVED.ordinal
        // An issue without a publication falls back to pubId 0 for the database and bookmark
        // lookups.
        val pubId = libraryIssueItemDto.publication?.id ?: 0
        val issueId = libraryIssueItemDto.id

        return if (isArchivedIssue) {
            try {
                newsstandsDatabaseRepository.archiveIssue(pubId, issueId, EntitlementStatus.ARCHIVED.ordinal)
            } catch (exception: Exception) {
                // If archiving throws, the download is left in place, only matching bookmarks are
                // cleared, and the issue counts as handled.
                removeBookmarks(pubId, issueId)
                return true
            }

            return try {
                sdkRepository.deleteIssue(issueId, true)
            } catch (exception: Exception) {
                removeBookmarks(pubId, issueId)
                true
            }
        } else {
            val libraryIssueTable: LibraryIssueTable = mapLibraryIssueItemDdo(libraryIssueItemDto.toLibraryIssueItemDdo())
            // Deleting by id before inserting makes the insert replace any existing row for the
            // same issue.
            newsstandsDatabaseRepository.removeIssuesByIds(listOf(libraryIssueTable.issueId))
            newsstandsDatabaseRepository.insertLibraryIssue(libraryIssueTable)
        }
    }

    private suspend fun removeLibraryIssue(libraryIssueItemDto: LibraryIssueItemDto): Boolean {
        val pubId = libraryIssueItemDto.publication?.id ?: 0
        val issueId = libraryIssueItemDto.id
        // The downloaded flag must be read before the row is removed below.
        val isIssueDownloaded = newsstandsDatabaseRepository.isIssueDownloaded(pubId, issueId)
        newsstandsDatabaseRepository.removeIssuesByIds(listOf(issueId))
        return deleteDownloadedIssue(isIssueDownloaded, issueId)
    }

    private suspend fun deleteDownloadedIssue(isIssueDownloaded: Boolean, issueId: Int) =
        if (isIssueDownloaded && sdkRepository.getIssueInformation(issueId) != null) {
            sdkRepository.deleteIssues(arrayListOf(issueId), true)
        } else {
            true
        }

    private suspend fun removeBookmarks(pubId: Int, issueId: Int) {
        val storyBookmarks = sdkRepository.getStoryBookmarks()
        // The filter matches both publication and issue id, so bookmarks of other issues are kept.
        val storyBookmarksFiltered = storyBookmarks.filterTo(arrayListOf()) {
            it.publicationId == pubId && it.issueId == issueId
        }
        sdkRepository.deleteStoryBookmarks(storyBookmarksFiltered)
        val pdfBookmarks = sdkRepository.getPdfBookmarks()
        val pdfBookmarksFiltered = pdfBookmarks.filterTo(arrayListOf()) {
            it.publicationId == pubId && it.issueId == issueId
        }
        sdkRepository.deletePdfBookmarks(pdfBookmarksFiltered)
    }
}
