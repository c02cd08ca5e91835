/*
 * Turns a list of issues into one library entry that is both a LibraryIssueItem and a
 * PublicationSummary, taking its name and id from the first issue.
 */
package com.calnovo.baseapplication.library.presentation.model

data class PublicationIssuesView(
    val issues: List<IssueItem>
) : LibraryIssueItem, PublicationSummary {
    override val size = issues.size
    /**
     * Null for an empty list, in which case publicationName falls back to an empty string and
     * publicationId to -1.
     */
    override val issueItem = issues.firstOrNull()
    override val coverImages = issues.map { it.coverImage }
    override val publicationName = issueItem?.publicationName ?: ""
    override val publicationId = issueItem?.publicationId ?: -1

    override fun toString(): String =
        "PublicationIssuesView:" +
            issues.size + "/" +
            issueItem?.publicationId + "/" +
            issueItem?.issueId + "/" +
            issueItem?.downloadStatus + "/" +
            issueItem?.progress + "/" +
            issueItem?.size + "/" +
            issueItem?.entitledAt + "/" +
            issueItem?.isArchived + "/" +
            issueItem?.isSelected
}
