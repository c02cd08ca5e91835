/*
 * Passes category navigation to the Navigator and issue analytics calls to the
 * IssueAnalyticsTracker, keeping no state of its own. Each method is a single forwarding call, so
 * the methods may be called in any order.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import app.navigation4.Navigator
import app.presentation.IssueCategoryTracker
import com.calnovo.baseapplication.issue.domain.IssueAnalyticsTracker
import javax.inject.Inject

class IssueMoreInfoPresenter @Inject constructor(
    private val issueMoreInfoInteractor: IssueAnalyticsTracker,
    private val navigator: Navigator
) : IssueCategoryTracker {

    override fun navigateToIssueCategory(categoryId: Int, categoryTitle: String) {
        navigator.navigateToCategoryIssueList(categoryId, categoryTitle)
    }

    override fun trackEventClickCategoryIssueProfile(publicationId: String, issueId: String, categoryId: String) {
        // Arguments go to the tracker held as issueMoreInfoInteractor exactly as given, with no
        // checks.
        issueMoreInfoInteractor.trackEventClickCategoryIssueProfile(publicationId, issueId, categoryId)
    }

    override fun trackScreen(publicationId: String, issueId: String) {
        issueMoreInfoInteractor.trackScreen(publicationId, issueId)
    }
}
