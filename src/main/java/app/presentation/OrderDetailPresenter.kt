/*
 * Declares the order detail presenter: it receives the order result, handles the read and
 * back-to-shop clicks, and opens the reader with a matching error hook. It also records buy,
 * subscribe, read and purchase tracking events with price, currency and screen ids.
 */
package app.presentation

import app.subscription.OrderResultView
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.services.model.PromotionType
import coroutine.CalnovoTask

interface OrderDetailPresenter : Presenter {
    fun cancelTask(task: CalnovoTask)
    fun clickOnReadButton()
    fun clickOnBackToShopButton()
    fun setOrderDetailData(orderDetailData: OrderResultView)
    fun openReader(issueId: Int, shortId: Int)
    /**
     * Takes shortId before issueId, the reverse of openReader.
     */
    fun onReaderOpenError(shortId: Int, issueId: Int, error: Throwable)
    fun trackBuyEventYusp(
        screenId: Int,
        paymentGateway: Int,
        price: Double,
        currency: String
    )
    fun trackSubscribeEventYusp(
        regionId: Int,
        price: Double,
        currency: String,
        screenId: Int
    )
    fun trackReadEventYusp(screenId: Int, entityId: Int)
    fun trackSubscriptionPurchase(orderFormUid: String, currency: String?, promotionType: PromotionType?)
    fun trackSingleIssuePurchase(orderFormUid: String)
    override fun onDestroy()
}
