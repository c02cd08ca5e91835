/*
 * Records a checkout click for the issue, then asks the SDK interactor to check the issue out with
 * the flag set to true and returns its Boolean result.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import app.subscription.IssueDetailView

internal suspend fun checkoutToAccessCoroutine(
    issueDetailView: IssueDetailView,
    presenter: MagazineProfilePresenter
): Boolean {
    presenter.magazineProfileInteractor.trackClickCheckout(
        issueDetailView.publicationId,
        issueDetailView.issueId,
        issueDetailView.publicationName
    )

    // Tracking runs first, so the click is recorded even if checkout throws.
    return presenter.calnovoSdkInteractor.checkout(
        issueDetailView.publicationId,
        issueDetailView.issueId,
        true
    )
}
