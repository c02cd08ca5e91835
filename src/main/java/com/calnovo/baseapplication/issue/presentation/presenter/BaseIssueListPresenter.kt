/*
 * Presents a paged, selectable list of issues. refresh resets the page counter,
 * getNextPageIssueList asks the interactor for one page through runTask, and showData replaces or
 * extends issueList before telling the view. That one issueList is the shared state that
 * pagination, selection toggles, bulk deletion and the bulk title all read and change, and dataSet
 * exposes it read-only. registerService binds the refresh service and adds this presenter as a
 * network listener so a regained connection triggers refresh; unregisterService undoes both.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.app.Application
import android.content.Context
import android.content.Intent
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.home.domain.service.HomeRefreshService
import com.calnovo.baseapplication.home.domain.service.HomeServiceConnection
import com.calnovo.baseapplication.issue.domain.IssueInteractor
import com.calnovo.baseapplication.issue.presentation.view.custom.BulkActionsView
import com.calnovo.baseapplication.issue.presentation.view.custom.BulkablePresenter
import com.calnovo.core.presentation.presenter.BasePresenter
import activityutils.isNetworkError
import app.navigation2.HomeNavigator
import app.navigation4.Navigator
import app.network.ConnectivityListener
import app.presentation.IssueListView
import app.subscription.IssueItem
import errors.ui.EmptyViewProvider
import errors.ui.ErrorViewContents
import network.response.BundleBuilder
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

@SuppressWarnings("TooManyFunctions")
open class BaseIssueListPresenter @Inject constructor(
  private val issueListContract: IssueListView,
  private val baseIssueListInteractor: IssueInteractor,
  private val navigator: Navigator,
  private val homeNavigator: HomeNavigator,
  private val application: Application,
  private val connectivityServiceConnection: HomeServiceConnection,
  private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(),
  ConnectivityListener,
  EmptyViewProvider,
  BulkablePresenter<IssueItem> {

  /**
   * Page the next request asks for; it rises only after a successful load, so a failed page is
   * requested again with the same number.
   */
  var nextPageNum = 1
  var pageLimit = 40
  var maxIssuesCount = -1
  var userId: Long = -1
  protected var issueList: MutableList<IssueItem> = ArrayList()
  var sortBy: String? = null
  /**
   * Must be set before refresh, getNextPageIssueList or emptyViewContents runs, or Kotlin throws
   * UninitializedPropertyAccessException.
   */
  lateinit var publicationListIdentifier: String

  override fun onConnectionAvailable() {
    refresh()
  }

  override fun onConnectionLost() {
    // Do nothing
  }

  override val emptyViewContents: ErrorViewContents
    get() = if (publicationListIdentifier == "followed_publications") {
      ErrorViewContents(
        R.string.favorites_list_empty_title,
        R.string.favorites_list_empty_message,
        R.string.favorites_list_empty_cta,
        R.drawable.empty_state_favorites
      ) {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabSearch(""))
      }
    } else {
      ErrorViewContents(
        R.string.generic_error_title,
        null,
        null,
        R.drawable.empty_state_error_generic
      ) { refresh() }
    }

  fun refresh() {
    // Page 1 makes showLoadingDependingOn show the refresh spinner and makes showData replace the
    // list rather than append.
    nextPageNum = 1
    getNextPageIssueList()
  }

  open fun getNextPageIssueList() {
    // Once the maximum is reached, no spinner is shown and no request is made.
    if (!areMaximumIssuesReached) {
      showLoadingDependingOn(nextPageNum)
      runTask({
        baseIssueListInteractor.getIssues(
          publicationListIdentifier,
          nextPageNum,
          pageLimit,
          sortBy,
          userId)
      }, onSuccess = {
        showData(it)
        nextPageNum++
        if (dataSet.isNotEmpty() && issueListContract is BulkActionsView) {
          issueListContract.updateEditMode(true)
        }
      }, onError = {
        handleException(it)
        hideProgress()
      }, dispatchers = coroutineDispatchers)
    }
  }

  protected fun showData(issues: List<IssueItem>) {
    if (nextPageNum == 1) {
      issueList.clear()
      issueList.addAll(issues)
      issueListContract.showData(issueList)
    } else {
      // addData gets the whole list plus the old size as an offset, e.g. 40 loaded plus 40 new
      // passes offset 40.
      val previousListSize = issueList.size
      issueList.addAll(issues)
      issueListContract.addData(issueList, previousListSize)
    }
    hideProgress()
  }

  protected fun showLoadingDependingOn(page: Int) {
    if (page <= 1) {
      issueListContract.showRefreshLoading()
    } else {
      issueListContract.showPaginationLoading()
    }
  }

  protected fun handleException(exception: Throwable) {
    if (exception.isNetworkError()) {
      issueListContract.onNetworkError()
    } else {
      issueListContract.onUnexpectedError()
    }
  }

  protected fun hideProgress() {
    issueListContract.hideLoading()
  }

  fun registerService() {
    application.bindService(
      Intent(application, HomeRefreshService::class.java),
      connectivityServiceConnection,
      Context.BIND_AUTO_CREATE)
    connectivityServiceConnection.addNetworkListener(this)
  }

  fun unregisterService() {
    // The bound flag guards unbindService, which throws IllegalArgumentException for a connection
    // that is not bound; clearing it makes a second call skip the unbind.
    if (connectivityServiceConnection.bound) {
      application.unbindService(connectivityServiceConnection)
      connectivityServiceConnection.bound = false
    }
    connectivityServiceConnection.removeNetworkListener(this)
  }

  open fun navigateToIssueDetail(view: Any, issue: IssueItem, sourceScreen: String) {
    val bundle = BundleBuilder().apply {
      put("EXTRA_ISSUE_VIEW", issue)
      put("EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE", sourceScreen)
    }
    navigator.navigateToIssueDetail(view, bundle, false)
  }

  /**
   * Pagination stops only once a total is known: -1 means unknown, so pages keep loading. Example:
   * limit 40, next page 4, max 100 gives 3 loaded pages, 120 >= 100, so no request is made.
   */
  protected val areMaximumIssuesReached: Boolean
    get() = maxIssuesCount != -1 && pageLimit * (nextPageNum - 1) >= maxIssuesCount

  /**
   * Replaces the contents without notifying the view or changing nextPageNum.
   */
  fun setDataList(issueList: List<IssueItem>) {
    this.issueList.clear()
    this.issueList.addAll(issueList)
  }

  override fun onItemClicked(issue: IssueItem) {
    // Matches by equality; if no item equals the clicked one, nothing flips but the view is still
    // redrawn.
    issueList.firstOrNull { it == issue }?.also { it.isSelected = !issue.isSelected }
    if (issueListContract is BulkActionsView) {
      // On an empty list all() is true, so select-all shows as checked.
      issueListContract.toggleBulkActions(issueList.any { it.isSelected })
      issueListContract.toggleSelectAll(issueList.all { it.isSelected })
    }
    issueListContract.showData(issueList)
  }

  override fun deleteSelectedFollowed() {
    // Removes selected items from the local list only; no interactor call is made here.
    issueList.removeAll { it.isSelected }
    issueListContract.showData(issueList)
  }

  override fun toggleSelectAll(selectedAll: Boolean) {
    issueList.forEach { it.isSelected = selectedAll }
    if (issueListContract is BulkActionsView) {
      issueListContract.toggleBulkActions(selectedAll)
    }
    issueListContract.showData(issueList)
  }

  override val hasItemsSelected: Boolean
    get() = dataSet.any { it.isSelected }

  override fun getBulkableTitle(): String {
    val itemsSelected = issueList.filter { it.isSelected }
    // For example, 3 selected items format the count string with 3; with none selected the hint is
    // shown.
    return if (itemsSelected.isNotEmpty()) {
      application.getString(R.string.my_lib_n_selected, itemsSelected.size)
    } else {
      application.getString(R.string.bulk_select_hint_issues)
    }
  }

  val dataSet: List<IssueItem>
    get() = issueList
}
