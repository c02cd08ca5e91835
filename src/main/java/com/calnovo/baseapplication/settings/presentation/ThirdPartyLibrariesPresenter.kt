/*
 * Contract for the presenter that loads licenses, cancels a given task and handles destruction.
 */
package com.calnovo.baseapplication.settings.presentation

import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

interface ThirdPartyLibrariesPresenter : Presenter {
    fun getThirdPartyLibrariesLicense()
    fun cancelTask(calnovoTask: CalnovoTask)
    override fun onDestroy()
}
