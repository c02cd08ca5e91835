/*
 * Maps the four library row kinds to integer view-type values and back. get returns
 * VIEW_TYPE_PUBLICATION_BOOKMARKS for 3 and also for any unknown number, so get(42) returns it
 * too.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter

enum class LibraryViewType(val value: Int) {
    VIEW_TYPE_SINGLE_ISSUE(0),
    VIEW_TYPE_PUBLICATION_ISSUES(1),
    VIEW_TYPE_SINGLE_BOOKMARK(2),
    VIEW_TYPE_PUBLICATION_BOOKMARKS(3);

    companion object {
        fun get(value: Int): LibraryViewType {
            return when (value) {
                VIEW_TYPE_SINGLE_ISSUE.value -> VIEW_TYPE_SINGLE_ISSUE
                VIEW_TYPE_PUBLICATION_ISSUES.value -> VIEW_TYPE_PUBLICATION_ISSUES
                VIEW_TYPE_SINGLE_BOOKMARK.value -> VIEW_TYPE_SINGLE_BOOKMARK
                else -> VIEW_TYPE_PUBLICATION_BOOKMARKS
            }
        }
    }
}
