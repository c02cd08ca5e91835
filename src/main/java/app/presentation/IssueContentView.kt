/*
 * Declares an issue content screen that shows subscription or single-issue data, reports loading
 * and errors, and toggles SDK event registration. It also shows a forbidden-download error whose
 * arguments may all be null.
 */
package app.presentation

import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView

interface IssueContentView : LoadingView, ErrorListener {
    fun showSubscriptionData()
    fun showSingleIssueData()
    override fun hideLoading()
    override fun showLoading(show: Boolean)
    override fun onNetworkError()
    override fun onUnexpectedError()
    fun unRegisterFromSdkEvents()
    fun registerToSdkEvents()
    fun showForbiddenDownloadError(throwable: Throwable?, titleRes: Int?, descriptionRes: Int?)
}
