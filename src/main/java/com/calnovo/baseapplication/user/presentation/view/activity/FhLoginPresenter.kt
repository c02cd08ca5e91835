/*
 * Presenter contract that receives JavaScript console messages with a possibly null screen name
 * and can cancel tasks.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.webkit.ConsoleMessage
import coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface FhLoginPresenter : Presenter {

    override fun onDestroy()

    fun handleConsoleMessage(consoleMessage: ConsoleMessage, screenName: String?)

    fun cancelTask(task: CalnovoTask)
}
