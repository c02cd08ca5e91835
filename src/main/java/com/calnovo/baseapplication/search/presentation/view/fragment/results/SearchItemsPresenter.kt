/*
 * Redeclares the search-results presenter contract for a single results tab. It covers publication
 * and article clicks with analytics values, task cancellation, a mutable results count, teardown
 * and running a search.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results

import android.view.View
import app.subscription.IssueItem
import content.feed.StoryView
import coroutine.CalnovoTask

interface SearchItemsPresenter : SearchResultsPresenter {
  override fun publicationClicked(
    view: View,
    item: IssueItem,
    sourceScreen: String,
    position: Int,
    publicationValue: String
  )

  override fun articleClicked(
    storyView: StoryView,
    sourceScreen: String,
    position: Int,
    articleValue: String
  )

  override fun cancelTask(task: CalnovoTask)

  override var resultsCount: Int

  override fun onDestroy()

  override fun search(query: String)
}
