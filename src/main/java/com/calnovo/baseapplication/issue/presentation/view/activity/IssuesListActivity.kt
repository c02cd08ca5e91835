/*
 * Lists issues through an injected BaseIssueListPresenter and reports the favorites profile screen
 * as its source. After the base setup, initializePresenter copies an optional sort key and user id
 * from the intent onto the presenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.issue.presentation.presenter.BaseIssueListPresenter
import javax.inject.Inject

class IssuesListActivity : IssuesListHiltBase() {

    @Inject
    override lateinit var presenter: BaseIssueListPresenter

    override fun getSourceScreen(): String {
        return getString(R.string.an_screen_profile_favorites)
    }

    override fun initializePresenter() {
        super.initializePresenter()
        // Presenter values are overwritten only when the matching extra is present.
        if (intent.hasExtra("EXTRA_SORT_BY")) {
            presenter.sortBy = intent.getStringExtra("EXTRA_SORT_BY")
        }
        if (intent.hasExtra("CONST_EXTRA_USER_ID")) {
            presenter.userId = intent.getLongExtra("CONST_EXTRA_USER_ID", -1)
        }
    }
}
