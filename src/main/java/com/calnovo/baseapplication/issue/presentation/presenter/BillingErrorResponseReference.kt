/*
 * Function object that passes each billing response code straight to the presenter's
 * processBillingErrorResponse.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

internal class BillingErrorResponseReference(private val receiver: MagazineProfilePresenter) :
    (Int) -> Unit {

    override fun invoke(responseCode: Int) {
        receiver.processBillingErrorResponse(responseCode)
    }
}
