/*
 * Every value comes back as a String, even the battery level, the storage space and the version
 * numbers. Formatting and units therefore belong to the implementation, and callers show the text
 * as given.
 */
package appinfo

/**
 * Facts about the installed app and the device, as display strings (support mail, about screen,
 * minimum-version check).
 */
interface AppInformationRepository {
    fun getAppName(): String
    fun getPlatform(): String
    fun getDeviceInformation(): String
    fun getAndroidVersion(): String
    fun getDeviceModel(): String
    fun getAppVersion(): String
    fun getCoreVersion(): String
    fun getBatteryLevel(): String
    fun getTotalSpace(): String
    fun getFreeSpace(): String
    fun getNetworkType(): String
    fun getCountryCode(): String
    fun getLanguage(): String
}
