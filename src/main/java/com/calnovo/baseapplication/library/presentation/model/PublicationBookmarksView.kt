/*
 * Summarises one publication's bookmarks, taking the publication fields from the first bookmark,
 * while issueId and isSelected use the BookmarkedIssue defaults. Covers and size reflect the whole
 * list. Because bookmarks is a var, reassigning it changes every derived value on the next read.
 */
package com.calnovo.baseapplication.library.presentation.model

class PublicationBookmarksView(var bookmarks: List<BookmarkItem>) :
    PublicationSummary,
    BookmarkedIssue {
    override val bookmarkItem: BookmarkItem?
        get() = bookmarks.firstOrNull()
    override val issueId: Int
        get() = super<BookmarkedIssue>.issueId
    override val isSelected: Boolean
        get() = super<BookmarkedIssue>.isSelected
    /**
     * An empty list gives publicationId -1 and an empty name.
     */
    override val publicationId: Int
        get() = bookmarkItem?.publicationId ?: -1
    override val publicationName: String
        get() = bookmarkItem?.publicationName ?: ""
    override val coverImages: List<String>
        get() = bookmarks.map { it.coverImage }
    override val size: Int
        get() = bookmarks.size

    override fun toString(): String {
        return "PublicationBookmarksView:" +
            "${bookmarks.size}/" +
            "${bookmarkItem?.publicationId}/" +
            "${bookmarkItem?.issueId}/" +
            "${bookmarkItem?.storyId}/" +
            "${bookmarkItem?.pdfIndex}/" +
            "${bookmarkItem?.createdAt}/" +
            "${bookmarkItem?.isSelected}"
    }
}
