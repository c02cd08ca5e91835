/*
 * Contract shared by screen presenters: view creation, refresh, screen and click tracking,
 * navigation between screens and task cancellation.
 */
package app.navigation5

import android.util.SparseArray
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen
import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

/**
 * Shared presentation logic for screens.
 */
interface ScreenPresenter : Presenter {
    /**
     * Nullable, so a presenter is allowed to have no screen id.
     */
    val screenId: Int?

    fun onViewCreated()
    fun onRefresh()
    fun trackScreen()
    /**
     * params defaults to null, so a click can be tracked with no extra parameters.
     */
    fun trackClick(event: Int, params: SparseArray<String?>? = null)
    fun navigateToScreen(sourceScreen: String, screenType: PreferencesScreen)
    fun cancelTask(task: CalnovoTask)
}
