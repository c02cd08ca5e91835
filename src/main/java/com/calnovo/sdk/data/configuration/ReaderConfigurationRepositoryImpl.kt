/*
 * Each reader-feature question is answered by reading the matching flag from the preferences of
 * the current CalnovoPro.sdk() instance on every call, so changes to those preferences apply to
 * the next query.
 */
package com.calnovo.sdk.data.configuration

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import javax.inject.Inject

/**
 * @implements [ReaderConfigurationRepository]
 */
class ReaderConfigurationRepositoryImpl @Inject constructor(): ReaderConfigurationRepository {

    override fun isBookmarksEnabled() = CalnovoPro.sdk().preferences.isBookmarkEnabled

    override fun isDownloadAllowed() = CalnovoPro.sdk().preferences.isDownloadAllowed

    override fun isPdfReadingModeEnabled() = CalnovoPro.sdk().preferences.isPdfModeEnabled

    override fun isTextReadingModeEnabled() = CalnovoPro.sdk().preferences.isTextModeEnabled

}
