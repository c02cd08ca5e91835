/*
 * Derives selection identity from an optional issue, giving id 0 and unselected when absent.
 */
package com.calnovo.baseapplication.library.presentation.model

interface LibraryIssueItem : SelectableItem {
    val issueItem: IssueItem?
    override val issueId: Int get() = issueItem?.issueId ?: 0
    override val isSelected: Boolean get() = issueItem?.isSelected ?: false
}
