/*
 * Contract for the newsstands screen: it receives the newsstand list with an Int for the active
 * one and shows a message by Int, along with loading and error callbacks.
 */
package app.navigation5

import app.payment.braintree.NewsstandView
import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView

interface NewsstandsView : LoadingView, ErrorListener {
    fun loadNewsstands(newsstands: List<NewsstandView>, active: Int)
    fun showNewsstandChangedMessage(message: Int)
}
