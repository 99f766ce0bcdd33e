/*
 * A suspending lookup from a name and an Int version to a VersionDto, run from a coroutine.
 */
package app.network.api

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.version.dto.VersionDto

interface VersionService {
  /**
   * Declared to throw CalnovoException; the version is passed as an Int.
   */
  @Throws(CalnovoException::class)
  suspend fun getMinCoreVersion(
    name: String,
    version: Int
  ): VersionDto
}
