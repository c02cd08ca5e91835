/*
 * Fragment that builds the formatted app-version text and shows the test-mode toasts.
 */
package com.calnovo.baseapplication.settings.presentation

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.widget.Toast
import com.audiencemedia.app2445.R

class AppVersionFragment : InjectableSettingsFragment() {

    /**
     * Puts the version name and the environment label into R.string.settings_version. Returns an
     * empty string when there is no activity or the package lookup fails.
     */
    val version: String get() {
        try {
            val activity = activity
            if (activity != null) {
                val pInfo: PackageInfo? = activity.packageManager.getPackageInfo(activity.packageName, 0)
                return (getString(R.string.settings_version, (pInfo?.versionName ?: "") + " " + zenithEnvironmentLabel))
            }
        } catch (nameNotFound: PackageManager.NameNotFoundException) {
            SettingsLog.TAG + "PackageManager.NameNotFoundException: $nameNotFound"
        }
        return ""
    }

    private val zenithEnvironmentLabel: String
        get() {
            val label = resources.getString(R.string.zenith_environment_label)
            // The two leading spaces plus the separator in version give three spaces, so version
            // "1.2" with label "QA" gives "1.2   QA". An empty label leaves "1.2 ".
            return if (label.isNotEmpty()) "  " + label else ""
        }

    fun showTestModeEnabled() {
        Toast.makeText(activity, "Test Mode Enabled", Toast.LENGTH_LONG).show()
    }

    fun showTestModeDisabled() {
        Toast.makeText(activity, "Test Mode Disabled", Toast.LENGTH_LONG).show()
    }
}
