/*
 * The view is set up with issue information, a theme and an optional click listener, then shows
 * stories or an empty search. The presenter fetches or filters stories for an issue.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.ReaderThemeContract
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView

/**
 * Contract between the reader's table of contents drawer and its presenter.
 */
interface TocContract {
    /**
     * Extends ReaderThemeContract, so the drawer also takes the four theme selections.
     */
    interface View : ReaderThemeContract {
        fun show()

        fun hide()

        fun setup(
            issueInformation: IssueInformation,
            readerTheme: ReaderTheme,
            listener: TocLayout.OnClickTocItemListener?
        )

        /**
         * Accepts null as well as a list.
         */
        fun showStories(storyList: List<TocStoryView>?)

        fun showEmptySearch()

        fun trackSearch(issueInformation: IssueInformation, query: String, page: Int)
    }

    interface ViewActions {
        fun getStories(issueInformation: IssueInformation)

        fun filterStories(issueInformation: IssueInformation, query: String)
    }
}
