/*
 * Immutable event value naming a publication, an issue, and a single-purchase flag.
 */
package filter.ui

data class IssueDetailChangedStickyEvent(
    val publicationId: Int,
    val issueId: Int,
    val isSinglePurchase: Boolean
)
