/*
 * Declares the free-trial screen: it supplies the source screen and sign-in title, and shows a
 * trial price alert (a Double amount plus a currency string) or a subscription alert. It also
 * reports loading and errors.
 */
package app.presentation

import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView

interface FreeTrialView : LoadingView, ErrorListener {
    fun getSourceScreen(): String
    fun getSignInTitle(): String
    fun showFreeTrialInformationAlert(price: Double, currency: String)
    fun showSubscriptionAlert()
    override fun hideLoading()
    override fun showLoading(show: Boolean)
    override fun onNetworkError()
    override fun onUnexpectedError()
}
