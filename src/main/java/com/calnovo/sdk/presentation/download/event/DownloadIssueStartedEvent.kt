/*
 * Immutable publication and issue id pair whose equality is based on both fields.
 */
package com.calnovo.sdk.presentation.download.event

data class DownloadIssueStartedEvent(
  val publicationId: Int,
  val issueId: Int
)
