/*
 * Action run after an order is verified: it returns the issue view to the idle state, then
 * navigates to the thank-you page, passing the order result and promotion type in a bundle under
 * two fixed keys.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import app.subscription.OrderResultView
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueState
import com.calnovo.services.model.PromotionType
import network.response.BundleBuilder

internal class OrderVerifiedThankYouAction(
    private val presenter: MagazineProfilePresenter,
    private val orderResultView: OrderResultView,
    private val promotionType: PromotionType
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        presenter.view.render(IssueState.Idle)
        presenter.navigator.navigateToThankYouPage(
            BundleBuilder(
                "EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                "EXTRA_ORDER_PROMO_TYPE" to promotionType
            )
        )
    }
}
