/*
 * Declares the contract for a presenter of a list of explore articles. It keeps the current tab
 * and the next page number, loads content, cancels tasks and records tracking events.
 */
package com.calnovo.baseapplication.story.presentation.view

import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask
import content.feed.StoryView
import content.feed.Tab

interface ExploreArticlesPresenter : Presenter {

    var articlesTab: Tab
    var nextPageNum: Int
    fun getExploreDefaultTab(): Tab
    fun cancelTask(task: CalnovoTask)
    fun getExploreContent()
    override fun onDestroy()
    fun onLoadingCancelled()
    fun trackActionOpenExploreArticle(story: StoryView)
    fun trackScreen()
    fun clickOnStoryItem(story: StoryView)
    fun getMeteredPaywallSourceScreen(): String
}
