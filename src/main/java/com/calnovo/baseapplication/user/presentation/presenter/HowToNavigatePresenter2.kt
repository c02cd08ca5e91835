/*
 * Builds the reader's how-to-navigate help screen as a list of clickable rows, one per option
 * returned by ReaderCustomizationInteractor. getItems fetches the option list again on each call.
 * It maps every option to a row with a title, a description and an icon, all resolved through
 * ResourceProvider. Rows keep the interactor's order, so the interactor alone decides which help
 * topics appear and in what sequence.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import analytics4.AnalyticsTracker
import app.navigation4.Navigator
import app.navigation5.ClickableNavigationItem
import app.navigation5.NavigationIcon
import app.navigation5.NavigationItem
import app.navigation5.ProfileView
import app.resources2.ResourceProvider
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.settings.domain.SettingsInteractor2
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor.HowToNavigateOption
import config.ConfigurationRepository
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

class HowToNavigatePresenter2 @Inject constructor(
    view: ProfileView,
    private val resourcesRepository: ResourceProvider,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor2,
    calnovoAnalyticsRepository: AnalyticsTracker,
    appNavigator: Navigator,
    private val readerCustomizationInteractor: ReaderCustomizationInteractor,
    coroutineDispatchers: CalnovoCoroutineDispatchers
) : NavigationListPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {

    /**
     * A null screen id means this screen gives the base presenter no id.
     */
    override val screenId: Int? = null

    override suspend fun getItems(): List<NavigationItem> = getHowToNavigateOptions()

    /**
     * For example, the options [SWIPE, PDF_MODE] yield two rows, with swipe first. An empty list
     * yields no rows, and a repeated option yields a repeated row.
     */
    private fun getHowToNavigateOptions(): List<NavigationItem> =
        readerCustomizationInteractor.getHowToNavigateOptions()
            .map(::getHowToNavigateItem)

    /**
     * The when has no else branch, so it must cover every HowToNavigateOption: a new option will
     * not compile until a branch is added here. Each branch pairs a title and a description string
     * with a secondary icon drawable.
     */
    private fun getHowToNavigateItem(option: HowToNavigateOption) =
        when (option) {
            // Strings are looked up each time getItems runs, not cached.
            HowToNavigateOption.TAP_ON -> ClickableNavigationItem(
                title = resourcesRepository.getString(R.string.tap_on_title),
                subtitle = resourcesRepository.getString(R.string.tap_on_description),
                icon = NavigationIcon.SecondaryIcon(R.drawable.ic_how_to_nav_tap_on_screen)
            )
            HowToNavigateOption.SWIPE -> ClickableNavigationItem(
                title = resourcesRepository.getString(R.string.swipe_title),
                subtitle = resourcesRepository.getString(R.string.swipe_desc),
                icon = NavigationIcon.SecondaryIcon(R.drawable.ic_how_to_nav_swipe_right_to_left)
            )
            HowToNavigateOption.PDF_MODE -> ClickableNavigationItem(
                title = resourcesRepository.getString(R.string.pdf_mode_title),
                subtitle = resourcesRepository.getString(R.string.pdf_mode_description),
                icon = NavigationIcon.SecondaryIcon(R.drawable.ic_how_to_nav_pdf_mode)
            )
            HowToNavigateOption.TEXT_MODE -> ClickableNavigationItem(
                title = resourcesRepository.getString(R.string.text_mode_title),
                subtitle = resourcesRepository.getString(R.string.text_mode_description),
                icon = NavigationIcon.SecondaryIcon(R.drawable.ic_how_to_nav_text_mode)
            )
            HowToNavigateOption.TEXT_TOOLS -> ClickableNavigationItem(
                title = resourcesRepository.getString(R.string.text_tools_title),
                subtitle = resourcesRepository.getString(R.string.text_tools_description),
                icon = NavigationIcon.SecondaryIcon(R.drawable.ic_how_to_nav_text_tools)
            )
            HowToNavigateOption.BOOKMARK -> ClickableNavigationItem(
                title = resourcesRepository.getString(R.string.bookmark_title),
                subtitle = resourcesRepository.getString(R.string.bookmark_description),
                icon = NavigationIcon.SecondaryIcon(R.drawable.ic_how_to_nav_bookmarks)
            )
            // CONTENT_OVERVIEW is shown with the pages-overview title and description strings.
            HowToNavigateOption.CONTENT_OVERVIEW -> ClickableNavigationItem(
                title = resourcesRepository.getString(R.string.pages_overview_title),
                subtitle = resourcesRepository.getString(R.string.pages_overview_description),
                icon = NavigationIcon.SecondaryIcon(R.drawable.ic_how_to_nav_content_overview)
            )
        }
}
