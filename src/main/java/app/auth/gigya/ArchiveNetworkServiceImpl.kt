/*
 * Carries out the archive and unarchive calls for issues by handing each issue list unchanged to
 * the matching CatalogApi method inside retryIO, and returns the issue details that call yields.
 */
package app.auth.gigya

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.response.ArchiveIssueDto
import com.calnovo.services.model.response.IssueDetailsDto
import coroutine.retryIO
import app.network.api.ArchivedIssuesApi
import app.network.api.CatalogApi

class ArchiveNetworkServiceImpl(
    private val newsstandsService: CatalogApi
) : ArchivedIssuesApi {

    @Throws(CalnovoException::class)
    override suspend fun deleteArchived(issues: List<ArchiveIssueDto>): List<IssueDetailsDto> {
        // Any retrying comes from retryIO, and putArchived follows the same pattern; @Throws only
        // declares CalnovoException for Java callers.
        return retryIO { newsstandsService.deleteArchived(issues) }
    }

    @Throws(CalnovoException::class)
    override suspend fun putArchived(issues: List<ArchiveIssueDto>): List<IssueDetailsDto> {
        return retryIO { newsstandsService.putArchived(issues) }
    }
}
