/*
 * Builds the reader preferences screen as a title, a thumbnail-navigation switch and a
 * default-reading-mode drop-down. Each control writes its change straight back through the
 * SettingsInteractor callback. The drop-down's options come from the interactor's readingModes
 * strings, and only "pdf" and "html" are turned into options. The switch state and the chosen
 * option are read once, when the presenter is constructed, and are not refreshed later.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import analytics4.AnalyticsTracker
import app.navigation4.Navigator
import app.navigation5.DropDownNavigationItem
import app.navigation5.NavigationItem
import app.navigation5.NavigationOption
import app.navigation5.ProfileView
import app.navigation5.SwitchNavigationItem
import app.navigation5.TitleSectionNavigationItem
import app.resources2.ResourceProvider
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.baseapplication.settings.domain.SettingsInteractor2
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import config.ConfigurationRepository
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

class ReaderPreferencesPresenter @Inject constructor(
    view: ProfileView,
    private val resourcesRepository: ResourceProvider,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor2,
    calnovoAnalyticsRepository: AnalyticsTracker,
    appNavigator: Navigator,
    private val preferencesInteractor: SettingsInteractor,
    coroutineDispatchers: CalnovoCoroutineDispatchers,
) : NavigationListPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers,
) {

    /**
     * Each mode string is mapped in order, and unknown strings are dropped. For example, ["html",
     * "epub"] yields a single TEXT option. Duplicates are kept, so ["pdf", "pdf"] yields two PDF
     * options.
     */
    private val defaultReadingModeOptions by lazy {
        preferencesInteractor.readingModes.mapNotNull {
            when (it) {
                // PDF and TEXT here are the companion string constants, not ReadMode entries. The
                // when compares each mode string with them by equality.
                PDF -> NavigationOption(resourcesRepository.getString(R.string.pdf_reading_mode), ReadMode.PDF.value)
                TEXT -> NavigationOption(
                    resourcesRepository.getString(R.string.text_reading_mode),
                    ReadMode.TEXT.value,
                )
                else -> null
            }
        }
    }

    override val screenId: Int? = R.string.an_screen_reader_preferences

    private val titleSection = TitleSectionNavigationItem(
        resourcesRepository.getString(R.string.profile_preferences_reader),
    )

    /**
     * The status value is read once, during construction. Later toggles reach the interactor only
     * through onCheck.
     */
    private val thumbNav = SwitchNavigationItem(
        title = resourcesRepository.getString(R.string.profile_preferences_reader_thumbnail_title),
        subtitle = resourcesRepository.getString(R.string.profile_preferences_peader_thumbnail_description),
        onCheck = { checked ->
            preferencesInteractor.saveEnableThumbnailNavigation(checked)
        },
        status = preferencesInteractor.enableThumbnailNavigation,
    )

    /**
     * This initializer runs during construction, so it forces the lazy options above at that
     * moment. It does not wait until getItems is called.
     */
    private val defaultReadingMode = DropDownNavigationItem(
        title = resourcesRepository.getString(R.string.profile_preferences_reader_reading_mode_title),
        subtitle = resourcesRepository.getString(R.string.profile_preferences_reader_reading_mode_description),
        onChange = { value ->
            preferencesInteractor.saveDefaultReadingMode(mapOptionToReadMode(value))
        },
        options = defaultReadingModeOptions,
        chosenOption = preferencesInteractor.defaultReadingMode,
    )

    /**
     * Any value that matches neither ReadMode.PDF.value nor ReadMode.TEXT.value falls back to PDF.
     * As a result, saveDefaultReadingMode always receives a concrete mode.
     */
    private fun mapOptionToReadMode(optionValue: Int): ReadMode =
        when (optionValue) {
            ReadMode.PDF.value -> ReadMode.PDF
            ReadMode.TEXT.value -> ReadMode.TEXT
            else -> ReadMode.PDF
        }

    /**
     * All three items are non-null, so they are always returned in this order.
     */
    override suspend fun getItems(): List<NavigationItem> {
        return listOfNotNull(
            titleSection,
            thumbNav,
            defaultReadingMode,
        )
    }

    companion object {
        private const val PDF = "pdf"
        /**
         * Holds "html" rather than "text", because it must match the strings found in
         * readingModes.
         */
        private const val TEXT = "html"
    }
}
