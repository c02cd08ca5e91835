/*
 * Drives restoring purchases. The billing connection is opened when the presenter is created and
 * closed in onDestroy. A restore click asks the view for a Google account, and the chosen email
 * starts one background task. That task resolves an account id, restores purchases for it, waits
 * five seconds and then merges guest entitlements. Loading is shown before the task and hidden on
 * both the success and error paths.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import app.payment.RestorePurchasesPresenter as RestorePurchasesActions
import app.payment.RestorePurchasesView
import com.calnovo.baseapplication.purchases.domain.RestorePurchasesInteractor
import com.calnovo.baseapplication.user.domain.guestuser.GuestUserMigrationInteractor
import com.calnovo.core.presentation.presenter.BasePresenter
import coroutine.CalnovoCoroutineDispatchers
import kotlinx.coroutines.delay
import payments.GoogleInAppPurchaseInteractor
import payments.PaymentsManager
import javax.inject.Inject

class RestorePurchasesPresenter @Inject constructor(
    private val view: RestorePurchasesView,
    private val restorePurchasesInteractor: RestorePurchasesInteractor,
    private val googleInAppPurchaseInteractor: GoogleInAppPurchaseInteractor,
    private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers,
    private val paymentsManager: PaymentsManager,
) : BasePresenter(), RestorePurchasesActions {

    init {
        // The purchase history is read through the billing client, which the connection creates
        paymentsManager.startConnection()
    }

    override fun onDestroy() {
        // The connection is ended before the base class teardown runs.
        paymentsManager.endConnection()
        super.onDestroy()
    }

    override fun onRestorePurchasesClick() {
        view.showGoogleAccountsChooser()
    }

    /**
     * The steps run in order inside one block, and an exception from any step stops the steps
     * after it. The delay suspends for 5000 ms before the merge. As a result, a successful restore
     * keeps the loading state visible for at least five seconds.
     */
    override fun onGoogleAccountToRestoreSelected(email: String) {
        view.showLoading()
        runTask(
            block = {
                val accountId = googleInAppPurchaseInteractor.getDeviceId(email)
                restorePurchasesInteractor.restorePurchases(accountId)
                delay(5000)
                guestUserMigrationInteractor.mergeGuestUserEntitlements(view.getSourceScreen(), accountId)
            },
            onSuccess = {
                view.hideLoading()
                view.onRestorePurchasesCompleted()
            },
            onError = {
                view.hideLoading()
                view.onUnexpectedError()
            },
            dispatcherProvider = coroutineDispatchers,
        )
    }
}
