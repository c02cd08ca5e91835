/*
 * Validation callback that ignores the access state and resets the view to idle. When it was built
 * with shouldOpenReader true, it then invokes the presenter's openReader with true.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.baseapplication.issue.domain.entitlements.validation.issue.IssueAccessState
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueState

internal class ReaderOpenAfterValidationAction(
    private val presenter: MagazineProfilePresenter,
    private val shouldOpenReader: Boolean
) : (IssueAccessState) -> Unit {

    override fun invoke(accessState: IssueAccessState) {
        presenter.view.render(IssueState.Idle)
        if (shouldOpenReader) {
            presenter.openReader.invoke(true)
        }
    }
}
