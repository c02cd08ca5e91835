/*
 * Retrofit endpoint that loads min_version.json for a given environment and project id and parses
 * it into VersionInfo.
 */
package com.calnovo.services.version

import versioning.VersionInfo
import retrofit2.http.GET
import retrofit2.http.Path

interface VersionApi {

    @GET("{environment}/{project}/min_version.json")
    suspend fun getMinCoreVersion(
        @Path("environment") environment: String,
        @Path("project") projectId: Int
    ): VersionInfo

}
