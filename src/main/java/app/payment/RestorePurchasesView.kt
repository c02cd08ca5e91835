/*
 * Declares the restore-purchases screen: it supplies the source screen, shows a Google account
 * chooser, is told when restoring completes, and has loading and error hooks.
 */
package app.payment

import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView

interface RestorePurchasesView : ErrorListener, LoadingView {
    fun getSourceScreen(): String
    fun showGoogleAccountsChooser()
    fun onRestorePurchasesCompleted()

    override fun hideLoading()
    override fun showLoading(shouldShowLoading: Boolean)
    override fun onNetworkError()
    override fun onUnexpectedError()
}
