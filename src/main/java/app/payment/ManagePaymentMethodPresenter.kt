/*
 * Declares presenter actions for managing a saved payment method: loading the profile and
 * auto-renewable subscriptions, deleting by id, click tracking and opening the update form.
 */
package app.payment

import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

interface ManagePaymentMethodPresenter : Presenter {
    fun fetchAutoRenewableSubscriptions()

    /**
     * sourceScreen defaults to null when it is omitted.
     */
    fun trackClickPaymentMethod(
        action: String,
        paymentMethod: String,
        sourceScreen: String? = null
    )

    fun fetchUserPaymentProfile()

    fun navigateToUpdatePaymentInfo(language: String, sourceScreen: String, paymentMethod: String)

    fun deletePaymentMethod(id: Long, sourceScreen: String)
override fun onDestroy()
    fun cancelTask(cancelDeletePaymentMethod: CalnovoTask)
}
