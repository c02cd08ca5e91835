/*
 * Base presenter for the navigation-list screens, where each subclass supplies its items and a
 * screen id. When the view is created it tracks the screen and then loads items in a background
 * task; refresh repeats only the load. A network error and any other failure go to different view
 * callbacks. Helpers read the configuration to decide whether social account features apply and
 * read the user's email for subclasses.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import android.util.SparseArray
import app.navigation4.Navigator
import app.navigation5.NavigationItem
import app.navigation5.ProfileView
import app.navigation5.ScreenPresenter
import analytics4.AnalyticsTracker
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.settings.domain.SettingsInteractor2
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.presenter.BasePresenter
import config.ConfigurationRepository
import coroutine.CalnovoCoroutineDispatchers

abstract class NavigationListPresenter(
    protected val view: ProfileView,
    private val appNavigator: Navigator,
    private val configurationRepository: ConfigurationRepository,
    private val settingsInteractor: SettingsInteractor2,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), ScreenPresenter {

    /**
     * True only when Google billing is enabled and neither Amazon nor Samsung billing is
     * supported.
     */
    private fun isOnlyGoogleIapSupported() =
        configurationRepository.isGoogleIapEnabled()
            && !configurationRepository.isAmazonIapSupported()
            && !configurationRepository.isSamsungIapSupported()

    private fun setupItems() {
        runTask(task = { getItems() },
            onTaskCompleted = { view.setup(it) }, onTaskError = {
                when (it) {
                    is CalnovoErrorType.NetworkError -> view.onNetworkError()
                    else -> view.onUnexpectedError()
                }
            }, coroutineDispatchers = coroutineDispatchers)
    }

    /**
     * Returns an empty string instead of null when the user has no email, so subclasses can use it
     * directly.
     */
    protected suspend fun getEmail() = with(settingsInteractor.getUserInformation()) {
        email ?: ""
    }

    abstract suspend fun getItems(): List<NavigationItem>

    /**
     * Any one of Facebook login, Google-only billing or Twitter login is enough to make this true.
     */
    protected fun hasSocialAccount() =
        configurationRepository.isFacebookLoginEnabled()
            || isOnlyGoogleIapSupported()
            || configurationRepository.isTwitterLoginEnabled()

    override fun navigateToScreen(title: String, navigationListScreen: PreferencesScreen) {
        appNavigator.navigateToScreen(title, navigationListScreen.name)
    }

    override fun onRefresh() {
        setupItems()
    }

    /**
     * Tracking comes before loading, so the screen is recorded even if loading the items fails.
     */
    override fun onViewCreated() {
        trackScreen()
        setupItems()
    }

    override fun trackClick(label: Int, customLabels: SparseArray<String?>?) {
        calnovoAnalyticsRepository.trackClick(label, customLabels)
    }

    /**
     * Nothing is tracked when the subclass gives a null screen id.
     */
    override fun trackScreen() {
        screenId?.let { calnovoAnalyticsRepository.trackScreen(R.string.an_more, it) }
    }

    abstract override val screenId: Int?
}
