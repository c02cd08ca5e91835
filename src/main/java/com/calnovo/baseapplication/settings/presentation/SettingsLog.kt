/*
 * Provides a log tag taken from AppVersionFragment's simple class name.
 */
package com.calnovo.baseapplication.settings.presentation

object SettingsLog {
    val TAG: String = AppVersionFragment::class.java.simpleName
}
