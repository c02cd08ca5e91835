/*
 * Presenter contract that starts sign-in from a login mode, event origin and email, and cancels
 * tasks.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface SignInPresenter : Presenter {

    override fun onDestroy()

    fun signInProcess(loginMode: Int, eventOrigin: Int, email: String)

    fun cancelTask(task: CalnovoTask)
}
