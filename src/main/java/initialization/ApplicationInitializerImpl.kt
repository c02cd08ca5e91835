/*
 * Runs startup through the injected interactor: analytics first, then the reader SDK, the sharing
 * repository and the sync library service, in that order.
 */
package initialization

import com.calnovo.baseapplication.initialization.domain.interactor.CalnovoApplicationInteractor
import javax.inject.Inject

class ApplicationInitializerImpl @Inject constructor(private val applicationInteractor: CalnovoApplicationInteractor) :
    ApplicationInitializer {

    override fun initializeCalnovoApplication() {
        applicationInteractor.initializeAnalytics()
        applicationInteractor.initializeReaderSDK()
        applicationInteractor.initializeSharingRepository()
        applicationInteractor.initializeSyncLibraryService()
    }
}
