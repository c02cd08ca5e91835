/*
 * Declares an issue list screen that replaces its items or appends a page, and shows refresh or
 * pagination loading. It confirms deleted issues given as a list of strings and can mark its
 * result as OK, besides the shared loading and error callbacks.
 */
package app.presentation

import app.subscription.IssueItem
import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView

interface IssueListView : LoadingView, ErrorListener {
    fun getSourceScreen(): String

    fun showData(issues: List<IssueItem>)

    fun addData(issues: List<IssueItem>, page: Int)

    fun showRefreshLoading()

    fun showPaginationLoading()

    fun showDeletedConfirmationMessage(issues: List<String>)

    fun setResultOk()

    override fun hideLoading()

    override fun showLoading(show: Boolean)

    override fun onNetworkError()

    override fun onUnexpectedError()
}
