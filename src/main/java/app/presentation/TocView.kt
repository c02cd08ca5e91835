/*
 * Declares the table-of-contents screen: it shows an IssueTocInformationList and has a progress
 * loader separate from the shared loading calls. It reports network and unexpected errors and
 * shows forbidden-download errors from string resource ids.
 */
package app.presentation

import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView
import app.magazine.IssueTocInformationList

interface TocView : LoadingView, ErrorListener {
    fun showTocList(issueTocInformationList: IssueTocInformationList)
    fun showProgressLoading()
    fun hideProgressLoading()
    override fun hideLoading()
    override fun showLoading(show: Boolean)
    override fun onNetworkError()
    override fun onUnexpectedError()
    fun showForbiddenDownloadError(titleRes: Int, descriptionRes: Int)
}
