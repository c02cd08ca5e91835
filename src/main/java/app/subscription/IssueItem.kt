package app.subscription

/**
 * The issue card model: most screens name [Issue] IssueItem (same fields in the same order: id,
 * publication, name, cover, publication name, followed item, selection, recommendation).
 */
typealias IssueItem = Issue
