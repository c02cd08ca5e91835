/*
 * Declares the table-of-contents presenter: it loads an issue's entries, opens a story by numeric
 * and string ids, page, toc id and source screen, and tracks pages viewed.
 */
package app.presentation

import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

interface TocPresenter2 : Presenter {
    fun getIssueTocInformationList(issueId: Int)
    fun openStory(
        issueId: Int,
        storyId: Int,
        pageId: Int,
        sourceScreen: String,
        tocId: Int,
        storyIdString: String
    )
    fun trackScreen(issueId: Int, page: Int)
    fun cancelTask(task: CalnovoTask)
    override fun onDestroy()
}
