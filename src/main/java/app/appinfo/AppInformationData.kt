/*
 * Holds text values describing the app, the device, its storage, network and locale, each kept as
 * a String.
 */
package app.appinfo

data class AppInformationData(
    val appName: String,
    val platform: String,
    val deviceInformation: String,
    val androidVersion: String,
    val deviceModel: String,
    val appVersion: String,
    val coreVersion: String,
    val batteryLevel: String,
    val totalSpace: String,
    val freeSpace: String,
    val networkType: String,
    val countryCode: String,
    val language: String
)
