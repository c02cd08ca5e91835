/*
 * Drives a payment summary screen. Each fetch or delete shows loading on the injected
 * DeletePaymentMethodView, runs interactor work through BasePresenter's runTask with the given
 * dispatchers, then hides loading and picks one view callback from the result. Fetching the
 * profile reads the user table id first, then the profile for that id. The auto-renewable
 * subscription check decides between an alert and a delete confirmation, and deleting reports
 * success or an error. Navigation to payment information is preceded by an analytics track call.
 */
package com.calnovo.baseapplication.purchases.presentation.presenter

import app.navigation4.Navigator
import app.payment.DeletePaymentMethodView
import app.payment.ManagePaymentMethodPresenter
import com.calnovo.baseapplication.domain.mapper.toUserPaymentProfileView
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.core.presentation.presenter.BasePresenter
import coroutine.CalnovoCoroutineDispatchers
import activityutils.isNetworkError
import payments.PaymentSummaryInteractor
import javax.inject.Inject

class PaymentSummaryPresenter @Inject constructor(
    private val paymentSummaryView: DeletePaymentMethodView,
    private val paymentSummaryInteractor: PaymentSummaryInteractor,
    private val accessValidationInteractor: AccessSubscriptionValidationInteractor,
    private val navigator: Navigator,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), ManagePaymentMethodPresenter {

    /**
     * A false result from the interactor is reported as an unexpected error, not as success.
     */
    override fun deletePaymentMethod(paymentMethodId: Long, paymentProfileType: String) {
        paymentSummaryView.showLoading()
        runTask({
            paymentSummaryInteractor.deletePaymentInformation(paymentMethodId, paymentProfileType)
        }, onSuccess = { deleted ->
            paymentSummaryView.hideLoading()
            if (deleted) {
                paymentSummaryView.onPaymentMethodDeleted()
            } else {
                paymentSummaryView.onDeletePaymentMethodUnexpectedError()
            }
        }, onError = { throwable ->
            handleError(throwable)
        }, coroutineDispatchers = coroutineDispatchers)
    }

    /**
     * The boolean result only selects which dialog the view shows. Errors here reuse the
     * delete-specific callbacks through handleError.
     */
    override fun fetchAutoRenewableSubscriptions() {
        paymentSummaryView.showLoading()
        runTask({
            accessValidationInteractor.userHasAutoRenewableSubscriptions()
        }, onSuccess = { autoRenewableSubscriptions ->
            paymentSummaryView.hideLoading()

            if (autoRenewableSubscriptions) {
                paymentSummaryView.showAutoRenewableSubscriptionAlert()
            } else {
                paymentSummaryView.showDeleteConfirmationDialog()
            }
        }, onError = { throwable ->
            handleError(throwable)
        }, coroutineDispatchers = coroutineDispatchers)
    }

    override fun fetchUserPaymentProfile() {
        paymentSummaryView.showLoading()
        runTask({
            // The profile lookup needs the user id, so both interactor calls run in this order
            // inside the same task.
            val userId = paymentSummaryInteractor.getUserTable().id
            paymentSummaryInteractor.getUserPaymentProfile(userId)
        }, onSuccess = { paymentProfile ->
            paymentSummaryView.hideLoading()
            when {
                // An id of 0 is read as no saved profile. For example, id 0 shows the
                // call-to-action, while id 42 is mapped with toUserPaymentProfileView and passed
                // to the view.
                paymentProfile.id != 0 -> paymentSummaryView.onPaymentProfileReceived(paymentProfile.toUserPaymentProfileView())
                else -> paymentSummaryView.showPaymentMethodCallToAction()
            }
        }, onError = { throwable ->
            paymentSummaryView.hideLoading()
            if (throwable.isNetworkError()) {
                paymentSummaryView.onNetworkError()
            } else {
                paymentSummaryView.onUnexpectedError()
            }
        }, coroutineDispatchers = coroutineDispatchers)
    }

    override fun navigateToUpdatePaymentInfo(paymentProfileAction: String, sourceScreen: String, paymentProfileType: String) {
        // The click is tracked before navigation starts, using the same action and source screen.
        trackClickPaymentMethod(paymentProfileAction, sourceScreen, paymentProfileType)
        navigator.navigateToPaymentInformationForResult(paymentProfileAction, sourceScreen)
    }

    /**
     * paymentProfileType is nullable here, so callers without a profile type can still track the
     * action.
     */
    override fun trackClickPaymentMethod(paymentProfileAction: String, sourceScreen: String, paymentProfileType: String?) {
        paymentSummaryInteractor.trackPaymentProfileAction(paymentProfileAction, sourceScreen, paymentProfileType)
    }

    /**
     * Shared by the delete and auto-renew paths. It hides loading before reporting, so the
     * indicator does not stay up after a failure.
     */
    private fun handleError(throwable: Throwable) {
        paymentSummaryView.hideLoading()
        if (throwable.isNetworkError()) {
            paymentSummaryView.onDeletePaymentMethodNetworkError()
        } else {
            paymentSummaryView.onDeletePaymentMethodUnexpectedError()
        }
    }
}
