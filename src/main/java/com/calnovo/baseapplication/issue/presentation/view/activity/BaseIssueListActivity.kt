/*
 * Shows a paged, filterable grid of issues whose data set and page counter live in the presenter.
 * onCreate inflates the binding and sets the presenter's list identifier from the intent. It then
 * builds the adapter and grid, registers the presenter's service, and either requests the first
 * page or restores the saved list. The presenter reports back through IssueListView: the
 * show*Loading calls set isLoading, hideLoading clears it, and showData/addData fill the adapter.
 * Scrolling and retry actions go through getNextIssueList, while swipe goes through refresh.
 * Subclasses supply the presenter and may enable a FilterComponent or override the toolbar,
 * tracking and empty-view hooks.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsManager
import app.ui.binding.IssueListBinding
import com.audiencemedia.app2445.R
import com.google.android.material.snackbar.Snackbar
import com.zendesk.sdk.R as ZendeskR
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.base.presentation.custom.NpaGridLayoutManager
import com.calnovo.baseapplication.issue.presentation.presenter.BaseIssueListPresenter
import com.calnovo.baseapplication.issue.presentation.view.adapter.EndlessScrollListener
import com.calnovo.baseapplication.issue.presentation.view.adapter.IssueListAdapter
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R as SdkR
import errors.ui.ErrorViewContents
import app.presentation.IssueListFilterPresenter
import app.presentation.IssueListView
import app.subscription.IssueItem
import app.ui.SpaceItemDecoration
import ui.extensions.showSnackbar as createSnackbar
import utils.hideGhostMode
import utils.setupGhostMode
import utils.showGhostMode
import java.lang.ref.WeakReference

abstract class BaseIssueListActivity : ErrorViewActivity(), IssueListView, IssueListAdapter.OnIssueClickListener {
  /**
   * Stays null unless a subclass calls enableFilterComponent. When null, showEmptyErrorView uses
   * the presenter's own empty contents, and the save/restore steps skip filter state.
   */
  private var filterComponent: FilterComponent? = null

  /**
   * Set to true by showRefreshLoading and showPaginationLoading and to false by hideLoading;
   * getNextIssueList does nothing while it is true.
   */
  private var isLoading = false
  /**
   * True when the last showData call received an empty list; addData does not change it.
   */
  private var hasEmptyResult = false
  private var adapter: IssueListAdapter? = null
  /**
   * Assigned in initializeList before setViewsListeners, whose EndlessScrollListener needs it.
   */
  private lateinit var layoutManager: NpaGridLayoutManager

  abstract override val presenter: BaseIssueListPresenter

  /**
   * Assigned in setupViews, the first step of onCreate; every later view access reads it.
   */
  protected lateinit var issueListActivity: IssueListBinding
  var isEditable: Boolean = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupViews()
    // Must run before initializeList, because the adapter is built with
    // presenter.publicationListIdentifier.
    initializePresenter()
    initializeList()
    presenter.registerService()
    // A fresh start requests the first page, while a recreated activity rebuilds its list from the
    // bundle instead of fetching again.
    if (savedInstanceState == null) {
      getNextIssueList()
    } else {
      restoreSavedState(savedInstanceState)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Pairs with the registerService call in onCreate.
    presenter.unregisterService()
  }

  private fun setupViews() {
    issueListActivity = IssueListBinding.inflate(layoutInflater)
    setContentView(issueListActivity.root)
    issueListActivity.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
    initializeToolbar()
  }

  private fun initializeToolbar() {
    val toolbar: CalnovoToolbar = issueListActivity.toolbarIssueListId.toolbar
    // The default chain runs first, then its result goes to configureToolbar so subclasses can
    // adjust it afterwards.
    configureToolbar(
      toolbar.setupWithActivity(this)
        .setHomeAsUpEnabled(true)
        .setTitleVisible(true)
        .setTitleText(getIntent().getStringExtra("EXTRA_LIST_TITLE"))
    )
  }

  /**
   * Hook for subclasses to customize the configured toolbar.
   */
  protected open fun configureToolbar(toolbar: CalnovoToolbar) {
  }

  protected fun enableFilterComponent(presenter: IssueListFilterPresenter) {
    // The weak reference keeps the filter component from holding the activity strongly. Because
    // this reads the binding, call it after setupViews. For saved filter state to be restored,
    // call it before onCreate reaches restoreSavedState, for example from an initializePresenter
    // override.
    val activityRef = WeakReference<AppCompatActivity?>(this)
    val toolbar: CalnovoToolbar = issueListActivity.toolbarIssueListId.toolbar
    filterComponent = FilterComponent(activityRef, presenter, toolbar)
  }

  protected fun setFiltersEnabled(enabled: Boolean) {
    filterComponent?.setFiltersEnabled(enabled)
  }

  protected open fun initializePresenter() {
    val presenter: BaseIssueListPresenter = presenter
    val identifier: String? = getIntent().getStringExtra("EXTRA_ISSUE_LIST_IDENTIFIER")
    // A missing intent extra leaves the identifier as an empty string.
    presenter.publicationListIdentifier = identifier ?: ""
  }

  private fun initializeList() {
    adapter = IssueListAdapter(this, this as IssueListAdapter.OnIssueClickListener, presenter.publicationListIdentifier)
    // The column count comes from a resource integer, so it can differ by device configuration.
    layoutManager = NpaGridLayoutManager(this, getResources().getInteger(R.integer.issues_columns))
    val recyclerView: RecyclerView = issueListActivity.recyclerView
    recyclerView.setLayoutManager(layoutManager)
    issueListActivity.recyclerView.addItemDecoration(
      SpaceItemDecoration(
        this,
        SdkR.dimen.grid_item_margin
      )
    )
    issueListActivity.recyclerView.setAdapter(adapter)
    // Prepares the shimmer that showGhostModeIfNecessary and hideLoading toggle.
    issueListActivity.recyclerView.setupGhostMode()
    setViewsListeners()
  }

  private fun setViewsListeners() {
    issueListActivity.swipeRefreshLayout
      .setOnRefreshListener { refreshIssueList() }
    issueListActivity.recyclerView
      .addOnScrollListener(object : EndlessScrollListener(layoutManager) {
        // Goes through getNextIssueList so scrolling cannot start a second request while one is in
        // flight.
        override fun onLoadMore(page: Int, totalItemsCount: Int) {
          getNextIssueList()
        }
      })
  }

  /**
   * Refresh Issue list from beginning
   */
  private fun refreshIssueList() {
    // Unlike getNextIssueList, this does not check isLoading, so a swipe during a page load still
    // reaches the presenter.
    presenter.refresh()
  }

  /**
   * Load next Issues List page
   * The first time it is called the initial Issue List page is loaded.
   * If loading process is on going and the handling the result, nothing should be done.
   * The isLoading guard drops calls made between a show*Loading and hideLoading.
   */
  protected open fun getNextIssueList() {
    if (!isLoading) {
      presenter.getNextPageIssueList()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saving the page counter lets pagination continue from the same page after recreation.
    outState.putInt("EXTRA_ISSUE_LIST_PAGE", presenter.nextPageNum)
    val dataSet: List<IssueItem> = presenter.dataSet
    outState.putParcelableArrayList("EXTRA_ISSUE_LIST", dataSet as ArrayList<IssueItem>)
    // The empty flag is stored only if the list is also empty. For example, showData([]) saves
    // true and the empty view returns on restore; a list with items saves false.
    outState.putBoolean("EXTRA_ISSUE_EMPTY_VIEW", hasEmptyResult && dataSet.isEmpty())
    filterComponent?.onSaveInstanceState(outState)
  }

  private fun restoreSavedState(savedInstanceState: Bundle) {
    val dataSet: List<IssueItem> =
      savedInstanceState.getParcelableArrayList<IssueItem>("EXTRA_ISSUE_LIST") as List<IssueItem>
    // The presenter and the adapter both get the restored list, so isListEmpty and the grid agree.
    presenter.setDataList(dataSet)
    adapter?.setDataSet(dataSet)
    presenter.nextPageNum = savedInstanceState.getInt("EXTRA_ISSUE_LIST_PAGE")
    hasEmptyResult = savedInstanceState.getBoolean("EXTRA_ISSUE_EMPTY_VIEW")
    // showEmptyErrorView picks its variant by whether filterComponent is null, so a subclass must
    // enable the filter first to get the filter-specific empty view.
    if (hasEmptyResult) {
      showEmptyErrorView()
    }
    filterComponent?.onRestoreSavedState(savedInstanceState)
    // A first page that was still loading or failed is fetched now, with the restored filters.
    if (!hasEmptyResult && dataSet.isEmpty()) {
      getNextIssueList()
    }
  }

  override fun getSourceScreen(): String =
    getString(R.string.an_value_open_issue_profile_source_screen_compact_list)

  override fun onClickIssueItem(
    view: View,
    issueView: IssueItem,
    issueListIdentifier: String,
    positionSelected: Int,
    bullet: String?
  ) {
    // Navigation runs first, then the click is tracked with the same item and position.
    presenter.navigateToIssueDetail(view, issueView, getSourceScreen())
    trackClick(issueView, issueListIdentifier, positionSelected, bullet)
  }

  override fun onLongClickIssueItem(
    view: View,
    issueView: IssueItem,
    issueListIdentifier: String,
    positionSelected: Int,
    bullet: String?
  ) {
    // Long clicks are not handled in this list
  }

  override fun setResultOk() {
    setResult(Activity.RESULT_OK)
  }

  override fun onNetworkError() {
    // With no items, a full-screen error view with a retry that calls getNextIssueList is shown.
    // Otherwise a snackbar with a retry action appears, so the items already loaded stay visible.
    if (isListEmpty) {
      showNetworkErrorView(issueListActivity.viewstubErrorView.errorView) { getNextIssueList() }
    } else {
      showSnackBar(getString(ZendeskR.string.network_activity_no_connectivity))
    }
  }

  override fun onUnexpectedError() {
    if (isListEmpty) {
      showUnexpectedErrorView(issueListActivity.viewstubErrorView.errorView) { getNextIssueList() }
    } else {
      showSnackBar(getString(R.string.unexpected_error))
    }
  }

  override fun showDeletedConfirmationMessage(publicationsDeleted: List<String>) {
    val message: String
    // Exactly one name is inserted into the singular message. An empty list or several names get
    // the multi message, which has no names.
    if (publicationsDeleted.size == 1) {
      message = getString(SdkR.string.followpublication_favorites_removed, publicationsDeleted[0])
    } else {
      message = getString(SdkR.string.followpublication_favorites_removed_multi)
    }
    createSnackbar(message)?.show()
  }

  override fun onResume() {
    super.onResume()
    trackScreen()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only request code 1011 is handled. RESULT_OK is passed on to this activity's caller, and
    // 1000 or 1001 reload the list and are also passed on. Other codes are ignored.
    if (requestCode == 1011) {
      when (resultCode) {
        Activity.RESULT_OK -> setResult(Activity.RESULT_OK)
        1000, 1001 -> {
          presenter.refresh()
          setResult(resultCode)
        }
      }
    }
  }

  override fun showLoading(hasPublicationsRemoved: Boolean) {
    // hasPublicationsRemoved is ignored; every load is shown like a refresh.
    showRefreshLoading()
  }

  override fun showRefreshLoading() {
    isLoading = true
    hideErrorView()
    showGhostModeIfNecessary()
  }

  /**
   * Shows the ghost (shimmer) mode while the first page is being loaded.
   */
  private fun showGhostModeIfNecessary() {
    // The shimmer is shown only while the requested page is number 1; later pages use
    // adapter.setLoading through showPaginationLoading.
    if (presenter.nextPageNum == 1) {
      val view: RecyclerView =
        issueListActivity.recyclerView
      view.showGhostMode()
    }
  }

  override fun showPaginationLoading() {
    isLoading = true
    adapter?.setLoading(true)
  }

  protected open fun showEmptyErrorView() {
    if (filterComponent == null) { // No Filter component used
      val emptyViewContents: ErrorViewContents = presenter.emptyViewContents
      val titleId: Int = emptyViewContents.title
      val subtitleId: Int? = emptyViewContents.message
      val buttonTextId: Int? = emptyViewContents.buttonLabel
      val imageId: Int = emptyViewContents.image
      showErrorViewWith(titleId, subtitleId, buttonTextId, imageId, issueListActivity.viewstubErrorView.errorView, emptyViewContents.tryAgainBlock)
    } else {
      // When a filter empties the list, the button clears the filters instead of running the
      // presenter's retry block.
      showErrorViewWith(R.string.filter_list_empty_results, null, R.string.filter_list_empty_results_cta, R.drawable.empty_state_filter_list, issueListActivity.viewstubErrorView.errorView) { filterComponent?.clearFilters() }
    }
  }

  override fun showData(issueList: List<IssueItem>) {
    hideErrorView()
    adapter?.setDataSet(issueList)
    // Recorded so onSaveInstanceState can bring back the empty view after recreation.
    hasEmptyResult = issueList.isEmpty()
    filterComponent?.onShowData()
    if (issueList.isEmpty()) {
      showEmptyErrorView()
    }
  }

  override fun addData(issueViewList: List<IssueItem>, lastPosition: Int) {
    if (adapter != null) {
      // The adapter receives issueViewList as its whole data set. The change notice starts at
      // lastPosition and covers the list size plus one.
      adapter!!.setDataSet(issueViewList)
      adapter!!.notifyItemRangeChanged(lastPosition, issueViewList.size + 1)
    }
  }

  override fun hideLoading() {
    // All three indicators are cleared (swipe spinner, adapter loading state and shimmer),
    // whichever one was shown.
    isLoading = false
    if (issueListActivity.swipeRefreshLayout.isRefreshing()) {
      issueListActivity.swipeRefreshLayout.setRefreshing(false)
    }
    adapter?.setLoading(false)
    val recyclerView: RecyclerView =
      issueListActivity.recyclerView
    recyclerView.hideGhostMode()
  }

  open fun trackScreen(vararg params: String) {
    val props: MutableMap<String, String> = HashMap<String, String>()
    props.put(getString(SdkR.string.an_param_list_id), presenter.publicationListIdentifier)
    // View type 3 is tracked as a publication list, and 0 (also the default when the extra is
    // missing) as an issue list. Any other value tracks no list screen.
    when (getIntent().getIntExtra("EXTRA_LIST_VIEW_TYPE_ID", 0)) {
      3 -> AnalyticsManager.trackScreen(getString(R.string.an_shop), getString(R.string.an_publication_list), props)
      0 -> AnalyticsManager.trackScreen(getString(R.string.an_shop), getString(R.string.an_issue_list), props)
    }
    // The profile-favorites screen is tracked only for the followed_publications list opened from
    // the profile. It can fire in addition to the list screen above.
    if ((getIntent().getStringExtra("EXTRA_ISSUE_LIST_IDENTIFIER") == "followed_publications")
      && getIntent().getBooleanExtra("EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE", false)
    ) {
      AnalyticsManager.trackScreen(getString(R.string.an_more), getString(R.string.an_screen_profile_favorites), props)
    }
  }

  private fun showSnackBar(message: String) {
    // createSnackbar can return null, in which case nothing is shown.
    val snackBar: Snackbar? = createSnackbar(message, actionText = getString(R.string.retry), onClickAction = { getNextIssueList() })
    if (snackBar != null) {
      snackBar.show()
    }
  }

  /**
   * @return true if the list is empty
   */
  private val isListEmpty: Boolean
    get() {
      // Emptiness is read from the presenter's data set, not from the adapter.
      val dataSet: List<IssueItem> = presenter.dataSet
      return dataSet.isEmpty()
    }

  open fun trackClick(
    issueView: IssueItem,
    issueListIdentifier: String,
    positionSelected: Int,
    bullet: String?
  ) {
    val publicationId: String = issueView.publicationId.toString()
    val issueId: String = issueView.issueId.toString()
    val listType: String? = getIntent().getStringExtra("EXTRA_LIST_TYPE")
    val listName: String? = getIntent().getStringExtra("EXTRA_LIST_TITLE")
    // Here any view type other than 0 counts as a publication list. For example, type 5 gives the
    // publication-list source, even though trackScreen tracks no screen for 5.
    val sourceScreen: String = if (getIntent().getIntExtra("EXTRA_LIST_VIEW_TYPE_ID", 0) == 0) getString(R.string.an_issue_list) else getString(
      R.string.an_publication_list
    )
    // A missing list type or title is sent as an empty string.
    this.trackClickStorefrontCard(
      issueListIdentifier, publicationId, issueId, positionSelected.toString(),
      if (listType != null) listType else "",
      if (listName != null) listName else "", sourceScreen
    )
  }

  open fun trackClickStorefrontCard(
    listId: String?,
    publicationId: String,
    issueId: String,
    position: String,
    listType: String,
    listName: String,
    sourceScreen: String
  ) {
    val params: MutableMap<String, String> = HashMap<String, String>()
    params.put(getString(R.string.an_param_publication_id), publicationId)
    // A null list id is sent as an empty string, so all seven parameters are always present.
    params.put(getString(SdkR.string.an_param_list_id), if (listId != null) listId else "")
    params.put(getString(R.string.an_param_issue_id), issueId)
    params.put(getString(R.string.an_param_clicked_card_position), position)
    params.put(getString(R.string.an_param_clicked_list_name), listName)
    params.put(getString(R.string.an_param_clicked_card_type), listType)
    params.put(getString(SdkR.string.an_param_source_screen), sourceScreen)
    AnalyticsManager.trackEvent(getString(R.string.an_click_storefront_card), params)
  }
}
