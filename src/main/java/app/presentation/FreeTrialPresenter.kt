/*
 * Declares free-trial presenter calls keyed by a trial id: validating the action, checking
 * existing subscriptions and fetching the price after the trial; isForced defaults to false.
 */
package app.presentation

import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

interface FreeTrialPresenter : Presenter {
    fun validateFreeTrialAction(trialId: Long)
    fun checkUserSubscriptionsForTrialAction(trialId: Long)
    fun getPriceAfterTrialInformation(trialId: Long, isForced: Boolean = false)
    fun performFreeTrialAction()
    fun navigateToShop()
    fun cancelTask(task: CalnovoTask)
    override fun onDestroy()
}
