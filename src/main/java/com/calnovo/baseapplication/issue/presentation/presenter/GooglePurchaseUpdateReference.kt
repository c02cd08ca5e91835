/*
 * Function object that hands each purchase update and its transaction date straight to the
 * presenter's onGooglePurchaseUpdated.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.services.model.request.GooglePurchase
import java.util.Date

internal class GooglePurchaseUpdateReference(private val receiver: MagazineProfilePresenter) :
    (GooglePurchase, Date) -> Unit {

    override fun invoke(googlePurchase: GooglePurchase, transactedDate: Date) {
        receiver.onGooglePurchaseUpdated(googlePurchase, transactedDate)
    }
}
