/*
 * Declares the stored reader preferences: cellular downloads, default reading mode, thumbnail
 * navigation, auto-delete mode and the device ID, with getters and save methods.
 */
package reader

import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

interface ReaderSettings {
  fun getAutoDeleteMode(): AutoDeleteMode
  fun canDownloadUsingCellular(): Boolean
  fun cleanUpPreferences(): Boolean
  fun getDeviceId(): String
  /**
   * The default read mode is exposed as the SDK's ReadMode and as an Int, but saving uses only the
   * Int form.
   */
  fun getDefaultReadingModeForReaderSDK(): ReadMode
  fun getDefaultReadingMode(): Int
  fun saveDownloadUsingCellular(isEnabled: Boolean)
  fun saveDefaultReadingMode(mode: Int)
  fun shouldEnableThumbnailNavigation(): Boolean
  fun saveEnableThumbnailNavigation(isEnabled: Boolean)
  fun saveDefaultAutoDeleteMode(mode: AutoDeleteMode)
}
