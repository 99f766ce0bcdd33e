/*
 * Declares a Retrofit GET that fetches a per-environment, per-project min_version.json and parses
 * it into VersionDto.
 */
package com.calnovo.services.version

import com.calnovo.services.version.dto.VersionDto
import retrofit2.http.GET
import retrofit2.http.Path

interface VersionApi {

    @GET("{environment}/{project}/min_version.json")
    suspend fun getMinCoreVersion(
        @Path("environment") environment: String,
        @Path("project") project: Int
    ): VersionDto
}
