package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.baseapplication.issue.presentation.view.custom.IssueState

/**
 * Renders the idle state once the open reader action was successful
 * */
internal class OpenReaderRenderAction(private val presenter: MagazineProfilePresenter) :
    (Unit) -> Unit {

    /**
     * The Unit argument only signals that opening the reader finished.
     */
    override fun invoke(p1: Unit) {
        presenter.view.render(IssueState.Idle)
    }
}
