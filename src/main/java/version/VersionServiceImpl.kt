/*
 * Adapts the injected VersionApi to the MinCoreVersionApi interface.
 */
package version

import app.network.api.MinCoreVersionApi
import com.calnovo.services.version.VersionApi
import javax.inject.Inject
import versioning.VersionInfo

/**
 * Reads the minimum app version published for an environment and project.
 */
class VersionServiceImpl @Inject constructor(
    private val versionApi: VersionApi
) : MinCoreVersionApi {

    /**
     * Both arguments pass through unchanged, and any error from versionApi reaches the caller.
     */
    override suspend fun getMinCoreVersion(map: String, siteId: Int): VersionInfo =
        versionApi.getMinCoreVersion(map, siteId)
}
