/*
 * ViewActions loads issue details from an issue id alone, plus button info; the click handler
 * takes both publication and issue ids.
 */
package com.calnovo.sdk.presentation.reader.view

/**
 * Contract between the closing page of the HTML reader and its presenter.
 */
interface ThankYouForReadingContract {
    interface View {
        fun closeScreen()

        fun showIssueInformation(issueName: String, publicationName: String, coverImage: String)

        fun showButtonInfo()

        fun showThankYouMessage()
    }

    interface ViewActions {
        fun loadButtonInfo()

        fun loadIssueInformation(issueId: Int)

        fun onClickThankYouForReadingCallback(publicationId: Int, issueId: Int)
    }
}
