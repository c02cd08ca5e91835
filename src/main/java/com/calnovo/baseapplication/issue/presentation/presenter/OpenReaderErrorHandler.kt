package com.calnovo.baseapplication.issue.presentation.presenter

/**
 * Handles what to do when the open reader action encounters an exception
 * */
internal class OpenReaderErrorHandler(private val presenter: MagazineProfilePresenter) :
    (Throwable) -> Unit {

    /**
     * Ids are read when the error arrives, so they reflect the current issueDetailView.
     */
    override fun invoke(throwable: Throwable) {
        val publicationId = presenter.issueDetailView.publicationId
        presenter.handleError(throwable, publicationId, presenter.issueDetailView.issueId)
    }
}
