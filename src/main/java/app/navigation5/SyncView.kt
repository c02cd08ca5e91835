package app.navigation5

import android.content.Context
import com.calnovo.baseapplication.base.presentation.view.ErrorListener

/**
 * Interface for managing the logic of Sync View
 */
interface SyncView : ErrorListener {

    /**
     * Returns the context of the view
     *
     * @return [Context] of the implementer view
     */
    fun getViewContext(): Context

    /**
     * Launches a service which sync the library
     */
    abstract fun launchSyncService()

    /**
     * Handles the presentation when there is a network error happening
     */
    override fun onNetworkError()

    /**
     * Handles the presentation when there is an unexpected error happening
     */
    override fun onUnexpectedError()

}
