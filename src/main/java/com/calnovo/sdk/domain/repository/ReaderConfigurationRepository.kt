/*
 * PDF and text reading modes are separate flags, so both, either or neither may be enabled.
 */
package com.calnovo.sdk.domain.repository

/**
 * Reader features switched on by the app's SDK preferences.
 */
interface ReaderConfigurationRepository {
    fun isBookmarksEnabled(): Boolean
    fun isDownloadAllowed(): Boolean
    fun isPdfReadingModeEnabled(): Boolean
    fun isTextReadingModeEnabled(): Boolean
}
