package appinfo

/**
 * The app, device and network facts sent with support requests and used by the version check;
 * every value is preformatted text.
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
