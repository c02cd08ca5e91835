package com.calnovo.baseapplication.issue.presentation.presenter

/**
 * Handles what to do when the flow to open and track a toc story encounters an exception
 * */
internal class TocStoryErrorHandler(
    private val presenter: MagazineProfilePresenter,
    private val publicationId: Int,
    private val issueId: Int
) : (Throwable) -> Unit {

    /**
     * The ids are captured at construction, so the error is reported against the issue that
     * started the flow.
     */
    override fun invoke(throwable: Throwable) {
        presenter.handleError(throwable, publicationId, issueId)
    }
}
