/*
 * Stores the SDK's user session values and reader preferences as typed properties backed by one
 * SharedPreferences instance. Each getter reads its key with a default when nothing is saved. Each
 * setter writes through a small store helper or a direct editor call. The auto-delete mode and the
 * reader mode fall back to the optional CalnovoConfiguration before using a hard-coded default, so
 * values written here take precedence over the configuration.
 */
package com.calnovo.sdk.data.filesystem

import android.content.SharedPreferences

import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

class UserRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val calnovoConfiguration: CalnovoConfiguration? = null
) : UserRepository {

    /**
     * -1 is returned until a value is stored, so callers can read it as unset; projectId,
     * readerScreenBrightness and userId use the same sentinel.
     */
    override var newsstandId: Int
        get() = sharedPreferences.getInt("sdk_newsstand_id", -1)
        set(value) = storeIntValue("sdk_newsstand_id", value)

    override var projectId: Int
        get() = sharedPreferences.getInt("sdk_project_id", -1)
        set(value) = storeIntValue("sdk_project_id", value)

    override var readerScreenBrightness: Int
        get() = sharedPreferences.getInt("calnovo_reader_screen_brightness", -1)
        set(value) = storeIntValue("calnovo_reader_screen_brightness", value)

    /**
     * The key is "calnovo_reader_mode" although the value stored is the reader theme; changing the
     * key would lose users' saved themes.
     */
    override var readerTheme: Int
        get() = sharedPreferences.getInt(CALNOVO_READER_MODE, ReaderTheme.LIGHT.value)
        set(value) = storeIntValue(CALNOVO_READER_MODE, value)


    /**
     * getString is platform-typed, so the elvis operator keeps the property non-null even if the
     * lookup yields null; an empty string means no token type has been saved.
     */
    override var tokenType: String
        get() {
            val tokenTypeAnswer = sharedPreferences.getString("token_type", "")
            return tokenTypeAnswer ?: ""
        }
        set(value) = storeStringValue("token_type", value)

    /**
     * Assigning null skips the write, leaving any previously stored token in place.
     */
    override var accessToken: String?
        get() = sharedPreferences.getString("access_token", null)
        set(value) {
            value?.let {
                storeStringValue("access_token", it)
            }
        }

    /**
     * Reads 0 when no expiry has been stored.
     */
    override var tokenExpiresAt: Long
        get() = sharedPreferences.getLong("expire_at_token", 0)
        set(value) = storeLongValue("expire_at_token", value)

    override var userId: Long
        get() = sharedPreferences.getLong("sdk_user_id", -1)
        set(value) = storeLongValue("sdk_user_id", value)

    override var readerFontSize: Float
        get() = sharedPreferences.getFloat("calnovo_reader_font_size", ReaderFontSize.S6.value)
        set(value) = sharedPreferences.edit().putFloat("calnovo_reader_font_size", value).apply()

    override var defaultAutoDeleteMode: AutoDeleteMode
        get() {
            // Falls back to the configured mode, then to NEVER, when nothing is stored
            val sdkDefaultAutoDeleteMode: String? = sharedPreferences.getString(
                "default_auto_delete_mode",
                this.calnovoConfiguration?.defaultAutoDeleteMode?.name
                    ?: AutoDeleteMode.NEVER.name
            )
            // Matches the stored string against enum names, so a string that names no
            // AutoDeleteMode constant makes first throw NoSuchElementException. For example, with
            // nothing stored and no configuration, the lookup default is "NEVER" and NEVER is
            // returned.
            return AutoDeleteMode.values().first { it.name == sdkDefaultAutoDeleteMode }
        }
        set(value) = storeStringValue("default_auto_delete_mode", value.name)

    /**
     * Resolution order is the stored int, then the configured reader mode's value, then
     * ReadMode.PDF's value; once a value is written here, the configuration no longer applies.
     */
    override var defaultReaderMode: Int
        get() =
            sharedPreferences.getInt(KEY_DEFAULT_READER_MODE, this.calnovoConfiguration?.defaultReaderMode?.value ?: ReadMode.PDF.value)
        set(value) = storeIntValue(KEY_DEFAULT_READER_MODE, value)

    /**
     * Each store helper opens a fresh editor and finishes with apply, which updates the in-memory
     * values at once and writes them to disk in the background.
     */
    private fun storeStringValue(key: String, value: String) {
        with(sharedPreferences.edit()) {
            putString(key, value)
            apply()
        }
    }

    private fun storeLongValue(key: String, value: Long) {
        with(sharedPreferences.edit()) {
            putLong(key, value)
            apply()
        }
    }


    private fun storeIntValue(key: String, value: Int) {
        with(sharedPreferences.edit()) {
            putInt(key, value)
            apply()
        }
    }

    enum class SdkUserAuthType(val value: Int) {
        NONE(0),
        GUEST(1),
        USER(2)
    }
    companion object {
        private const val CALNOVO_READER_MODE: String = "calnovo_reader_mode"
        private const val KEY_DEFAULT_READER_MODE: String = "default_reader_mode"
    }
}
