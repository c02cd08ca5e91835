package version

import app.network.api.MinCoreVersionApi
import com.calnovo.services.version.VersionApi
import versioning.VersionInfo
import javax.inject.Inject

/**
 * Fetches the minimum core version file; a missing file or a network failure surfaces as an
 * exception, which the splash treats as "no check".
 */
class VersionServiceImpl @Inject constructor(
    private val versionApi: VersionApi
) : MinCoreVersionApi {

    override suspend fun getMinCoreVersion(map: String, siteId: Int): VersionInfo =
        versionApi.getMinCoreVersion(map, siteId)
}
