/*
 * Contract for the profile screen: it toggles loading, renders NavigationItem entries, stops
 * library sync and reports its PreferencesScreen type and source screen.
 */
package app.navigation5

import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen

interface ProfileView : ErrorListener {
    fun showLoading()
    fun hideLoading()
    fun setup(items: List<NavigationItem>)
    fun stopLibrarySync()

    fun getScreenType(): PreferencesScreen
    fun getSourceScreen(): String
}
