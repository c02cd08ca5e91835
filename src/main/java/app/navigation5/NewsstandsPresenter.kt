/*
 * Contract for a newsstands presenter: it loads newsstands, switches the active one, handles
 * explore clicks and cancels a CalnovoTask, and it also inherits retry and refresh handling.
 */
package app.navigation5

import app.payment.braintree.NewsstandView
import com.calnovo.baseapplication.base.presentation.view.RetryRefreshListener
import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

interface NewsstandsPresenter : RetryRefreshListener, Presenter {
    fun changeNewsstand(newsstand: NewsstandView)
    fun loadNewsstands()
    fun onClickExplore()
    fun cancelTask(task: CalnovoTask)
}
