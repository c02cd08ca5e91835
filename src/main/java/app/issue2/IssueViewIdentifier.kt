/*
 * Pairs publication and issue IDs; equality and hashing compare both.
 */
package app.issue2

data class IssueViewIdentifier(val publicationId: Int, val issueId: Int)
