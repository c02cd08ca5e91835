package app.network.api

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.response.ArchiveIssueDto
import com.calnovo.services.model.response.IssueDetailsDto

/**
 * Both calls take the issues to change and return issue details as a list, failing with
 * CalnovoException.
 */
interface ArchivedIssuesApi {
    @Throws(CalnovoException::class)
    suspend fun deleteArchived(archivedIssues: List<ArchiveIssueDto>): List<IssueDetailsDto>
    @Throws(CalnovoException::class)
    suspend fun putArchived(archivedIssues: List<ArchiveIssueDto>): List<IssueDetailsDto>
}
