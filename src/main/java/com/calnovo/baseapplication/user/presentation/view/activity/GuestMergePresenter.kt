/*
 * Presenter contract that merges a guest user or opens the login activity, both by code, and
 * cancels tasks.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface GuestMergePresenter : Presenter {

    override fun onDestroy()

    fun mergeGuestUser(code: String)

    fun cancelTask(task: CalnovoTask)

    fun goToFhLoginActivity(code: String)
}
