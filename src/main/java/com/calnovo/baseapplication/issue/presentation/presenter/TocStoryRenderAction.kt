package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.baseapplication.issue.presentation.view.custom.IssueState

/**
 * Renders the idle state once the flow to open and track a toc story was successful
 * */
internal class TocStoryRenderAction(private val presenter: MagazineProfilePresenter) :
    (Unit) -> Unit {
    /**
     * The Unit argument carries no data; it only signals that the toc story flow finished.
     */
    override fun invoke(p1: Unit) {
        presenter.view.render(IssueState.Idle)
    }
}
