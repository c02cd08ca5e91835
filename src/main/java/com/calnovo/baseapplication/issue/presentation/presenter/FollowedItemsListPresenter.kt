/*
 * Deletes the followed items the user has selected in an issue list, building on the list handling
 * of BaseIssueListPresenter. The selection is read from the shared dataSet before the base
 * deletion runs, and then the delete request goes out through runTask. On success the screen
 * result is marked OK and the removed publications are named; on failure the earlier, fully
 * unselected list is put back.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.app.Application
import app.navigation2.HomeNavigator
import app.navigation4.Navigator
import app.presentation.IssueListView
import coroutine.CalnovoCoroutineDispatchers
import com.calnovo.baseapplication.home.domain.service.HomeServiceConnection
import com.calnovo.baseapplication.issue.domain.IssueInteractor
import com.calnovo.baseapplication.issue.domain.followitem.FollowItemInteractor
import app.magazine.FollowItemRequest
import javax.inject.Inject

class FollowedItemsListPresenter @Inject constructor(
    private val issueListContract: IssueListView,
    private val baseIssueListInteractor: IssueInteractor,
    private val followItemInteractor: FollowItemInteractor,
    application: Application,
    navigator: Navigator,
    homeNavigator: HomeNavigator,
    connectivityServiceConnection: HomeServiceConnection,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) :
    BaseIssueListPresenter(
        issueListContract,
        baseIssueListInteractor,
        navigator,
        homeNavigator,
        application,
        connectivityServiceConnection,
        coroutineDispatchers
    ) {

    override fun deleteSelectedFollowed() {
        // Unselected copy of the list, restored when the deletion fails
        val previousDataSet = dataSet.map { it.copy(isSelected = false) }.toMutableList()

        // A null followItemId becomes an empty id rather than being dropped, so three selected
        // items with ids a, null and c give a, empty and c.
        val idsToDelete = dataSet.filter { it.isSelected }.map { it.followItemId.orEmpty() }
        val publicationNames = dataSet.filter { it.isSelected }.map { it.publicationName.orEmpty() }

        // Runs after the ids, names and snapshot are taken, so whatever the base method does to
        // dataSet cannot change what is sent or restored.
        super.deleteSelectedFollowed()

        runTask(
            {
                followItemInteractor.deleteFollowItem(
                    idsToDelete,
                    FollowItemRequest.FollowItemDeleteRequest(
                        sourceScreen = issueListContract.getSourceScreen()
                    )
                )
            },
            success = {
                issueListContract.setResultOk()
                issueListContract.showDeletedConfirmationMessage(publicationNames)
            },
            error = {
                issueList = previousDataSet
                issueListContract.showData(previousDataSet)
                handleException(it)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }
}
