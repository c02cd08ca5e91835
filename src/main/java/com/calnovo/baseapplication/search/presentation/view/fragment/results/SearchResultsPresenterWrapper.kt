/*
 * Extends SearchResultsPresenter and redeclares each member declared there with override and an
 * identical signature. It adds nothing of its own, so implementers face the same contract.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results

import android.view.View
import app.subscription.IssueItem
import content.feed.StoryView
import coroutine.CalnovoTask

interface SearchResultsPresenterWrapper : SearchResultsPresenter {
    override fun search(query: String)

    override fun publicationClicked(
        view: View,
        issue: IssueItem,
        sourceMode: String,
        itemPosition: Int,
        EVENT_SOURCE_TYPE_FOR_ANALYTICS: String
    )

    override fun articleClicked(
        story: StoryView,
        sourceMode: String,
        itemPosition: Int,
        EVENT_SOURCE_TYPE_FOR_ANALYTICS: String
    )

    override var resultsCount: Int

    override fun cancelTask(task: CalnovoTask)

    override fun onDestroy()
}
