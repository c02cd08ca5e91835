/*
 * Starts the third-party libraries screen by its class name.
 */
package settings

import android.app.Activity
import android.content.Intent

/**
 * Opens the screens of the About section that are not web pages.
 */
class SettingsNavigator(private val activity: Activity) {

    fun navigateToThirdPartyLibraries() {
        val intent = Intent()
        // The activity is named by a string, not a class reference, so renaming it still compiles.
        intent.setClassName(activity, "com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity")
        activity.startActivity(intent)
    }
}
