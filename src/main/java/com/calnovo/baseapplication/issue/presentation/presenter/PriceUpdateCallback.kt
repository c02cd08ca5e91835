/*
 * Receives a mapped price and drives the purchase confirmation presenter with it. It picks the
 * issue count, sends the price either through a coupon redemption check or a plain price-and-taxes
 * update, and then shows the count on the view.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import app.issue.PriceDdo
import com.calnovo.baseapplication.domain.mapper.toPriceView
import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.SubscriptionDto

internal class PriceUpdateCallback(
        private val priceDto: PriceDto,
        private val subscription: SubscriptionDto,
        private val updateAddCouponDialog: Boolean,
        private val couponCode: String,
        private val presenter: PurchaseConfirmationPresenter
) : (PriceDdo) -> Unit {

    override fun invoke(priceToUpdate: PriceDdo) {
        var numberOfIssues : Int? = null
        // A coupon of type 3 sets the number of issues from its amount
        if (priceDto.couponDto != null && priceDto.couponDto?.type == 3) {
            numberOfIssues = priceDto.couponDto!!.amountOne.toInt()
        } else {
            numberOfIssues = subscription.product.credits
        }

        // The redemption check runs only when the dialog flag is set and a code is present; with
        // no code, the presenter also records that no coupon applied.
        if (updateAddCouponDialog && !couponCode.isNullOrEmpty()) {
            presenter.checkCouponRedeemed(priceDto, priceToUpdate.toPriceView(), couponCode, numberOfIssues!!)
        } else {
            presenter.updatePriceAndTaxes(priceToUpdate.toPriceView())
            if (couponCode.isNullOrEmpty()) {
                presenter.couponNotApplied()
            }
        }

        presenter.view.showNumberOfIssues(numberOfIssues!!)
    }
}
