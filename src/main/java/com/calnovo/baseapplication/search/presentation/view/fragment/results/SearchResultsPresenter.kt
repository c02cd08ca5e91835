/*
 * Presenter contract for search results. search runs a query; the two click handlers receive the
 * tapped item, source mode, list position and analytics source type; resultsCount is mutable;
 * cancelTask takes a CalnovoTask.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results

import android.view.View
import app.subscription.IssueItem
import content.feed.StoryView
import coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

/**
 * Interface to provide methods from the presenter to the view
 */
interface SearchResultsPresenter : Presenter {
    fun search(query: String)
    fun publicationClicked(
        view: View,
        issue: IssueItem,
        sourceMode: String,
        itemPosition: Int,
        EVENT_SOURCE_TYPE_FOR_ANALYTICS: String
    )
    fun articleClicked(
        story: StoryView,
        sourceMode: String,
        itemPosition: Int,
        EVENT_SOURCE_TYPE_FOR_ANALYTICS: String
    )
    var resultsCount: Int
    fun cancelTask(task: CalnovoTask)
    override fun onDestroy()
}
