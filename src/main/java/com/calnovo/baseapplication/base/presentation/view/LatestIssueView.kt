/*
 * Dialog contract that adds dismissal and a forbidden-download error to the loading and error
 * callbacks; showLoading() still defaults to true.
 */
package com.calnovo.baseapplication.base.presentation.view

interface LatestIssueView : LoadingView, ErrorListener {

    fun showForbiddenDownloadError(publicationId: Int, issueId: Int)

    fun hide()

    override fun showLoading(loading: Boolean)

    override fun hideLoading()

    override fun onNetworkError()

    override fun onUnexpectedError()
}
