/*
 * Wraps one BookmarkItem as a BookmarkedIssue and hands it back unchanged as bookmarkItem.
 */
package com.calnovo.baseapplication.library.presentation.model

data class LibraryBookmarkView(val bookmark: BookmarkItem) :
    BookmarkedIssue {

    override val bookmarkItem = bookmark

    /**
     * Prints a class-name prefix, then the bookmark's fields separated by slashes.
     */
    override fun toString(): String =
        "LibraryBookmarkView:" +
            bookmark.publicationId + "/" +
            bookmark.issueId + "/" +
            bookmark.storyId + "/" +
            bookmark.pdfIndex + "/" +
            bookmark.createdAt + "/" +
            bookmark.isSelected
}
