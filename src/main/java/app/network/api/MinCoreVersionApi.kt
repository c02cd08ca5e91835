/*
 * Declares one suspending call that returns VersionInfo for a map string and a siteId.
 */
package app.network.api

import com.calnovo.core.domain.exception.CalnovoException
import versioning.VersionInfo

interface MinCoreVersionApi  {
    @Throws(CalnovoException::class)
    suspend fun getMinCoreVersion(map: String, siteId: Int): VersionInfo

}
