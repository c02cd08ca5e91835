/*
 * Backs the thank-you-for-reading screen. It loads the issue through the interactor on the given
 * coroutine dispatchers and shows its name, publication name and cover. The button runs the action
 * configured in CalnovoProPreferences, then confirms and closes the screen.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor
import coroutine.CalnovoCoroutineDispatchers
import coroutine.launchTask
import javax.inject.Inject

class ThankYouForReadingPresenter @Inject constructor(
    private val view: ThankYouForReadingContract.View,
    private val interactor: ThankYouForReadingInteractor,
    private val calnovoProPreferences: CalnovoProPreferences,
    private val calnovoCoroutineDispatchers: CalnovoCoroutineDispatchers
) : ThankYouForReadingContract.ViewActions {

    override fun loadButtonInfo() {
        view.showButtonInfo()
    }

    override fun loadIssueInformation(issueId: Int) {
        // Only a success handler is supplied, so the view is updated only when interactor.getIssue
        // returns a result.
        launchTask(
            block = {
                interactor.getIssue(issueId)
            },
            onSuccess = {
                view.showIssueInformation(it.name, it.publication.name, it.coverImage)
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    override fun onClickThankYouForReadingCallback(
        publicationId: Int,
        issueId: Int
    ) {
        // When no action is configured, the whole block is skipped: no message is shown and the
        // screen stays open. Otherwise the action receives the publication and issue ids before
        // the message is shown and the screen is closed.
        calnovoProPreferences.thankYouForReadingButtonAction?.let {
            it.invoke(CalnovoProPreferences.IssueViewIdentifier(publicationId, issueId))
            view.showThankYouMessage()
            view.closeScreen()
        }
    }
}
