/*
 * Issue list presenter that hands all its dependencies to BaseIssueListPresenter, including the
 * same PublicationIssueListInteractor it keeps for itself. It adds a classification value that is
 * copied into that interactor.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.app.Application
import app.navigation2.HomeNavigator
import app.navigation4.Navigator
import app.presentation.IssueListView
import com.calnovo.baseapplication.home.domain.service.HomeServiceConnection
import com.calnovo.baseapplication.issue.domain.PublicationIssueListInteractor
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

class PublicationIssueListPresenter @Inject constructor(
    issueListContract: IssueListView,
    private val publicationIssueListInteractor: PublicationIssueListInteractor,
    application: Application,
    navigator: Navigator,
    homeNavigator: HomeNavigator,
    connectivityServiceConnection: HomeServiceConnection,
    coroutineDispatchers: CalnovoCoroutineDispatchers
) : BaseIssueListPresenter(
    issueListContract,
    publicationIssueListInteractor,
    navigator,
    homeNavigator,
    application,
    connectivityServiceConnection,
    coroutineDispatchers
) {

    /**
     * Starts at 0 only locally; the interactor gets no value until the first assignment. The
     * setter writes the interactor before the backing field, so setting 3 leaves both at 3.
     */
    var classification: Int = 0
        get() = field
        set(value) {
            publicationIssueListInteractor.classification = value
            field = value
        }
}
