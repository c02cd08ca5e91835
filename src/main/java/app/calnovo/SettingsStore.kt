/*
 * Stores reader settings in SharedPreferences and copies each saved value into DownloadService, so
 * the SDK preferences follow what is persisted. Every save writes SharedPreferences first and then
 * calls the matching DownloadService setter. Reads come only from SharedPreferences, with a fixed
 * default per key. The reading-mode default comes from the configured reading modes, and the
 * device id comes from Settings.Secure.
 */
package app.calnovo

import android.content.ContentResolver
import android.content.SharedPreferences
import android.provider.Settings
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.getReadMode
import config.ConfigurationRepository
import preferences.putBoolean
import preferences.putInt
import preferences.putString
import preferences.remove
import reader.DownloadService
import reader.ReaderSettings

/**
 * These strings are the keys on disk, so changing any of them loses values saved under the old
 * text.
 */
private const val KEY_DOWNLOAD_USING_CELLULAR = "KEY_DOWNLOAD_USING_CELLULAR"
private const val KEY_DEFAULT_READING_MODE = "KEY_DEFAULT_READING_MODE"
private const val KEY_AUTO_DELETE_MODE = "KEY_AUTO_DELETE_MODE"
private const val KEY_ENABLE_THUBMNAIL_NAVIGATION = "KEY_ENABLE_THUBMNAIL_NAVIGATION"

class SettingsStore(private val configurationRepository: ConfigurationRepository,
                    private val contentResolver: ContentResolver,
                    private val sharedPreferences: SharedPreferences,
                    private val calnovoSdkRepository: DownloadService) : ReaderSettings {

    /**
     * Only the reading-mode key is cleared. Because it is removed before reinitializing, the
     * configured default is computed and saved instead of the old value, and the result is always
     * true.
     */
    override fun cleanUpPreferences(): Boolean {
        sharedPreferences.remove(KEY_DEFAULT_READING_MODE)
        reinitializeDefaultReadingMode()
        return true
    }

    override fun canDownloadUsingCellular(): Boolean {
        return sharedPreferences.getBoolean(KEY_DOWNLOAD_USING_CELLULAR, false)
    }

    /**
     * Missing values default to NEVER. A stored string that matches no AutoDeleteMode name makes
     * first throw NoSuchElementException.
     */
    override fun getAutoDeleteMode(): AutoDeleteMode {
        val mode = sharedPreferences.getString(KEY_AUTO_DELETE_MODE, AutoDeleteMode.NEVER.name)
        return AutoDeleteMode.values().first { it.name == mode }
    }

    override fun getDeviceId(): String {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Reading index 0 needs at least one configured reading mode. The match is case-sensitive, so
     * only exactly "pdf" picks PDF and any other first entry picks TEXT.
     */
    override fun getDefaultReadingMode(): Int {
        // Falls back to the first configured reading format when nothing is stored
        val defaultReadingMode = if ("pdf" == configurationRepository.getReadingModes()[0]) {
            ReadMode.PDF.value
        } else {
            ReadMode.TEXT.value
        }
        // The configuration-derived value applies only when no Int is stored, so "pdf" configured
        // with a stored TEXT value still returns TEXT.
        return sharedPreferences.getInt(KEY_DEFAULT_READING_MODE, defaultReadingMode)
    }

    override fun getDefaultReadingModeForReaderSDK(): ReadMode {
        return getReadMode(getDefaultReadingMode())
    }

    override fun saveDefaultAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
        sharedPreferences.putString(KEY_AUTO_DELETE_MODE, autoDeleteMode.name)
        calnovoSdkRepository.setDefaultAutoDeleteMode(autoDeleteMode)
    }

    /**
     * The Int is persisted as is, and the DownloadService adapter converts it to a ReadMode for
     * the SDK.
     */
    override fun saveDefaultReadingMode(newReadingMode: Int) {
        sharedPreferences.putInt(KEY_DEFAULT_READING_MODE, newReadingMode)
        calnovoSdkRepository.setDefaultReaderMode(newReadingMode)
    }

    override fun saveDownloadUsingCellular(downloadUsingCellular: Boolean) {
        sharedPreferences.putBoolean(KEY_DOWNLOAD_USING_CELLULAR, downloadUsingCellular)
        calnovoSdkRepository.setAllowMobileDataDownloads(downloadUsingCellular)
    }

    override fun shouldEnableThumbnailNavigation(): Boolean {
        // Thumbnail navigation defaults to on until a value is saved.
        return sharedPreferences.getBoolean(KEY_ENABLE_THUBMNAIL_NAVIGATION, true)
    }

    override fun saveEnableThumbnailNavigation(enableThumbnailNavigation: Boolean) {
        sharedPreferences.putBoolean(KEY_ENABLE_THUBMNAIL_NAVIGATION, enableThumbnailNavigation)
        calnovoSdkRepository.showThumbnailNavigation(enableThumbnailNavigation)
    }

    /**
     * Writes the current default to both SharedPreferences and the SDK. After the key is removed,
     * this is the configuration-derived value, for example ReadMode.PDF.value when the first mode
     * is "pdf".
     */
    private fun reinitializeDefaultReadingMode() =
            saveDefaultReadingMode(getDefaultReadingMode())


}
