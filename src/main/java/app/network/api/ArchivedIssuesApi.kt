/*
 * Declares suspending batch calls that remove or add archived issues, each returning the resulting
 * IssueDetailsDto list.
 */
package app.network.api

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.response.ArchiveIssueDto
import com.calnovo.services.model.response.IssueDetailsDto

interface ArchivedIssuesApi {

  /**
   * Failures surface as CalnovoException instead of returning an empty list.
   */
  @Throws(CalnovoException::class)
  suspend fun deleteArchived(issues: List<ArchiveIssueDto>): List<IssueDetailsDto>
  /**
   * Follows the same failure contract as deleteArchived.
   */
  @Throws(CalnovoException::class)
  suspend fun putArchived(issues: List<ArchiveIssueDto>): List<IssueDetailsDto>
}
