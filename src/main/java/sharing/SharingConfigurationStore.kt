/*
 * Persists a Section under one preference key, stored by its enum name.
 */
package sharing

import android.content.SharedPreferences
import app.flow.FlowStateStore
import share.Section

/**
 * Keeps the section a share starts from in the user preferences; OTHER until one is set.
 */
class SharingConfigurationStore(private val preferences: SharedPreferences) : FlowStateStore {

    /**
     * A missing key, or a stored name that no current constant has, reads as OTHER. Writes apply
     * asynchronously.
     */
    override var state: Section
        get() = preferences.getString(KEY_SECTION, null)
            ?.let { name -> Section.values().firstOrNull { it.name == name } }
            ?: Section.OTHER
        set(value) = preferences.edit().putString(KEY_SECTION, value.name).apply()

    private companion object {
        const val KEY_SECTION = "sharing_section"
    }
}
