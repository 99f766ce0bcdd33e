/*
 * Implements the archived-issues API by forwarding each list of archive entries to the newsstand
 * API, wrapping both calls in TaskLauncher.retryIO; the class keeps no state, and putArchived and
 * deleteArchived return that API's list of issue details.
 */
package app.auth.service

import app.coroutine.TaskLauncher
import app.network.api.ArchivedIssuesApi
import app.network.api.NewsstandApi
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.response.ArchiveIssueDto
import com.calnovo.services.model.response.IssueDetailsDto

class ArchiveNetworkServiceImpl(private val newsstandsService: NewsstandApi) : ArchivedIssuesApi {

    @Throws(CalnovoException::class)
    override suspend fun putArchived(archivedIssues: List<ArchiveIssueDto>): List<IssueDetailsDto> {
        return TaskLauncher.retryIO {
            newsstandsService.putArchived(archivedIssues)
        }
    }

    @Throws(CalnovoException::class)
    override suspend fun deleteArchived(archivedIssues: List<ArchiveIssueDto>): List<IssueDetailsDto> {
        return TaskLauncher.retryIO {
            newsstandsService.deleteArchived(archivedIssues)
        }
    }
}
