/*
 * Declares what a bundle checkout screen asks of its presenter: cancelling a task, going home, and
 * recording a bundle purchase with an optional promotion type.
 */
package app.presentation

import app.subscription.ProductOrder
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.services.model.PromotionType
import coroutine.CalnovoTask

interface BundleCheckoutPresenter : Presenter {
    fun cancelTask(task: CalnovoTask)

    fun goToHome()

    fun trackBundlePurchase(order: ProductOrder, promotionType: PromotionType?)

    override fun onDestroy()
}
