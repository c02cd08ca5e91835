/*
 * Defines the navigation contract for opening a help center and a contact form, both configured
 * from Android resource ids plus device metadata, and for closing the screen with an optional
 * result code and extras.
 */
package app.help

import app.metadata.DeviceMetadataView
import com.calnovo.core.presentation.navigation.ScreenNavigator

interface HelpNavigator : ScreenNavigator {

    fun navigateToHelp(
        labelRes: Int,
        urlRes: Int,
        appNameRes: Int,
        appIdRes: Int,
        oauthClientIdRes: Int,
        categoryIdsRes: Int,
        contactUsVisibleRes: Int,
        deviceMetadataView: DeviceMetadataView
    )

    fun navigateToContactUs(
        urlRes: Int,
        appNameRes: Int,
        appIdRes: Int,
        oauthClientIdRes: Int,
        deviceMetadataView: DeviceMetadataView
    )

    override fun closeScreen(resultCode: Int?, extras: HashMap<String, Int>?)
}
