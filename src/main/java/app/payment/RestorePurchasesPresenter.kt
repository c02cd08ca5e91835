/*
 * Declares the restore-purchases flow: a click starts it, and a chosen Google account name
 * continues it.
 */
package app.payment

import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

interface RestorePurchasesPresenter : Presenter {
    fun onRestorePurchasesClick()
    fun onGoogleAccountToRestoreSelected(accountName: String)
    fun cancelTask(onRestorePurchasesClick: CalnovoTask)
    override fun onDestroy()
}
