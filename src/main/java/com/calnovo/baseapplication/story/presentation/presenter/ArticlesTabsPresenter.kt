/*
 * Holds the tabs shown by a FeaturedArticlesView and keeps that list from being empty. loadTabs
 * and removeTab both pass the list through fixTabList, which replaces an empty list with the
 * single "free" tab, and then render TabsLoaded. Tab selection tracking and default-tab lookups
 * are delegated to the interactor.
 */
package com.calnovo.baseapplication.story.presentation.presenter

import com.calnovo.baseapplication.story.domain.ArticlesInteractor
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesPresenterExtended
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesView
import com.calnovo.baseapplication.story.presentation.view.fragment.TabsViewState
import com.calnovo.core.presentation.presenter.BasePresenter
import content.feed.Tab

import javax.inject.Inject

/**
 * Presenter created to handle the logic of the [FeaturedArticlesView].
 *
 * This presenter instance will have lifecycle of the view ([FeaturedArticlesView])
 * where it is implemented.
 */
class ArticlesTabsPresenter @Inject constructor(
  private val view: FeaturedArticlesView,
  private val featuredArticlesInteractor: ArticlesInteractor
) : BasePresenter(), FeaturedArticlesPresenterExtended {

  /**
   * fixTabList always reassigns this to a fresh MutableList, which the cast in removeTab relies
   * on.
   */
  override var articlesTabList: List<Tab> = mutableListOf()

  // region View logic

  override fun loadTabs(resetPaginator: Boolean) {
    with (view) {
      // Renders Idle, fetches the tab list synchronously from the interactor, and then renders the
      // result.
      render(TabsViewState.Idle)

      fixTabList(featuredArticlesInteractor.getArticlesTabsList())

      render(TabsViewState.TabsLoaded(articlesTabList))
    }
  }

  override fun onTabSelected(tabPosition: Int) {
    featuredArticlesInteractor.trackPaginatorPosition(tabPosition)
  }

  /**
   * The tab bar is needed only when there is more than one tab.
   */
  override val shouldShowTabs: Boolean
    get() = articlesTabList.size > 1

  override fun getExploreTabFromId(id: String?): Tab {
    // A null id skips the lookup and falls back to the "free" tab.
    val tab =  id?.let { featuredArticlesInteractor.getFeaturedArticleTabFromId(id) }

    return tab ?: featuredArticlesInteractor.getFeaturedArticleTabFromId("free")
  }

  override fun removeTab(tab: Tab) {
    (articlesTabList as MutableList).remove(tab)
    // Removing the last tab leaves an empty list, which fixTabList replaces with the free tab, so
    // the view never receives an empty tab list.
    fixTabList(articlesTabList)

    view.render(TabsViewState.TabsLoaded(articlesTabList))
  }

  override val defaultTabId: String
    get() = featuredArticlesInteractor.getDefaultTabId()

  private fun fixTabList(tabList: List<Tab>) {
    articlesTabList = if (tabList.isEmpty()) {
      mutableListOf(featuredArticlesInteractor.getFeaturedArticleTabFromId("free"))
    } else {
      tabList.toMutableList()
    }
  }

  // endregion
}
