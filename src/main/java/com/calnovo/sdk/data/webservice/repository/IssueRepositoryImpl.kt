/*
 * Loads issue data from CalnovoApi: the issue's detail record and its content metadata. Each
 * request runs inside retryIO and goes through validate() before it is returned. The applicationId
 * is fixed when the repository is built and is added only to the content request.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.core.data.model.validate
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.domain.repository.IssueRepository
import app.coroutine.TaskLauncher.retryIO

internal class IssueRepositoryImpl(
    private val calnovoApi: CalnovoApi,
    private val applicationId: Int
) : IssueRepository {

    override suspend fun getIssueDetail(newsstandId: Int, issueId: Int): IssueDetailsDto =
        retryIO {
            // This request carries only the newsstand and issue ids, with no user or application
            // id.
            calnovoApi.requestIssueDetail(
                newsstandId = newsstandId,
                issueId = issueId
            ).validate()
        }

    /**
     * The content request always carries the injected applicationId and cssContent = true. A null
     * userId leaves userId null instead of the string "null".
     */
    override suspend fun getIssueContent(newsstandId: Int, issueId: Int, userId: Long?): IssueMetadataDto =
        retryIO {
            calnovoApi.requestIssueContent(
                newsstandId = newsstandId,
                issueId = issueId,
                applicationId = applicationId,
                userId = userId?.toString(),
                cssContent = true
            ).validate()
        }
}
