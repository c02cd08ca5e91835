/*
 * Abstract pair of issue and publication ids, both defaulting to zero and open so subclasses can
 * override them.
 */
package app.model

abstract class IssueLink(
    open var issueId: Int = 0,
    open var publicationId: Int = 0
)
