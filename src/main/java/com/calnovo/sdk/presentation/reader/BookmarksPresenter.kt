/*
 * Abstract base that gives presenters bookmark reads and writes for PDF pages and stories. Writes
 * go through launchTask on the given dispatchers. Each write wraps the bookmark in a one-element
 * list for the interactor's batch create-or-update and sends failures to the matching error
 * logger. Reads call the interactor directly and return synchronously. Create and remove share the
 * same create-or-update path, so removal depends on the state carried by the bookmark passed in.
 */
package com.calnovo.sdk.presentation.reader

import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import coroutine.CalnovoCoroutineDispatchers
import coroutine.launchTask
import java.sql.SQLException

abstract class BookmarksPresenter(
  private val bookmarkInteractor: BookmarkInteractor,
  private val coroutineDispatchers: CalnovoCoroutineDispatchers = CalnovoCoroutineDispatchers()
) {

  /**
   * Runs asynchronously, so callers get no result or exception. Errors reach
   * CreatePdfBookmarkErrorLogger instead.
   */
  private fun createOrUpdatePdfBookmark(bookmark: PdfBookmark) {
    launchTask(
        block = {
          bookmarkInteractor.createOrUpdatePdfBookmarks(arrayListOf(bookmark))
        },
        onError = CreatePdfBookmarkErrorLogger,
        dispatchers = coroutineDispatchers
    )
  }

  private fun createOrUpdateStoryBookmark(bookmark: StoryBookmark) {
    launchTask(
        block = {
          bookmarkInteractor.createOrUpdateStoryBookmarks(arrayListOf(bookmark))
        },
        onError = CreateStoryBookmarkErrorLogger,
        dispatchers = coroutineDispatchers
    )
  }

  fun createPdfBookmark(pdfBookmark: PdfBookmark) {
    createOrUpdatePdfBookmark(pdfBookmark)
  }

  fun createStoryBookmark(storyBookmark: StoryBookmark) {
    createOrUpdateStoryBookmark(storyBookmark)
  }

  @Throws(SQLException::class)
  fun getBookmarkStory(publicationId: Int, issueId: Int, storyId: Int): StoryBookmark? {
    return bookmarkInteractor.getStoryBookmark(publicationId, issueId, storyId)
  }

  fun getPdfBookmark(
    publicationId: Int,
    issueId: Int,
    page: Int
  ): PdfBookmark? {
    // Positive pages are shifted down by one, for example page 5 looks up 4 and page 1 looks up 0.
    // Zero and negatives pass unchanged, so pages 0 and 1 both resolve to 0.
    val selectedPage = if (page > 0) page - 1 else page
    return bookmarkInteractor.getPdfBookmark(publicationId, issueId, selectedPage)
  }

  fun isPdfBookmark(publicationId: Int, issueId: Int, page: Int): Boolean {
    val selectedPage = if (page > 0) page - 1 else page
    val bookmark =
      bookmarkInteractor.getPdfBookmark(publicationId, issueId, selectedPage)
    // A stored bookmark whose isDeleted is not false counts as not bookmarked.
    return bookmark != null && bookmark.isDeleted == false
  }

  @Throws(SQLException::class)
  fun isStoryBookmark(publicationId: Int, issueId: Int, storyId: Int): Boolean {
    val bookmark = bookmarkInteractor.getStoryBookmark(publicationId, issueId, storyId)
    return bookmark != null && bookmark.isDeleted == false
  }

  fun removePdfBookmark(pdfBookmark: PdfBookmark) {
    // Removal writes the given bookmark through the same create-or-update call as creation.
    createOrUpdatePdfBookmark(pdfBookmark)
  }

  fun removeStoryBookmark(storyBookmark: StoryBookmark) {
    createOrUpdateStoryBookmark(storyBookmark)
  }
}
