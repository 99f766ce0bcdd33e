/*
 * Implements VersionService by passing each minimum-version request to VersionApi inside
 * TaskLauncher's retryIO wrapper.
 */
package com.calnovo.services.version

import app.coroutine.TaskLauncher
import app.network.api.VersionService
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.version.dto.VersionDto
import javax.inject.Inject

class VersionServiceImpl @Inject constructor(
    private val api: VersionApi
) : VersionService {

    @Throws(CalnovoException::class)
    override suspend fun getMinCoreVersion(environment: String, project: Int): VersionDto {
        // Each failed attempt is retried by TaskLauncher.retryIO before any CalnovoException reaches
        // the caller.
        return with(TaskLauncher) {
            retryIO {
                api.getMinCoreVersion(environment, project)
            }
        }
    }
}
