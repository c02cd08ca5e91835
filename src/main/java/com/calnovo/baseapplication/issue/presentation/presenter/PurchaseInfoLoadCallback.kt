/*
 * Runs once the country, state and currency are known. It copies the view's purchase view and the
 * country into the presenter, refreshes the price only if asked, then shows product info and
 * fetches the payment token.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

internal class PurchaseInfoLoadCallback(
        private val presenter: PurchaseConfirmationPresenter,
        private val updatePrice: Boolean
) : (String, String, String) -> Unit {

    override fun invoke(countryCode: String, stateCode: String, currencyCode: String) {
        presenter.productPurchaseView = presenter.view.productPurchaseView
        presenter.countryCode = countryCode
        if (updatePrice) {
            presenter.updatePrice(countryCode, stateCode)
        }
        presenter.showProductInfo(countryCode)
        presenter.getUserPaymentToken(currencyCode)
    }
}
