/*
 * Declares the actions an auth screen asks its presenter for: partial email and account-id checks,
 * extra options, task cancellation, teardown and tracking.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface AuthPresenter: Presenter {
    fun validatePartialEmail(email: String)
    fun validatePartialAccountId(accountId: String)
    override fun onDestroy()
    fun cancelTask(task: CalnovoTask)
    fun getAuthExtraOptions()
    fun trackScreen()
}
