/*
 * Zero-argument action that returns the presenter's view to the idle issue state.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.baseapplication.issue.presentation.view.custom.IssueState

internal class RenderViewAction(private val presenter: MagazineProfilePresenter) : () -> Unit {

    override fun invoke() {
        presenter.view.render(IssueState.Idle)
    }
}
