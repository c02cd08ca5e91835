/*
 * Presenter contract for the featured tabs. It holds the tab list and default tab id, loads or
 * removes tabs, handles selection and finds a tab by its id.
 */
package com.calnovo.baseapplication.story.presentation.view

import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask
import content.feed.Tab

interface FeaturedArticlesPresenter : Presenter {
    var articlesTabList: List<Tab>

    val defaultTabId: String?

    val shouldShowTabs: Boolean

    fun cancelTask(task: CalnovoTask)

    fun loadTabs(isLatestNews: Boolean)

    override fun onDestroy()

    fun removeTab(tab: Tab)

    fun onTabSelected(position: Int)

    fun getExploreTabFromId(tabId: String?): Tab
}
