/*
 * Declares checkout presenter actions: loading the payment profile, pricing with a coupon,
 * purchasing, and opening terms or cancellation info.
 */
package app.presentation

import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

interface CheckoutPresenter : Presenter {
    fun cancelTask(task: CalnovoTask)
    /**
     * Overrides inherit these defaults, so a bare call never forces a refresh, and doPurchase
     * without arguments passes a null coupon.
     */
    fun getPaymentProfile(forceRefresh: Boolean = false)
    fun doPurchase(couponCode: String? = null)
    fun checkPriceWithCouponCode(couponCode: String)
    fun getUpdatedPrice()
    fun clickEditPaymentProfile()
    fun openTermsOfService()
    fun openCancelAnytime()
    override fun onDestroy()
    fun onClickPurchaseButton()
}
