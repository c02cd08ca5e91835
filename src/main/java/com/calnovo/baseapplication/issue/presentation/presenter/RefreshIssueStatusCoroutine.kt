/*
 * Refreshes the single issue status, then the subscription status, for the presenter's issue
 * detail view.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

internal suspend fun refreshIssueStatusCoroutine(presenter: MagazineProfilePresenter) {
    presenter.getSingleIssueStatus(presenter.issueDetailView)
    presenter.getSubscriptionStatus(presenter.issueDetailView)
}
