package com.calnovo.baseapplication.base.presentation.view

import app.subscription.IssueDetailView
import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

/**
 * Home board view that defines a basic contract between the [Presenter] and
 * the View.
 */
interface HomeView : Presenter {

    /**
     * Implemented by a presenter, so these are presenter actions, not view callbacks.
     */
    fun navigateToBackHome()

    fun navigateToReadLatestIssue(issueDetailView: IssueDetailView)

    fun cancelTask(calnovoTask: CalnovoTask)

    override fun onDestroy()
}
