/*
 * Supplies the story-specific hooks that a generic search results fragment base needs.
 * Data-changed, error and title events are forwarded to an optional listener. The other hooks
 * provide string and column resources, inflate view bindings, handle clicks and create the
 * adapter. A click on a story goes to the presenter together with analytics labels for the source
 * screen and the content type.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SearchResultsBinding
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.search.presentation.view.adapter.SearchResultsAdapter
import com.calnovo.baseapplication.search.presentation.view.adapter.SearchArticleAdapter
import content.feed.StoryView
import javax.inject.Inject

class SearchStoriesFragment : SearchStoriesFragmentBase<StoryView>() {

  interface StoriesCallback : SearchResultsFragment.Callbacks {
    fun onStoriesTitleUpdated(title: String)
    override fun notifyDataChanged()
    override fun showError()
  }

  @Inject
  override lateinit var presenter: SearchResultsPresenter

  /**
   * Stays null until a host assigns it. Each lambda below reads it with ?. only when invoked, so
   * events raised with no listener set are dropped.
   */
  var storiesCallback:StoriesCallback?=null

  override fun getNotifyDataChanged(): ()->Unit= {  storiesCallback?.notifyDataChanged()   }
  override fun getNotifyError(): ()->Unit= {  storiesCallback?.showError()   }
  override fun getTitleUpdated(): (text:String)->Unit={ storiesCallback?.onStoriesTitleUpdated(it)    }
  override fun getTitleLoadingResId(): Int = R.string.search_results_stories_loading
  override fun getTitleResultsResId(): Int = R.string.search_results_stories
  /**
   * Read from an integer resource, so the column count can differ by resource qualifier, such as
   * screen width.
   */
  override fun getColumns(): Int  = resources.getInteger(R.integer.stories_columns)
  override fun attachBinding(list: MutableList<SearchResultsBinding>, layoutInflater: LayoutInflater,container: ViewGroup?,attachToRoot:Boolean) {
    // The new binding is appended to the caller's list instead of being returned, and attachToRoot
    // is passed through unchanged.
    SearchResultsBinding.inflate(layoutInflater,container,attachToRoot).apply { list.add(this) }
  }
  override fun onClick(view: View, item: StoryView, position:Int) {
    // Both labels are resolved from string resources on every click, which needs the fragment to
    // be attached to a context.
    val sourceScreen =getString(R.string.an_value_open_issue_profile_source_screen_article_search)
    val typeOfContent = getString(R.string.an_value_article)
    presenter.articleClicked(item,sourceScreen,position,typeOfContent)
  }

  override fun getAdapter(dataSetList: List<StoryView>): SearchResultsAdapter<StoryView> {
    // Created only on the first call, from that call's list. Later calls return the same adapter
    // and ignore the dataSetList they are given.
    if (adapter == null) {
      adapter = SearchArticleAdapter(activity!!,dataSetList,this)
    }
    return adapter as SearchResultsAdapter<StoryView>
  }


}
