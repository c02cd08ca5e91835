/*
 * Gson fills minVersion from the min_version key, and the getter exposes it.
 */
package versioning

import com.google.gson.annotations.SerializedName

/**
 * The minimum-version file: the lowest core version the app may run with.
 */
data class VersionInfo(
    @SerializedName("min_version")
    private val minVersion: String
) {
    fun getMinVersion(): String = minVersion
}
