/*
 * Loads the current newsstand's library issues. It reads the app id, the user id and the last
 * login date, syncs archived issues, then syncs library pages one by one until the sync call
 * reports no more pages. It then deletes downloaded issues that are no longer in the stored
 * library. A logout noticed between pages clears the stored issues and preferences and aborts with
 * a cancellation error. Otherwise the session is refreshed and the stored issues are returned.
 */
package com.calnovo.baseapplication.library.domain

import android.annotation.SuppressLint
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.database_app.model.dao.LibraryIssueTable
import data.NewsstandsDatabaseRepository
import reader.DownloadService
import user.UserSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

class LibraryIssuesLoaderInteractor @Inject constructor(
    private val libraryIssuesSyncInteractor: LibraryIssuesSyncInteractor,
    private val archiveInteractor: ArchiveInteractor,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val sdkRepository: DownloadService,
    private val userManagerRepository: UserSession
) {

    @SuppressLint("SimpleDateFormat")
    private fun formatRequestStartDate(_date: Date): String {
        // Formats the last login time as year-month-day hours:minutes:seconds in UTC, whatever the
        // device time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        return dateFormat.format(_date)
    }

    private fun getRequestStartDate(): String {
        val requestDate = userManagerRepository.getLastLoginDate()
        return formatRequestStartDate(requestDate)
    }

    private suspend fun syncLibraryIssuesDB(appId: Int, userId: Long?, requestStartDate: String) {
        archiveInteractor.syncArchived()
        var page = 0
        var keepSyncing = true
        // Page 1 is requested only if the user is logged in. Later pages pass this test anyway, so
        // the logout check below runs and cleans up. With no login, no pages are synced, but the
        // content cleanup still runs.
        while ((page > 0 || userManagerRepository.isUserLogged()) && keepSyncing) {
            page++
            // The user may have logged out while the previous page was syncing
            if (!userManagerRepository.isUserLogged()) {
                newsstandsDatabaseRepository.clearLibraryIssues()
                userManagerRepository.clearPreferences()
                throw CalnovoErrorType.CancellationException()
            }
            keepSyncing = libraryIssuesSyncInteractor.syncLibraryIssues(appId, userId, page, requestStartDate)
        }
        updateIssuesContent()
    }

    @Suppress("RemoveExplicitTypeArguments")
    private suspend fun updateIssuesContent() {
        val deviceIssues = sdkRepository.getIssuesInformation()
        val storedLibraryIssues = newsstandsDatabaseRepository.getLibraryIssues()

        // With device ids [1, 2, 3] and stored ids [2, 3], the difference below is [1], kept in
        // device order.
        val actualLibraryContent = storedLibraryIssues.map { it.issueId }
        val availableLibraryContent = deviceIssues.map { it.issueId }
        // Only issues on the device that are no longer in the stored library are deleted.
        val removedLibraryContent = availableLibraryContent - actualLibraryContent.toSet()

        sdkRepository.deleteIssues(removedLibraryContent, true)
    }

    private fun updateLastTimeLibraryRequested(): Boolean {
        // The session is refreshed only while the user is logged in.
        if (userManagerRepository.isUserLogged()) userManagerRepository.refreshSession()
        return true
    }

    suspend fun loadLibraryIssues(): List<LibraryIssueTable> {
        val newsstand = newsstandsDatabaseRepository.getNewsstandInfo()
        val appId = newsstand.id
        val userId = userManagerRepository.getUserId()
        val requestStartDate = getRequestStartDate()

        syncLibraryIssuesDB(appId, userId, requestStartDate)
        updateLastTimeLibraryRequested()
        return newsstandsDatabaseRepository.getLibraryIssues()
    }
}
