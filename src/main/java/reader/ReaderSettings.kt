package reader

import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

/**
 * Reader preferences; reading mode is stored as an Int and also exposed as the reader's ReadMode.
 */
interface ReaderSettings {
  val autoDeleteMode: AutoDeleteMode
  fun canDownloadUsingCellular(): Boolean
  fun cleanUpPreferences(): Boolean
  val deviceId: String
  val defaultReadingModeForReaderSDK: ReadMode
  val defaultReadingMode: Int
  fun saveDownloadUsingCellular(isEnabled: Boolean)
  fun saveDefaultReadingMode(mode: Int)
  fun shouldEnableThumbnailNavigation(): Boolean
  fun saveEnableThumbnailNavigation(isEnabled: Boolean)
  fun saveDefaultAutoDeleteMode(mode: AutoDeleteMode)
}
