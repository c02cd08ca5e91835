package app.settings2

import android.util.Xml
import app.metadata.DeviceMetadataView
import java.net.URLEncoder
import javax.inject.Inject

class DeviceMetadataMapper @Inject constructor() {
    /**
     * Builds plain text for an email body: one "Label: value" line per field, starting with a
     * newline.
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
     * Each value is form-encoded as UTF-8, so a space becomes "+" and "&" becomes "%26", e.g. "en
     * US" gives "la=en+US". Keys are two-letter codes joined by "&" with no leading "?".
     */
    fun mapDeviceMetadataToQueryParams(deviceMetadataView: DeviceMetadataView): String {
        return "" +
                "an=" + URLEncoder.encode(deviceMetadataView.appName, Xml.Encoding.UTF_8.name) + "&" +
                "pl=" + URLEncoder.encode(deviceMetadataView.platform, Xml.Encoding.UTF_8.name) + "&" +
                "de=" + URLEncoder.encode(deviceMetadataView.deviceModel, Xml.Encoding.UTF_8.name) + "&" +
                "os=" + URLEncoder.encode(deviceMetadataView.androidVersion, Xml.Encoding.UTF_8.name) + "&" +
                "av=" + URLEncoder.encode(deviceMetadataView.appVersion, Xml.Encoding.UTF_8.name) + "&" +
                "cv=" + URLEncoder.encode(deviceMetadataView.coreVersion, Xml.Encoding.UTF_8.name) + "&" +
                "nt=" + URLEncoder.encode(deviceMetadataView.networkType, Xml.Encoding.UTF_8.name) + "&" +
                "ui=" + URLEncoder.encode(deviceMetadataView.userId, Xml.Encoding.UTF_8.name) + "&" +
                "ao=" + URLEncoder.encode(deviceMetadataView.authOptions.joinToString(", "), Xml.Encoding.UTF_8.name) + "&" +
                "bl=" + URLEncoder.encode(deviceMetadataView.batteryLevel, Xml.Encoding.UTF_8.name) + "&" +
                "st=" + URLEncoder.encode(deviceMetadataView.totalSpace, Xml.Encoding.UTF_8.name) + "&" +
                "sf=" + URLEncoder.encode(deviceMetadataView.freeSpace, Xml.Encoding.UTF_8.name) + "&" +
                "cc=" + URLEncoder.encode(deviceMetadataView.countryCode, Xml.Encoding.UTF_8.name) + "&" +
                "la=" + URLEncoder.encode(deviceMetadataView.language, Xml.Encoding.UTF_8.name)
    }
}
