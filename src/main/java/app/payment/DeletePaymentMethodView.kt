/*
 * Declares the screen callbacks for showing and deleting a saved payment method. Loading and
 * generic error hooks come from LoadingView and ErrorListener, while a failed delete has its own
 * network and unexpected-error callbacks.
 */
package app.payment

import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView
import payment.UserPaymentProfileView

interface DeletePaymentMethodView : LoadingView, ErrorListener {
    fun onPaymentProfileReceived(userPaymentProfileDto: UserPaymentProfileView)

    fun showDeleteConfirmationDialog()

    fun showPaymentMethodCallToAction()

    fun showAutoRenewableSubscriptionAlert()

    fun onPaymentMethodDeleted()

    fun onDeletePaymentMethodNetworkError()

    fun onDeletePaymentMethodUnexpectedError()

    override fun hideLoading()

    override fun showLoading(shouldShowLoading: Boolean)

    override fun onNetworkError()

    override fun onUnexpectedError()
}
