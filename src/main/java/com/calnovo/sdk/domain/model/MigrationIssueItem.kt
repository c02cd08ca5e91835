/*
 * Pairs a publication id with an issue id in one value.
 */
package com.calnovo.sdk.domain.model

data class MigrationIssueItem(
    val publicationId: Int,
    val issueId: Int
)
