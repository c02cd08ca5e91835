package com.calnovo.sdk.data.content

import android.util.Log
import androidx.annotation.IntDef
import com.calnovo.core.domain.exception.CalnovoErrorType.ContentError
import com.calnovo.core.domain.exception.CalnovoErrorType.InternalError
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.domain.SdkContentProvider
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.ReaderSearchRepository
import java.sql.SQLException
import java.util.Date
import java.util.concurrent.Callable
import javax.inject.Inject

class SdkContentProviderImpl @Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val searchRepository: ReaderSearchRepository
) : SdkContentProvider {
    /**
     * Delete issue and metadata
     *
     * @param publicationId Publication identifier
     * @param issueId issue id
     * @param deleteBookmarks Whether the issue bookmarks are deleted too
     */
    @Throws(ContentError::class, InternalError::class)
    override fun deleteIssueAndMetadata(publicationId: Int, issueId: Int, deleteBookmarks: Boolean) {
        try {
            // An issue counts as present only if it has both a database row and a directory on
            // disk; a row without files is reported as missing.
            if (existsIssue(publicationId, issueId)) {
                // All three deletions run in one transaction so a database failure rolls back the
                // priority item and metadata removal together.
                databaseRepository.callInTransaction(Callable<Void?> {
                    deleteIssuePriorityItem(publicationId, issueId)
                    deleteIssueMetadata(publicationId, issueId)
                    deleteIssueContent(publicationId, issueId, deleteBookmarks)
                    null
                })

            } else {
                throw ContentError("Issue not exists")
            }
        } catch (e: SQLException) {
            // Any database failure, including one raised while checking existence, is reported as
            // an internal error with this same text.
            throw InternalError("Issue not exists")
        }

    }

    private fun deleteIssueMetadata(publicationId: Int, issueId: Int) {
        databaseRepository.deleteIssueMetadata(publicationId, issueId)
    }

    private fun deleteIssuePriorityItem(publicationId: Int, issueId: Int) {
        databaseRepository.deletePriorityDownload(publicationId, issueId)
    }

    /**
     * Check if the issue already exists in the database and in the file system
     *
     * @param publicationId Publication identifier
     * @param issueId       Issue identifier
     * @return True if exists issue, false otherwise
     */
    @Throws(SQLException::class)
    override fun existsIssue(publicationId: Int, issueId: Int): Boolean {
        // Short-circuits: the file system is checked only when the database row exists.
        return databaseRepository.existsIssue(publicationId, issueId)
            && fileSystemRepository.getIssueDir(publicationId, issueId).exists()
    }

    /**
     * Gets the download status of an issue
     *
     * @param issueId Issue identifier
     * @return The stored download status, or null if the issue is not found
     */
    @Throws(SQLException::class)
    override fun getDownloadStatus(issueId: Int): Int? {
        val issue = databaseRepository.getIssue(issueId)
        // Null both when the issue row is missing and when its status is unset.
        return issue?.downloadStatus
    }

    /**
     * Get issue information
     *
     * @param issueId Issue identifier
     * @return [IssueInformation]
     */
    override fun getIssueInformation(issueId: Int): IssueInformation? {
        try {
            val issue = databaseRepository.getIssue(issueId)
            // A missing row yields null, the same result as a database failure.
            return if (issue != null) createFromIssueTable(issue) else null
        } catch (ex: SQLException) {
            Log.e(TAG, ex.message, ex)
        }

        return null
    }

    /**
     * Get the current status of an issue
     *
     * @param publicationId Publication identifier
     * @param issueId       Issue identifier
     * @return [IssueStatus]
     */
    @IssueStatus
    @Throws(SQLException::class)
    override fun getIssueStatus(publicationId: Int, issueId: Int): Int {
        // Downloading is only reported for issues that already pass the existence check, so a
        // download whose directory is not yet created reads as NOT_EXISTS.
        return if (existsIssue(publicationId, issueId)) {
            if (databaseRepository.isIssueDownloading(publicationId, issueId)) {
                DOWNLOADING
            } else {
                COMPLETED
            }
        } else {
            NOT_EXISTS
        }
    }

    /**
     * Get the list of availables issues
     *
     * @return [IssueInformation]
     */
    override fun getIssuesInformation(): List<IssueInformation> {
        val issuesInformation = ArrayList<IssueInformation>()
        try {
            val issues = databaseRepository.getIssues()
            // A null list from the repository gives an empty result rather than an error; a
            // database failure also returns an empty list.
            issues?.forEach { issue ->
                issuesInformation.add(createFromIssueTable(issue))
            }
        } catch (ex: SQLException) {
            Log.e(TAG, ex.message, ex)
        }
        return issuesInformation
    }

    /**
     * Reset the current database and deleting all the content on disk
     *
     * @throws InternalError On database error
     */
    @Throws(InternalError::class)
    override fun removeAllData() {
        try {
            // Tables and files are cleared inside one transaction, but deleted files are not
            // restored if the database part rolls back.
            databaseRepository.callInTransaction(Callable<Void?> {
                databaseRepository.deleteTables()
                fileSystemRepository.deleteDirectoryFiles()
                null
            })
        } catch (ex: SQLException) {
            // Assumes the exception carries a message; a null message throws instead of producing
            // InternalError.
            throw InternalError(ex.message!!)
        }
    }

    /**
     * Updates the last time the issue was opened
     *
     * @param issueId Issue identifier
     */
    @Throws(SQLException::class)
    override fun updateLastTimeOpened(issueId: Int) {
        // Does nothing when the issue is not stored.
        val issue = databaseRepository.getIssue(issueId)
        if (issue != null) {
            issue.lastOpenedDate = Date()
            databaseRepository.createOrUpdateIssue(issue)
        }
    }

    /**
     * Delete an issue
     *
     * @param publicationId Publication identifier
     * @param issueId Issue identifier
     * @param deleteBookmarks Whether the issue bookmarks are deleted too
     * @throws ContentError If the issue does not exist
     * @throws InternalError If the issue is being downloaded or on database error
     */
    @Throws(InternalError::class, ContentError::class)
    override fun deleteIssue(publicationId: Int, issueId: Int, deleteBookmarks: Boolean) {
        try {
            if (existsIssue(publicationId, issueId)) {
                // Issues still downloading are refused here, unlike deleteIssueAndMetadata, which
                // removes them regardless.
                if (!databaseRepository.isIssueDownloading(publicationId, issueId)) {
                    databaseRepository.callInTransaction(Callable {
                        deleteIssueContent(publicationId, issueId, deleteBookmarks)
                        null
                    })
                } else {
                    throw InternalError("Issue is being downloaded")
                }
            } else {
                throw ContentError("Issue not exists")
            }
        } catch (ex: SQLException) {
            // Same non-null message assumption as removeAllData.
            throw InternalError(ex.message!!)
        }

    }

    /**
     * Creates a IssueInformation from a IssuesTable
     *
     * @param issuesTable Issue row
     * @return [IssueInformation]
     */
    private fun createFromIssueTable(issuesTable: IssuesTable): IssueInformation {
        val publicationId = issuesTable.publication.publicationId
        val issueId = issuesTable.issueId

        // These counts decide the two readiness flags below: zero pending items means that content
        // is fully available.
        val pendingPages = databaseRepository.getPendingPagesCount(publicationId, issueId)
        val pendingStories = databaseRepository.getPendingStoriesCount(publicationId, issueId)

        // Stays -1 when the auth type is null or matches neither user nor guest.
        var ownerType = -1
        val userOwnerAuthValue = UserRepositoryImpl.SdkUserAuthType.USER.value
        val guestOwnerAuthValue = UserRepositoryImpl.SdkUserAuthType.GUEST.value
        val ownerAuthTypeValue = issuesTable.ownerAuthType
        if (ownerAuthTypeValue != null && ownerAuthTypeValue == userOwnerAuthValue) {
            // Owned by a user
            ownerType = 0
        } else if (ownerAuthTypeValue != null && ownerAuthTypeValue == guestOwnerAuthValue) {
            // Owned by a guest
            ownerType = 1
        }

        // Counts stories plus every ad attached to them; for example 10 stories with 2 and 3 ads
        // give 15.
        var storyItemCount = 0
        val storiesList = issuesTable.stories
        if (storiesList != null) {
            storyItemCount += storiesList.size
            for (storiesTable in storiesList) {
                val adsList = storiesTable.ads
                if (adsList != null) {
                    storyItemCount += adsList.size
                }
            }
        }
        val pagesList = issuesTable.pages
        return IssueInformation(
            publicationId,
            issueId,
            issuesTable.issueLegacyId,
            pagesList?.size ?: 0,
            storyItemCount,
            issuesTable.publication.name,
            issuesTable.publishDate,
            issuesTable.name,
            issuesTable.coverImage,
            pendingStories == 0L,
            pendingPages == 0L,
            isAllowHtml(issuesTable),
            isAllowPdf(issuesTable),
            issuesTable.lastReadPosition,
            false,
            issuesTable.lastReaderMode,
            issuesTable.issueDir,
            issuesTable.isRightToLeft,
            ownerType,
            issuesTable.ownerId.toLong()
        )
    }

    /**
     * Delete all the issues data from the database and the file system
     *
     * @param publicationId Publication identifier
     * @param issueId Issue identifier
     * @param deleteBookmarks Whether the issue bookmarks are deleted too
     */
    private fun deleteIssueContent(publicationId: Int, issueId: Int, deleteBookmarks: Boolean) {
        try {
            // Looked up by issue id only; the publication id is used for the remaining deletions.
            val issue = databaseRepository.getIssue(issueId)

            if (deleteBookmarks) {
                // Delete story bookmarks
                databaseRepository.deleteStoryBookmarks(publicationId, issueId)
                // Delete pdf bookmarks
                databaseRepository.deletePdfBookmarks(publicationId, issueId)
            }
            // Delete the issue
            databaseRepository.deleteIssue(issue!!)
            // Counted after this issue is deleted, so zero means it was the publication's last
            // issue.
            val issueCount = databaseRepository.getIssuesCountByPublication(publicationId)
            if (issueCount == 0L) {
                // No issues left: delete the whole publication
                fileSystemRepository.deletePublication(publicationId)
                // Files are removed before the publication row.
                databaseRepository.deletePublication(publicationId)
            } else {
                // Delete only the issue files
                fileSystemRepository.deleteIssue(publicationId, issueId)
            }
        } catch (ex: SQLException) {
            // Database errors are logged and rethrown, so the enclosing transaction rolls back.
            Log.e(TAG, ex.message, ex)
            throw ex
        }

    }


    /**
     * Returns a boolean that indicates if html is ready to present
     *
     * @param issuesTable IssuesTable db table
     */
    private fun isAllowHtml(issuesTable: IssuesTable): Boolean {
        // HTML needs both permission and downloaded XML content.
        return issuesTable.allowXML() && issuesTable.hasXML()
    }

    /**
     * Returns a boolean that indicates if pdf is ready to present
     *
     * @param issuesTable IssuesTable db table
     */
    private fun isAllowPdf(issuesTable: IssuesTable): Boolean {
        // PDF needs both permission and a downloaded PDF.
        return issuesTable.allowPDF() && issuesTable.isHasPDF
    }

    /**
     * Restricts getIssueStatus results to these three constants at compile time only.
     */
    @IntDef(NOT_EXISTS, DOWNLOADING, COMPLETED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class IssueStatus

    companion object {
        private val TAG = SdkContentProviderImpl::class.java.simpleName

        /**
         * The issue does not exist
         */
        const val NOT_EXISTS = 0

        /**
         * The issue is downloading
         */
        const val DOWNLOADING = 1

        /**
         * The issue is already downloaded
         */
        const val COMPLETED = 2
    }
}
