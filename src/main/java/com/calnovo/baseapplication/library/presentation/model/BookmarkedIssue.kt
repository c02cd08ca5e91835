/*
 * Exposes selection state through the bookmark; without one, the issue id is 0 and it is
 * unselected.
 */
package com.calnovo.baseapplication.library.presentation.model

interface BookmarkedIssue : SelectableItem {
    val bookmarkItem: BookmarkItem?
    override val issueId: Int
        get() = bookmarkItem?.issueId ?: 0
    override val isSelected: Boolean
        get() = bookmarkItem?.isSelected ?: false
}
