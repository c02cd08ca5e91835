/*
 * Declares a single navigation action that opens the preferences screen.
 */
package app.presentation

interface PreferencesNavigator {
    fun openPreferences()
}
