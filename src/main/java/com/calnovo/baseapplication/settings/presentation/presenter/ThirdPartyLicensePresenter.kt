/*
 * Loads the third-party library licences through the interactor and hands the result to the view
 * once runTask completes.
 */
package com.calnovo.baseapplication.settings.presentation.presenter

import com.calnovo.baseapplication.settings.domain.ThirdPartyLicenseInteractor
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesPresenter
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLicenseView
import com.calnovo.core.presentation.presenter.BasePresenter
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

class ThirdPartyLicensePresenter @Inject constructor(
    private val view: ThirdPartyLicenseView,
    private val thirdPartyLicenseInteractor: ThirdPartyLicenseInteractor,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), ThirdPartyLibrariesPresenter {

    /**
     * Each call starts a new task, and nothing here caches the result or cancels an earlier
     * request, so repeated calls fetch the licences again.
     */
    override fun getThirdPartyLibrariesLicense() {
        runTask(
            task = { thirdPartyLicenseInteractor.getThirdPartyLicences() },
            onComplete = { libraryLicenses -> view.showThirdPartyLicense(libraryLicenses) },
            coroutineDispatchers = coroutineDispatchers
        )
    }
}
