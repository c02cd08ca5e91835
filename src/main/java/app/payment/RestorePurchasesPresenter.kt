package app.payment

import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CancellableTask

interface RestorePurchasesPresenter : Presenter {
    fun onRestorePurchasesClick()
    /**
     * Receives the account name picked in the chooser shown by the view.
     */
    fun onGoogleAccountToRestoreSelected(accountName: String)
    fun cancelTask(onRestorePurchasesClick: CancellableTask)
    override fun onDestroy()
}
