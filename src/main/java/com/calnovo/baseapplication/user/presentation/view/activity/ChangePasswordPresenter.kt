/*
 * Contract for the change-password screen's presenter: it takes the three entered passwords,
 * handles cancel taps and can cancel tasks.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface ChangePasswordPresenter : Presenter {

    override fun onDestroy()

    fun changePasswordProcess(oldPassword: String, newPassword: String, confirmPassword: String)

    fun cancelTask(task: CalnovoTask)

    fun clickOnCancel()
}
