package com.calnovo.baseapplication.issue.presentation.presenter

/**
 * Invokes the interactor method that triggers the open reader action
 * */
internal suspend fun openReaderCoroutine(
    presenter: MagazineProfilePresenter,
    isCheckout: Boolean
) {
    // Ids are read from issueDetailView when the coroutine runs, not when it is created.
    val issueId = presenter.issueDetailView.issueId
    val publicationId = presenter.issueDetailView.publicationId
    presenter.magazineProfileInteractor.openReader(issueId, publicationId, isCheckout)
}
