/*
 * Turns one DeviceMetadataView into two text forms: a labelled, human-readable block for an email
 * body and a URL query string carrying the same fourteen fields in the same order. Both methods
 * only read the view and keep no state, so they can be called in any order.
 */
package app.settings2

import app.metadata.DeviceMetadataView
import java.net.URLEncoder
import javax.inject.Inject

class DeviceMetadataMapper @Inject constructor() {
    /**
     * Each field sits on its own line as "Label: value"; because every line opens with a newline,
     * the result starts with an empty line. authOptions is appended through its string form rather
     * than the ", " join that the query version uses.
     */
    fun mapDeviceMetadataToEmailContent(deviceMetadataView: DeviceMetadataView): String {
        return "" +
                "\nMagazine App Name: " + deviceMetadataView.appName +
                "\nPlatform: " + deviceMetadataView.platform +
                "\nDevice: " + deviceMetadataView.deviceModel +
                "\nOS: " + deviceMetadataView.androidVersion +
                "\nApp Version: " + deviceMetadataView.appVersion +
                "\nCode Version: " + deviceMetadataView.coreVersion +
                "\nNetwork type: " + deviceMetadataView.networkType +
                "\nUserId: " + deviceMetadataView.userId +
                "\nAuth Options: " + deviceMetadataView.authOptions +
                "\nBattery Level: " + deviceMetadataView.batteryLevel +
                "\nTotal space: " + deviceMetadataView.totalSpace +
                "\nFree space: " + deviceMetadataView.freeSpace +
                "\nCountry Code: " + deviceMetadataView.countryCode +
                "\nLanguage: " + deviceMetadataView.language
    }

    /**
     * Builds key=value pairs joined by "&", with no leading "?" and no trailing "&", so whoever
     * appends this to a URL supplies the separator. Values are form-encoded as UTF-8, so "Pixel 7"
     * becomes "Pixel+7" and an "&" inside a value becomes "%26", which keeps the pairs intact;
     * authOptions is joined with ", " first, so ["a", "b"] goes out as "a%2C+b".
     */
    fun mapDeviceMetadataToQueryParams(deviceMetadataView: DeviceMetadataView): String {
        return "" +
                "an=" + URLEncoder.encode(deviceMetadataView.appName, Charsets.UTF_8.name()) + "&" +
                "pl=" + URLEncoder.encode(deviceMetadataView.platform, Charsets.UTF_8.name()) + "&" +
                "de=" + URLEncoder.encode(deviceMetadataView.deviceModel, Charsets.UTF_8.name()) + "&" +
                "os=" + URLEncoder.encode(deviceMetadataView.androidVersion, Charsets.UTF_8.name()) + "&" +
                "av=" + URLEncoder.encode(deviceMetadataView.appVersion, Charsets.UTF_8.name()) + "&" +
                "cv=" + URLEncoder.encode(deviceMetadataView.coreVersion, Charsets.UTF_8.name()) + "&" +
                "nt=" + URLEncoder.encode(deviceMetadataView.networkType, Charsets.UTF_8.name()) + "&" +
                "ui=" + URLEncoder.encode(deviceMetadataView.userId, Charsets.UTF_8.name()) + "&" +
                "ao=" + URLEncoder.encode(deviceMetadataView.authOptions.joinToString(", "), Charsets.UTF_8.name()) + "&" +
                "bl=" + URLEncoder.encode(deviceMetadataView.batteryLevel, Charsets.UTF_8.name()) + "&" +
                "st=" + URLEncoder.encode(deviceMetadataView.totalSpace, Charsets.UTF_8.name()) + "&" +
                "sf=" + URLEncoder.encode(deviceMetadataView.freeSpace, Charsets.UTF_8.name()) + "&" +
                "cc=" + URLEncoder.encode(deviceMetadataView.countryCode, Charsets.UTF_8.name()) + "&" +
                "la=" + URLEncoder.encode(deviceMetadataView.language, Charsets.UTF_8.name())
    }
}
