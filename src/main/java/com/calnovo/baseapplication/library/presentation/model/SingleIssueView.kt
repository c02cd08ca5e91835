/*
 * Wraps a single IssueItem as a LibraryIssueItem, the one-issue counterpart to
 * PublicationIssuesView, which groups several.
 */
package com.calnovo.baseapplication.library.presentation.model

data class SingleIssueView(
    val issue: IssueItem
) : LibraryIssueItem {
    override val issueItem = issue

    /**
     * Uses the same field order as PublicationIssuesView's toString.
     */
    override fun toString(): String =
        "SingleIssueView:" +
            issue.publicationId + "/" +
            issue.issueId + "/" +
            issue.downloadStatus + "/" +
            issue.progress + "/" +
            issue.size + "/" +
            issue.entitledAt + "/" +
            issue.isArchived + "/" +
            issue.isSelected
}
